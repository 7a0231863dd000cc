package app.model2;

/**
 * Mutable label, word and four int fields, defaulting to null or zero.
 */
public final class TrackInfo {
    public int between;
    public int between2;
    public int between3;
    public String label;
    public String word;
    public int precede;
}
