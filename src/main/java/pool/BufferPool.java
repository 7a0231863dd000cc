/*
 * Pool contract that hands out arrays by minimum size and takes them back.
 */
package pool;

public interface BufferPool {
    Object get(int size);

    void release(Object array);
}
