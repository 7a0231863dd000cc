// Stand-in for ExoPlayer's DataSourceBitmapLoader: decodes the bitmap a URI points at.
package com.google.android.exoplayer2.upstream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class DataSourceBitmapLoader {
    public static Bitmap a(DataSourceBitmapLoader loader, Uri uri) throws IOException {
        // Blocks on a plain URL stream, where ExoPlayer's loader reads through its data source on
        // an executor.
        try (InputStream in = new URL(uri.toString()).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
