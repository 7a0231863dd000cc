// Stand-in for androidx.concurrent's obfuscated string helper (a): appends a value and a suffix.
package androidx.concurrent.futures;

public class a {
    public static String p(StringBuilder builder, String value, String suffix) { return builder.append(value).append(suffix).toString(); }
}
