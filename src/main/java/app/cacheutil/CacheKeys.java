/*
 * Derives a key's cache resource id: the SHA-1 digest of its URI string's UTF-8 bytes,
 * Base64-encoded in URL-safe form without line breaks or padding, returned as a one-element list.
 */
package app.cacheutil;

import android.util.Base64;

import app.cachekey.CacheKey;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

public final class CacheKeys {
    public static List<String> getResourceIds(CacheKey key) throws IOException {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(key.uriString.getBytes(StandardCharsets.UTF_8));
            // URL-safe Base64 has no slash, so the id can serve as a file name; a 20-byte digest
            // always gives 27 characters.
            return Collections.singletonList(Base64.encodeToString(sha1, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
        } catch (NoSuchAlgorithmException e) {
            // Turns the checked NoSuchAlgorithmException into the IOException callers already
            // handle.
            throw new IOException(e);
        }
    }
}
