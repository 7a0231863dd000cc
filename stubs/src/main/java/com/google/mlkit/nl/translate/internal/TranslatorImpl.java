// Stand-in for ML Kit's translator: holds its language pair, model fetchers, native engine, executor and cancellation.
package com.google.mlkit.nl.translate.internal;

import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import app.translation.LanguagePair;

public class TranslatorImpl {
    public final LanguagePair c;
    public final Supplier<Object> d;
    public final AtomicReference<TranslateJni> e;
    public final Executor g;
    public final CancellationTokenSource i = new CancellationTokenSource();

    public TranslatorImpl(LanguagePair c, Supplier<Object> d, TranslateJni engine, Executor g) {
        this.c = c;
        this.d = d;
        this.e = new AtomicReference<>(engine);
        this.g = g;
    }
}
