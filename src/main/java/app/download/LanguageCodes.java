/*
 * Holds a shared a instance, and turns language tags into keys by lower-casing them in the root
 * locale, whatever the device locale.
 */
package app.download;

import com.google.android.gms.internal.mlkit_translate.a;

import java.util.Locale;

public final class LanguageCodes {
    public static final a languageTable = new a();

    public static String toKey(String language) {
        return language.toLowerCase(Locale.ROOT);
    }
}
