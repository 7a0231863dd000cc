/*
 * Callback through which a view asks its host to enter or leave fullscreen.
 */
package player;

public interface FullscreenHost {
    void setFullscreen(boolean fullscreen);
}
