/*
 * Pairs a staging area with a file cache; writeToDisk stores the encoded image's bytes in the file
 * cache under the key, leaving the staging area untouched.
 */
package app.imagecache;

import app.cachekey.CacheKey;
import app.diskcache.FileCache;
import image.EncodedImage;

import java.io.IOException;

public class BufferedImageCache {
    public final StagingArea stagingArea = new StagingArea();
    public final FileCache fileCache;

    public BufferedImageCache(FileCache fileCache) {
        this.fileCache = fileCache;
    }

    public void writeToDisk(CacheKey key, EncodedImage image) throws IOException {
        fileCache.insert(key, image.bytes);
    }
}
