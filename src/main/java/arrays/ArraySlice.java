/*
 * Refers to an array region by offset and limit, keeping the array reference instead of copying
 * its data.
 */
package arrays;

public final class ArraySlice {
    public final Object data;
    public final int offset;
    public final int limit;

    public ArraySlice(Object data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
