package app.model2;

/**
 * Mutable track metadata; strings start null, explicit false, trackNumber zero.
 */
public final class Metadata2 {
    public String album;
    public String artist;
    public boolean explicit;
    public int trackNumber;
    public String title;
}
