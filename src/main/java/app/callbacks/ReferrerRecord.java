/*
 * Holds a stored token with its timestamp and app version, and rebuilds it from its stored string
 * form, which may be a JSON object or a bare token.
 */
package app.callbacks;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReferrerRecord {
    public final String appVersion;
    public final long timestamp;
    public final String token;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    public static final long CACHE_DURATION_MILLIS = TimeUnit.DAYS.toMillis(7);

    public ReferrerRecord(long timestamp, String token, String appVersion) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }

    public static ReferrerRecord parse(String stored) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both give null.
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        // Input that does not start with "{" is taken whole as the token, with timestamp 0 and a
        // null app version.
        if (!stored.startsWith("{")) {
            return new ReferrerRecord(0L, stored, null);
        }
        try {
            JSONObject json = new JSONObject(stored);
            // All three keys are required; a missing key, a non-numeric timestamp or malformed
            // JSON throws JSONException, and parse then returns null.
            return new ReferrerRecord(json.getLong("timestamp"), json.getString("token"), json.getString("appVersion"));
        } catch (JSONException e) {
            e.toString();
            return null;
        }
    }
}
