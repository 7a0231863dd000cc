// Stand-in for media3's DataSourceBitmapLoader: decodes bitmaps from bytes or from what a URI points at.
package androidx.media3.datasource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class DataSourceBitmapLoader {
    public static Bitmap a(DataSourceBitmapLoader loader, byte[] data) {
        // Gives null for data that does not decode, where the library's loader fails instead.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static Bitmap c(DataSourceBitmapLoader loader, Uri uri) throws IOException {
        try (InputStream in = new URL(uri.toString()).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
