/*
 * Wraps a non-null object as a cache key whose equality and hash are the object's own, and whose
 * disk digest is taken from its string form.
 */
package app.cachekey;

import key.CacheKey;

import util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey{
    public final Object object;

    public ObjectKey(Object object){
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public boolean equals(Object other){
        if(other instanceof ObjectKey){
            ObjectKey otherKey = (ObjectKey) other;
            return object.equals(otherKey.object);
        }
        return false;
    }

    @Override
    public int hashCode(){
        return object.hashCode();
    }

    @Override
    public String toString(){
        return "ObjectKey{object=" + object + "}";
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest){
        // Digests toString() encoded in CacheKey.CHARSET, so two objects with equal strings give
        // the same disk key even if equals says they differ.
        messageDigest.update(object.toString().getBytes(CacheKey.CHARSET));
    }
}
