/*
 * Returns a non-null argument unchanged so it can be used inline; a null argument throws
 * NullPointerException with the given message.
 */
package util;

public final class Preconditions {
    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
