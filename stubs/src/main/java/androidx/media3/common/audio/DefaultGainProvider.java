// Stand-in for media3's DefaultGainProvider: its linear and equal-power fade curves.
package androidx.media3.common.audio;

public final class DefaultGainProvider {
    public interface FadeProvider {
        float getGainFactorAt(long positionUs, long durationUs);
    }

    public static float a(long positionUs, long durationUs) {
        return (float) positionUs / durationUs;
    }

    public static float b(long positionUs, long durationUs) {
        return 1f - (float) positionUs / durationUs;
    }

    public static float c(long positionUs, long durationUs) {
        return (float) Math.sin(Math.PI / 2 * positionUs / durationUs);
    }

    public static float d(long positionUs, long durationUs) {
        return (float) Math.cos(Math.PI / 2 * positionUs / durationUs);
    }
}
