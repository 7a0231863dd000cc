/*
 * Single-method callback whose flush takes no arguments and returns nothing.
 */
package app.callbacks;

public interface LayoutFlusher {
    void flush();
}
