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
    public final Set<String> temporaryIds = new HashSet<>();
    public final File directory;

    public FileCache(File directory) {
        this.directory = directory;
    }

    public void insert(CacheKey key, byte[] data) throws IOException {
        String id = CacheKeys.getResourceIds(key).get(0);
        try (FileOutputStream out = new FileOutputStream(new File(directory, id + ".cnt"))) {
            out.write(data);
        }
        synchronized (lock) {
            indexedIds.add(id);
        }
    }
}
