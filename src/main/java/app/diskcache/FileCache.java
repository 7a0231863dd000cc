/*
 * Disk cache that writes each entry's bytes to a file named by the key's derived resource id and
 * records that id in an in-memory set. insert writes first and indexes after, so an id enters the
 * set only once its file was written; a failed write throws before the set changes.
 */
package app.diskcache;

import app.cachekey.CacheKey;
import app.cacheutil.CacheKeys;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class FileCache {
    public final Object lock = new Object();
    public final Set<String> indexedIds = new HashSet<>();
    public final FileStorage temporaryIds;
    public final File directory;

    public FileCache(File directory) {
        this.directory = directory;
        this.temporaryIds = new FileStorage(directory);
    }

    public void insert(CacheKey key, byte[] data) throws IOException {
        // Ids come from CacheKeys, so equal URI strings map to the same file and a second insert
        // overwrites it.
        String id = CacheKeys.getResourceIds(key).get(0);
        temporaryIds.write(id, data);
        synchronized (lock) {
            // The lock guards only the set; the slow file write stays outside it.
            indexedIds.add(id);
        }
    }

    /** The cache's file storage: one {@code <id>.cnt} file per resource id in the cache folder. */
    public static class FileStorage {
        private final File directory;

        FileStorage(File directory) {
            this.directory = directory;
        }

        void write(String id, byte[] data) throws IOException {
            // FileOutputStream truncates an existing file, and the try closes the stream even when
            // write throws.
            try (FileOutputStream out = new FileOutputStream(new File(directory, id + ".cnt"))) {
                out.write(data);
            }
        }

        public boolean remove(String id) {
            // Returns false when the file was absent or could not be deleted.
            return new File(directory, id + ".cnt").delete();
        }
    }
}
