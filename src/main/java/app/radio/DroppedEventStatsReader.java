/*
 * Takes a name and a token, but keeps neither, so instances carry no state.
 */
package app.radio;

public final class DroppedEventStatsReader {
    public DroppedEventStatsReader(String name, String token) {
    }
}
