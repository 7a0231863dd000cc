/*
 * Mutable bag of media item fields, all null until assigned.
 */
package app.model2;

import android.net.Uri;

public final class MediaItem2 {
    public String mimeType;
    public String subtitle;
    public String title;
    public Uri uri;
    public String language;
    public String type;
}
