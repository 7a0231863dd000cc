/*
 * Abstract image target for an ImageView. Subclasses decide what happens when a resource is set,
 * when loading fails, and when a resource arrives with a Transition.
 */
package target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import transition.Transition;

public abstract class ImageViewTarget {
    public ImageViewTarget(ImageView view) {
    }

    public abstract void setResource(Drawable placeholder);

    public abstract void onLoadFailed(Drawable errorDrawable);

    public abstract void onResourceReady(Object resource, Transition transition);
}
