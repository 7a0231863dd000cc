/*
 * Abstract source of bitmap handles for a requested width, height and pixel config.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.image.BitmapHandle;

public abstract class BitmapProvider {
    public abstract BitmapHandle obtain(int width, int height, Bitmap.Config config);
}
