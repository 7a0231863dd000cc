/*
 * Pairs an int with another cache key. Two pairs are equal only when both parts match, and both
 * parts feed a disk cache digest.
 */
package app.cachekey;

import key.CacheKey;

import util.HashUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntKeyPair implements CacheKey{
    public final CacheKey key;
    public final int number;

    public IntKeyPair(int number, CacheKey key){
        this.number = number;
        this.key = key;
    }

    public boolean equals(Object item){
        if(!(item instanceof IntKeyPair)){
            return false;
        }
        IntKeyPair other = (IntKeyPair) item;
        return number == other.number && key.equals(other.key);
    }

    public int hashCode(){
        return HashUtils.hash(number, key);
    }

    public void updateDiskCacheKey(MessageDigest messageDigest){
        key.updateDiskCacheKey(messageDigest);
        // Appends the int as four big-endian bytes after the wrapped key's bytes; for example, 1
        // becomes 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(Integer.SIZE /Byte.SIZE).putInt(number).array());
    }
}
