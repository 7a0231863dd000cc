// Stand-in for ML Kit translate internals: list builder.
package com.google.android.gms.internal.mlkit_translate;

import app.collect.ListBuilder;

public class zzx extends ListBuilder {
}
