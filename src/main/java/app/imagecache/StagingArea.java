/*
 * Synchronized map from cache key to encoded image. removeEntry removes only while the key still
 * maps to an equal image, so a newer image staged under that key is kept; removeKey removes
 * whatever is there.
 */
package app.imagecache;

import app.cachekey.CacheKey;
import image.EncodedImage;

import java.util.HashMap;
import java.util.Map;

public class StagingArea {
    public final Map<CacheKey, EncodedImage> entries = new HashMap<>();

    public synchronized void put(CacheKey key, EncodedImage image) {
        entries.put(key, image);
    }

    public synchronized boolean removeEntry(CacheKey key, EncodedImage image) {
        return entries.remove(key, image);
    }

    public synchronized boolean removeKey(CacheKey key) {
        return entries.remove(key) != null;
    }
}
