/*
 * Drawable that draws the image load time as text, for example "250 ms", with the paint's alpha
 * and color filter applied.
 */
package app.drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class LoadTimeDrawable extends Drawable {
    /**
     * -1 until set, which draws as "-1 ms".
     */
    public long imageLoadTime = -1;
    private final Paint paint = new Paint();

    @Override
    public void draw(Canvas canvas) {
        // A y of the text size puts the baseline one text height below the canvas origin, so the
        // glyphs are not cut off at the top.
        canvas.drawText(imageLoadTime + " ms", 0, paint.getTextSize(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because only the text pixels are painted.
        return PixelFormat.TRANSLUCENT;
    }
}
