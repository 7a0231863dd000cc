/*
 * Mutable holder for a title, subtitle, description, artist and image Uri.
 */
package media;

import android.net.Uri;

public final class AdLoaderHelper {
    public String title;
    public String subtitle;
    public String description;
    public String artist;
    public Uri imageUri;

    public AdLoaderHelper(int unused) {
    }
}
