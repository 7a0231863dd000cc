/*
 * Callback given a key's bytes, a value and a MessageDigest to update.
 */
package app.core;

import java.security.MessageDigest;

public interface KeyDigestUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
