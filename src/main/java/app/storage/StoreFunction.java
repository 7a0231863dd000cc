/*
 * A single-method function that maps one stored value to another.
 */
package app.storage;

public interface StoreFunction {
    Object apply(Object value);
}
