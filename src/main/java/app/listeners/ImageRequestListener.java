/*
 * Base listener whose submit and final-image hooks do nothing, so subclasses override only what
 * they need.
 */
package app.listeners;

import android.graphics.drawable.Animatable;

public class ImageRequestListener {
    public void onSubmit(String id, Object callerContext) {
    }

    public void onFinalImageSet(String id, Object callerContext, Animatable animatable) {
    }
}
