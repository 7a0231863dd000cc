/*
 * Two untyped slots, one for a scroll listener and one for a layout listener.
 */
package scroll;

public class ScrollObserver {
    public Object scrollListener;
    public Object layoutListener;
}
