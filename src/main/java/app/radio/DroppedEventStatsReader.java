package app.radio;

public final class DroppedEventStatsReader {
    public final String name;
    public final String token;

    public DroppedEventStatsReader(String name, String token) {
        this.name = name;
        this.token = token;
    }
}
