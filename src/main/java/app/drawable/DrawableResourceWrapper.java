/*
 * Wraps a resource whose get returns a Bitmap, so that get here yields a BitmapDrawable of that
 * bitmap for the given Resources, while recycle is passed straight to the wrapped resource.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import res.DroppedEventStatsBuilder;

public final class DrawableResourceWrapper implements DroppedEventStatsBuilder {
    public final Resources resources;
    public final DroppedEventStatsBuilder resource;

    public DrawableResourceWrapper(Resources resources, DroppedEventStatsBuilder resource) {
        this.resources = resources;
        this.resource = resource;
    }

    public Object get() {
        // A new drawable on every call, all sharing the one bitmap; the cast throws if the
        // resource holds anything else.
        return new BitmapDrawable(resources, (Bitmap) resource.get());
    }

    public void recycle() {
        resource.recycle();
    }
}
