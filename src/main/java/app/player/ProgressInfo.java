/*
 * Holds one playback progress snapshot and writes it into a React Native map when invoked.
 */
package app.player;

import com.facebook.react.bridge.WritableMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressInfo implements Function1<WritableMap, Unit> {
    private final long currentTime;
    private final long playableDuration;
    private final long seekableDuration;
    private final double currentPlaybackTime;

    public ProgressInfo(long currentTime, long playableDuration, long seekableDuration, double currentPlaybackTime) {
        this.currentTime = currentTime;
        this.playableDuration = playableDuration;
        this.seekableDuration = seekableDuration;
        this.currentPlaybackTime = currentPlaybackTime;
    }

    @Override
    public Unit invoke(WritableMap map) {
        // Dividing the long values by the double 1000.0 keeps the fraction that integer division
        // would drop, so 1500 is written as 1.5 and 250 as 0.25.
        map.putDouble("currentTime", currentTime / 1000.0);
        map.putDouble("playableDuration", playableDuration / 1000.0);
        map.putDouble("seekableDuration", seekableDuration / 1000.0);
        // currentPlaybackTime is already a double and is written as is, without scaling.
        map.putDouble("currentPlaybackTime", currentPlaybackTime);
        return Unit.INSTANCE;
    }
}
