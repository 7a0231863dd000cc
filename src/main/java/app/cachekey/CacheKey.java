/*
 * Immutable holder for the URI string that cache ids are derived from.
 */
package app.cachekey;

public class CacheKey {
    public final String uriString;

    public CacheKey(String uriString) {
        this.uriString = uriString;
    }
}
