/*
 * Reads typed values from a React Native map, returning a fallback instead of throwing when the
 * map is null, the key is absent, or the value is null. Every getter checks with has first, so a
 * key set to null counts as missing.
 */
package bridge;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public final class ReactBridgeUtils {
    private static boolean has(ReadableMap map, String key) {
        return map != null && map.hasKey(key) && !map.isNull(key);
    }

    /**
     * The parameter order differs between these getters (key first here, fallback first for ints),
     * so call sites must follow each signature.
     */
    public static String safeGetString(String key, String fallback, ReadableMap map) {
        return has(map, key) ? map.getString(key) : fallback;
    }

    public static boolean safeGetBool(ReadableMap map, String key, boolean fallback) {
        return has(map, key) ? map.getBoolean(key) : fallback;
    }

    public static int safeGetInt(int fallback, String key, ReadableMap map) {
        return has(map, key) ? map.getInt(key) : fallback;
    }

    /**
     * Takes no fallback parameter; a missing value gives 0.0.
     */
    public static double safeGetDouble(ReadableMap map, String key) {
        return has(map, key) ? map.getDouble(key) : 0.0;
    }

    public static float safeGetFloat(ReadableMap map, String key, float fallback) {
        // Narrowing to float can lose precision; for example, 0.1 becomes the nearest float value.
        return has(map, key) ? (float) map.getDouble(key) : fallback;
    }

    /**
     * The map and array getters return null when the value is missing, so callers must check
     * before using it.
     */
    public static ReadableMap safeGetMap(ReadableMap map, String key) {
        return has(map, key) ? map.getMap(key) : null;
    }

    public static ReadableArray safeGetArray(ReadableMap map, String key) {
        return has(map, key) ? map.getArray(key) : null;
    }
}
