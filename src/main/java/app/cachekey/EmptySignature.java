/*
 * A singleton cache key that adds no bytes to a disk cache digest, so it leaves the resulting key
 * unchanged.
 */
package app.cachekey;

import key.CacheKey;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey{
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest){
    }

    @Override
    public String toString(){
        return "EmptySignature";
    }
}
