/*
 * Combines an int and an object hash as 31 * (527 + value) + hash; for example, value 1 with a
 * null object gives 16368.
 */
package util;

import java.util.Objects;

public final class HashUtils {
    public static int hash(int value, Object object) {
        return 31 * (527 + value) + Objects.hashCode(object);
    }
}
