/*
 * Unchecked exception that carries only a message and no cause.
 */
package components;

public class TransportContextReader extends RuntimeException {
    public TransportContextReader(String message) {
        super(message);
    }
}
