/*
 * Tests MediaUtils.parseSource. It turns a bridge map into a Source: URI, start position, DRM,
 * CMCD lists, ads, text tracks, buffer settings, metadata and request headers. With null,
 * unresolvable or partial input it falls back to defaults. Small range checks on radix, byte
 * conversion and failure unwrapping are tested too. The helpers map and array build the nested
 * bridge input.
 */
package video;
import static org.junit.Assert.*;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import app.model2.Source;
import app.model2.StringPair;
import app.video.util.MediaUtils;
import com.facebook.react.bridge.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoSourceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * kv alternates key and value and must have even length, or kv[i + 1] is read past the end.
     */
    static WritableMap map(Object... kv) {
        WritableMap m = new WritableNativeMap();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            // Every Number is stored as a double, so the parser must read ints such as 1500 back
            // from doubles. Any other value is cast to WritableArray, so null or unknown types
            // fail here.
            if (v instanceof String s) m.putString(k, s);
            else if (v instanceof Number n) m.putDouble(k, n.doubleValue());
            else if (v instanceof WritableMap w) m.putMap(k, w);
            else m.putArray(k, (WritableArray) v);
        }
        return m;
    }

    static WritableArray array(WritableMap... items) {
        WritableArray a = new WritableNativeArray();
        for (WritableMap item : items) a.pushMap(item);
        return a;
    }

    @Test
    public void parseSourceReadsEveryPart() {
        WritableMap pair = map("key", "X-Token", "value", "t1");
        Source src = MediaUtils.INSTANCE.parseSource(map(
                "uri", "https://203.0.113.5/v.m3u8", "startPosition", 1500,
                "drm", map("type", "widevine", "licenseServer", "https://203.0.113.5/lic", "headers", array(pair)),
                "cmcd", map("object", array(map("key", "br", "value", 3000)), "request", array(),
                        "session", array(map("key", "sid", "value", "s1")), "status", array()),
                "ad", map("adTagUrl", "https://203.0.113.5/ad", "adLanguage", "", "adTagParameters", map("iu", "/1/x")),
                "textTracks", array(map("language", "fr", "uri", "https://203.0.113.5/fr.vtt", "type", "text/vtt")),
                "bufferConfig", map("minBufferMs", 2000, "maxHeapAllocationPercent", 0.5,
                        "live", map("maxPlaybackSpeed", 1.5, "targetOffsetMs", 4000)),
                "metadata", map("title", "Clip", "imageUri", "https://203.0.113.5/a.png"),
                "requestHeaders", array(pair, map("key", "Y"))), context);

        assertEquals("https://203.0.113.5/v.m3u8", src.uri.toString());
        assertEquals(1500, src.startPositionMs);
        // Header pairs are flattened into one array of alternating keys and values.
        assertArrayEquals(new String[] {"X-Token", "t1"}, src.drmProps.headers);
        List<StringPair> object = (List<StringPair>) src.cmcdProps.cmcdObject;
        // The numeric value 3000 comes back as the string "3000" with no decimal part.
        assertEquals("3000", object.get(0).value);
        assertEquals("s1", ((List<StringPair>) src.cmcdProps.cmcdSession).get(0).value);
        assertEquals("https://203.0.113.5/ad", src.adsProps.adTagUrl.toString());
        // An empty ad language is treated as unset and becomes null.
        assertNull(src.adsProps.adLanguage);
        assertEquals("/1/x", src.adsProps.adTagParameters.get("iu"));
        assertEquals("fr", src.textTracks.tracks.get(0).language);
        // Chunkless preparation and a retry count of 3 are set though absent from the map, so the
        // parser supplies them.
        assertTrue(src.textTracksAllowChunklessPreparation);
        assertEquals(3, src.minLoadRetryCount);
        assertEquals(2000, src.bufferConfig.minBufferMs);
        assertEquals(0.5, src.bufferConfig.maxHeapAllocationPercent, 0);
        assertEquals(1.5f, src.bufferConfig.live.maxPlaybackSpeed, 0);
        assertEquals(4000, src.bufferConfig.live.targetOffsetMs);
        assertEquals("https://203.0.113.5/a.png", src.metadata.imageUri.toString());
        // The header entry with key "Y" and no value is dropped; only complete pairs reach the
        // map.
        assertEquals("{X-Token=t1}", src.requestHeaders.toString());
    }

    @Test
    public void parseSourceFallsBackToDefaults() {
        // A null map still yields a Source, with no URI, no ads and a start position of -1.
        Source empty = MediaUtils.INSTANCE.parseSource(null, context);
        assertNull(empty.uri);
        assertNull(empty.adsProps);
        assertEquals(-1, empty.startPositionMs);

        // When the uri can't be resolved, the start position of 9 is not taken either; it stays
        // -1.
        Source missing = MediaUtils.INSTANCE.parseSource(map("uri", "no_such_clip", "startPosition", 9), context);
        assertNull(missing.uriString);
        assertEquals(-1, missing.startPositionMs);

        // A blank uri gives no URI. DRM with only a type gives no drmProps, ads props exist with a
        // null type even without "ad", and an empty buffer config leaves live maxOffsetMs at -1.
        Source partial = MediaUtils.INSTANCE.parseSource(map("uri", " ", "drm", map("type", "widevine"),
                "bufferConfig", map()), context);
        assertNull(partial.uri);
        assertNull(partial.drmProps);
        assertNull(partial.adsProps.type);
        assertEquals(-1, partial.bufferConfig.live.maxOffsetMs);
    }

    @Test
    public void helpersCheckTheirRanges() {
        // Radix 36 passes, while 37 and 1 are outside the allowed range.
        MediaUtils.INSTANCE.checkRadix(36);
        assertThrows(IllegalArgumentException.class, () -> MediaUtils.INSTANCE.checkRadix(37));
        assertThrows(IllegalArgumentException.class, () -> MediaUtils.INSTANCE.checkRadix(1));
        // Values from 0 to 255 fit and wrap into a signed byte: 200 - 256 = -56. 256 and -1 are
        // rejected, with a message giving the value.
        assertEquals((byte) -56, MediaUtils.INSTANCE.toByte(200));
        assertEquals("out of range: 256",
                assertThrows(IllegalArgumentException.class, () -> MediaUtils.INSTANCE.toByte(256)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> MediaUtils.INSTANCE.toByte(-1));

        IllegalStateException failure = new IllegalStateException("x");
        // A plain value passes through; a value from wrapFailure rethrows the same exception
        // instance.
        MediaUtils.INSTANCE.throwIfFailed("value");
        assertSame(failure, assertThrows(IllegalStateException.class,
                () -> MediaUtils.INSTANCE.throwIfFailed(MediaUtils.INSTANCE.wrapFailure(failure))));
    }
}
