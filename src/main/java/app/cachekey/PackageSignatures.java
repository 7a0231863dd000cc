package app.cachekey;

import key.CacheKey;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PackageSignatures {
    public static final ConcurrentHashMap<String, CacheKey> cache = new ConcurrentHashMap<>();

    /**
     * Returns a key for this application's package, built from its version code or, when the
     * package info is unavailable, from a random UUID. Keys are cached per package name.
     */
    public static CacheKey getPackageSignature(Context context) {
        String packageName = context.getPackageName();
        CacheKey signature = cache.get(packageName);
        if (signature == null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                context.getPackageName();
            }
            // Without package info a random UUID stands in, so the key differs on every process
            // start even though the cache keeps it stable within one process.
            String versionCode = packageInfo != null ? String.valueOf(packageInfo.versionCode)
                    : UUID.randomUUID().toString();
            signature = new ObjectKey(versionCode);
            // Another thread may have stored a key first; adopting its key keeps a single key per
            // package name.
            CacheKey existing = cache.putIfAbsent(packageName, signature);
            if (existing != null) {
                signature = existing;
            }
        }

        return signature;
    }
}
