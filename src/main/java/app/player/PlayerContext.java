/*
 * Keeps the selected track index for each kind in the order audio, text, video, matching
 * TcpClient's keys. The value -1 never equals a list index, so no track shows as selected.
 */
package app.player;

public final class PlayerContext {
    public final int[] selectedTracks = {-1, -1, -1};
}
