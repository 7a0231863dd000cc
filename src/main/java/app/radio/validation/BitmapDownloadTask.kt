/*
 * Downloads an image on a background thread, reads only its size first, then decodes it with a
 * power-of-two sample size, and hands the bitmap (or null) to the callback on the main thread.
 * Both callback and imageUrl must be set before execute().
 */
package app.radio.validation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class BitmapDownloadTask : AsyncTask<Any?, Any?, Any?>() {
    lateinit var callback: RadioCallback
    lateinit var imageUrl: String

    override fun doInBackground(
        vararg params: Any?
    ): Any? {
        try {
            val options = BitmapFactory.Options()

            options.inJustDecodeBounds = true
            val connection = URL(imageUrl).openConnection() as HttpURLConnection
            // Asks the server not to compress the response body.
            connection.setRequestProperty("Accept-Encoding", "identity");
            // The whole body is buffered so it can be decoded twice (bounds, then pixels), which a
            // network stream cannot.
            val imageArray = try {
                connection.inputStream.use {
                    val outputStream = ByteArrayOutputStream(Math.max(8192, it.available()))
                    it.copyTo(outputStream, 8192)
                    outputStream.toByteArray()
                }
            } finally {
                // Runs even when reading fails.
                connection.disconnect()
            }

            ByteArrayInputStream(imageArray).use {
                // Because inJustDecodeBounds is true, this fills outWidth and outHeight without
                // allocating pixels.
                BitmapFactory.decodeStream(it, null, options)
            }

            val imageHeight = options.outHeight
            val imageWidth = options.outWidth
            // Halve the sample size until the image is no larger than about 500px
            var sampleSize = 1
            if (imageHeight > 500 || imageWidth > 500) {
                val halfHeight = imageHeight / 2
                val halfWidth = imageWidth / 2

                // Doubles while both halves stay at least 500 times the sample size; for 2000x1200
                // the halves are 1000x600, so 1 becomes 2, then 600/2 is below 500 and it stops,
                // decoding to 1000x600.
                while (halfHeight / sampleSize >= 500 && halfWidth / sampleSize >= 500) {
                    sampleSize *= 2
                }
            }

            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false
            // Returns null if the bytes are not a decodable image.
            return ByteArrayInputStream(imageArray).use {
                BitmapFactory.decodeStream(it, null, options)
            }
        }
        catch (ex: IOException) {
            ex.printStackTrace()
        } catch (ex: OutOfMemoryError) {
            // Catching this makes an oversized image yield null instead of crashing.
            ex.printStackTrace()
        }
        return null
    }

    override fun onPostExecute(
        bitmap: Any?
    ) {
        // Runs on the main thread; the cast lets null through.
        callback.callbackBitmapTask(bitmap as Bitmap?)
    }
}
