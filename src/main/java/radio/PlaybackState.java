/*
 * Playback states, each carrying a lowercase string such as "buffering".
 */
package radio;

public enum PlaybackState {
    PLAYING("playing"), PAUSED("paused"), BUFFERING("buffering"), STOPPED("stopped");

    public final String value;

    PlaybackState(String value) {
        this.value = value;
    }
}
