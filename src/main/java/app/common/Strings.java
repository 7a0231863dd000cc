package app.common;

public final class Strings {
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
