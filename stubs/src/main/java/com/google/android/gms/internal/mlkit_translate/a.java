// Stand-in for ML Kit translate's language table, referenced by the language-code helper.
package com.google.android.gms.internal.mlkit_translate;

public final class a {
}
