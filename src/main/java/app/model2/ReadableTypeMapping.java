/*
 * Lookup table from ReadableType ordinal to a case index: Number gives 1, String gives 2, and
 * every other type stays 0.
 */
package app.model2;

import com.facebook.react.bridge.ReadableType;

/** Maps {@link ReadableType} ordinals to switch case indices. */
public abstract class ReadableTypeMapping {
    public static final int[] CASE_BY_ORDINAL;

    static {
        int[] mapping = new int[ReadableType.values().length];
        // Each store is guarded, so a missing enum constant leaves its slot at 0 rather than
        // failing class initialisation.
        try {
            mapping[ReadableType.Number.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ReadableType.String.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        CASE_BY_ORDINAL = mapping;
    }
}
