/*
 * Value type with no fields: any two instances are equal, and every instance hashes to the same
 * constant, built from two false values.
 */
package app.model;

import java.util.Arrays;

public final class BooleanFlagHolder {
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof BooleanFlagHolder)) {
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        Object[] values = new Object[2];
        values[1] = values[0] = Boolean.FALSE;
        return Arrays.hashCode(values);
    }
}
