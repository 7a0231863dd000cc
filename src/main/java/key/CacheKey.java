/*
 * Contract for feeding a key into a MessageDigest, with strings turned into bytes as UTF-8.
 */
package key;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public interface CacheKey {
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDiskCacheKey(MessageDigest messageDigest);
}
