/*
 * A callback that takes no arguments and returns one value.
 */
package callbacks;

public interface ValueProducer {
    Object invoke();
}
