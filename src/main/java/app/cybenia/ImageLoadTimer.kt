/*
 * Measures wall-clock milliseconds from request submit to final image and stores the result on the
 * drawable, which is then invalidated so it redraws.
 */
package app.cybenia

import android.graphics.drawable.Animatable

import app.drawables.LoadTimeDrawable
import app.listeners.ImageRequestListener

class ImageLoadTimer(val drawable: LoadTimeDrawable) : ImageRequestListener() {
    var submitTime: Long = -1L

    override fun onSubmit(id: String, callerContext: Any?) {
        submitTime = System.currentTimeMillis()
    }

    override fun onFinalImageSet(id: String, callerContext: Any?, animatable: Animatable?) {
        // Example: a submit at 1000 and a final image at 1250 store 250.
        drawable.imageLoadTime = System.currentTimeMillis() - submitTime
        drawable.invalidateSelf()
    }
}
