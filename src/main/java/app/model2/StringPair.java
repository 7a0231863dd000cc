package app.model2;

/**
 * Immutable key and value strings; either may be null, nothing is checked.
 */
public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
