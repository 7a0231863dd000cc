/*
 * Captures one track's size, identifier and bitrate, and writes them into a React Native map when
 * invoked as a Kotlin function. Every call writes the same four keys.
 */
package app.player;

import com.facebook.react.bridge.WritableMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BandwidthInfo implements Function1<WritableMap, Unit> {
    private final int width;
    private final int height;
    private final String trackId;
    private final long bitrate;

    public BandwidthInfo(int width, int height, String trackId, long bitrate) {
        this.width = width;
        this.height = height;
        this.trackId = trackId;
        this.bitrate = bitrate;
    }

    @Override
    public Unit invoke(WritableMap map) {
        // The long bitrate is widened to a double for the map, which is exact for values up to
        // 2^53.
        map.putDouble("bitrate", bitrate);
        map.putInt("width", width);
        map.putInt("height", height);
        map.putString("trackId", trackId);
        return Unit.INSTANCE;
    }
}
