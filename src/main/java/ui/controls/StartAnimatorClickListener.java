/*
 * Starts the given animator set on every click; mode is stored, but the only branch is the default
 * one, so every mode behaves the same.
 */
package ui.controls;

import android.animation.AnimatorSet;
import android.view.View;

public final class StartAnimatorClickListener implements View.OnClickListener{
    public final int mode;
    public final AnimatorSet animatorset;
    public StartAnimatorClickListener(AnimatorSet animatorset, int mode){
        this.mode = mode;
        this.animatorset = animatorset;
    }

    public void onClick(View view){
        switch (mode) {
            default -> {
                animatorset.start();
            }
        }
    }
}
