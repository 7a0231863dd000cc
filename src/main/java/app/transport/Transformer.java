/*
 * A single-method transform from one value to another.
 */
package app.transport;

public interface Transformer {
    Object apply(Object value);
}
