/*
 * Node in a singly linked chain of name-value pairs; the kind argument is ignored.
 */
package app.helper;

public final class TransportContextReader {
    public String name;
    public Object value;
    public TransportContextReader next;

    public TransportContextReader(int kind) {
    }
}
