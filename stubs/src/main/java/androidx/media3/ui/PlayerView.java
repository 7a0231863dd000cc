// Stand-in for media3's PlayerView: the view showing a player; keeps the player it is given.
package androidx.media3.ui;

import androidx.media3.common.Player;

public class PlayerView {
    private Player player;

    public Player getPlayer() {
        return player;
    }

    /**
     * Only stores the player; the library's setPlayer requires the main thread and wires its
     * listeners.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }
}
