package ui.controls;

import android.animation.AnimatorSet;

import androidx.activity.OnBackPressedCallback;

import player.FullscreenHost;

/**
 * Back-press callback that starts an animation in mode 0 and otherwise leaves fullscreen.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int mode;
    public final Object target;

    public BackPressCallback(Object target, int mode) {
        // Passing true enables the callback at creation, so back presses are intercepted once it
        // is registered.
        super(true);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        // target must match mode: an AnimatorSet for 0 and a FullscreenHost otherwise, or the cast
        // throws.
        switch (mode) {
            case 0 -> {
                ((AnimatorSet) this.target).start();
            }
            default -> {
                ((FullscreenHost) this.target).setFullscreen(false);
            }
        }
    }
}
