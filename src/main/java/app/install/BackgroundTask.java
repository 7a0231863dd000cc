/*
 * Runs one of several jobs chosen by mode, each against a target of the type that mode casts to.
 * Mode 0 moves a referrer setup result onto the helper's executor. Mode 2 and every mode above 7
 * collect package-based signals, store them on the target and resubmit themselves with a growing
 * delay until the signals pass the checks or the attempt count reaches 4. Modes 3 to 5 pass an int
 * on to a reporter or a visibility listener. Mode 7 pushes a new value into shared state and
 * notifies listeners when the value changes.
 */
package app.install;

import app.callbacks.DispatchRunnable;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.internal.ads.Cc;
import com.google.android.gms.internal.ads.Ce;
import com.google.android.gms.internal.ads.Ee;
import com.google.android.gms.internal.ads.Fe;
import com.google.android.gms.internal.ads.Ke;
import com.google.android.gms.internal.ads.Pe;
import com.google.android.gms.internal.ads.Sd;
import com.google.android.gms.internal.ads.zzast;
import com.google.android.gms.internal.ads.zzavx;
import com.google.android.gms.internal.ads.zzbdh;
import com.google.android.gms.internal.ads.zzcah;
import com.google.android.gms.internal.ads.zzcar;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzda;
import com.google.android.gms.internal.ads.zzdl;
import com.google.android.gms.internal.ads.zzdr;
import com.google.android.gms.internal.ads.zzdsl;
import com.google.android.gms.internal.ads.zzdsm;
import com.google.android.gms.internal.ads.zzeo;
import com.google.android.gms.internal.ads.zzfoo;
import com.google.android.gms.internal.ads.zzghc;
import com.google.android.gms.internal.ads.zzpu;
import com.google.android.gms.internal.pal.l0_2;
import com.google.android.gms.internal.pal.zzaf;
import com.google.android.gms.internal.pal.zzdu;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(); target must have the type that branch casts to, or run() throws
     * ClassCastException.
     */
    public final int mode;
    /**
     * Its meaning depends on mode: a setup code, an attempt number that is also a delay in
     * seconds, a threshold, a visibility value or an array index.
     */
    public final int argument;
    public final Object target;

    /**
     * Always builds a mode 6 task that uses the index passed as argument.
     */
    public BackgroundTask(Pe target, int argument, boolean flag) {
        this.mode = 6;
        this.target = target;
        this.argument = argument;
    }

    public BackgroundTask(Object target, int argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }


    @Override
    public void run() {
        zzast adSignals;
        switch (mode) {
            case 0 -> {
                ReflectiveInvocationHandler handler = (ReflectiveInvocationHandler) target;
                int code = argument;
                // This runs on the main thread when the referrer handler posts it, so the
                // follow-up is moved to the helper's single-thread executor; any setup code other
                // than 0 is dropped.
                if (code == 0) {
                    InstallReferrerHelper helper = (InstallReferrerHelper) handler.target;
                    helper.executor.execute(new DispatchRunnable(handler, 17));
                }
            }
            case 1 -> ((zabq) target).f(argument);
            case 2 -> {
                int delay = argument;
                zzavx signalsHelper = (zzavx) target;
                // The attempt number doubles as the delay: attempt n first waits n seconds, so
                // attempt 0 runs at once.
                if (delay > 0) {
                    try {
                        Thread.sleep(1000 * delay);
                    } catch (InterruptedException interruptedexception) {
                    }
                }

                // Any failure while reading package info or collecting signals, a missing package
                // included, leaves the result null, and null counts as not ready below.
                try {
                    PackageInfo packageInfo = signalsHelper.a.getPackageManager().getPackageInfo(signalsHelper.a.getPackageName(), 0);
                    adSignals = zzfoo.a(signalsHelper.a, signalsHelper.a.getPackageName(), Integer.toString(packageInfo.versionCode));
                } catch (Throwable throwable) {
                    adSignals = null;
                }

                signalsHelper = (zzavx) target;
                // The result is stored even when it is null or incomplete, and it replaces the
                // value from any earlier attempt.
                signalsHelper.h = adSignals;
                delay = argument;
                // Retries only while the attempt number is below 4 and the signals are missing or
                // fail one of the listed checks. Starting at 0, this allows at most five attempts,
                // waiting 0, 1, 2, 3 and 4 seconds.
                if (delay < 4 && (adSignals == null || !adSignals.d0() || adSignals.x0().equals("0000000000000000000000000000000000000000000000000000000000000000") || !adSignals.A0() || !adSignals.B0().D() || adSignals.B0().E() == -2L)) {
                    delay += 1;
                    Future future;
                    if (signalsHelper.l) {
                        // Resubmits as mode 2 with the next attempt number, so the retry comes
                        // back to this branch.
                        future = signalsHelper.b.submit(new BackgroundTask(signalsHelper, delay, 2));
                        // Only the future of the retry scheduled by attempt 0 is kept in i; later
                        // retries leave i unchanged.
                        if (argument == 0) {
                            signalsHelper.i = future;
                        }
                    }
                }
            }
            case 3 -> {
                zzbdh client = (zzbdh) target;
                int nextCctNavThreshold = argument;
                zzdsm reporter = client.e;
                if (reporter != null) {
                    zzdsl event = reporter.a();
                    // Sends the threshold as a string next to a fixed action name; no event is
                    // built when the reporter is null.
                    event.b("action", "cct_nav");
                    event.b("cct_navs", String.valueOf(nextCctNavThreshold));
                    event.c();
                }
            }
            case 4 -> {
                zzcah view = (zzcah) target;
                int visibility = argument;
                zzcar listener = view.s;
                // Modes 4 and 5 differ only in the target type and the field that holds the
                // listener; the visibility is dropped when no listener is attached.
                if (listener != null) {
                    listener.onWindowVisibilityChanged(visibility);
                }
            }
            case 5 -> {
                zzcbv view = (zzcbv) target;
                int visibility = argument;
                zzcar listener = view.i;
                if (listener != null) {
                    listener.onWindowVisibilityChanged(visibility);
                }
            }
            case 6 -> {
                Pe pe = (Pe) target;
                int index = argument;
                // getClass() throws NullPointerException when the element's a is null, so zzB runs
                // only when it is set. An out-of-range index throws before that.
                pe.c[index].a.getClass();
                pe.x.zzB();
            }
            case 7 -> {
                zzpu renderer = (zzpu) target;
                int i = argument;
                String ignored = zzeo.a;
                Ee owner = renderer.b;
                Ce event = new Ce(i);
                zzda state = owner.c.A;
                zzdl looperHandler = state.b;
                // The value passed to zzghc.f is true only when this task runs on the looper held
                // by state.b.
                zzghc.f(Looper.myLooper() == looperHandler.zza());
                // The counter is increased before the post is attempted, whether or not the post
                // happens.
                state.f++;
                Cc task = new Cc(state, event, 18);
                zzdl handler = state.a;
                // The event is posted only while the handler's looper thread is alive; otherwise
                // it is dropped.
                if (handler.zza().getThread().isAlive()) {
                    handler.c(task);
                }
                Integer newValue = i;
                // state.d must be non-null here because equals is called on it. With old value 3
                // and new value 3 the listeners are skipped; with 3 and 5 they run.
                Object oldValue = state.d;
                state.d = newValue;
                if (!oldValue.equals(newValue)) {
                    Fe fe = state.c;
                    Ke ke = fe.a;
                    ke.n();
                    ke.o(1, 10, newValue);
                    ke.o(2, 10, newValue);
                    Sd sd = new Sd(i);
                    zzdr listeners = ke.m;
                    listeners.c(21, sd);
                    listeners.d();
                }
            }
            // Every mode outside 0 to 7 repeats the mode 2 retry scheme with a different signals
            // type and a collector that waits up to five seconds.
            default -> {
                zzdu signalsManager = (zzdu) target;
                int delay = argument;
                if (delay > 0) {
                    try {
                        Thread.sleep(1000 * delay);
                    } catch (InterruptedException interruptedexception) {
                    }
                }

                zzaf palSignals;
                try {
                    PackageInfo packageInfo = signalsManager.a.getPackageManager().getPackageInfo(signalsManager.a.getPackageName(), 0);
                    l0_2 collector = new l0_2(signalsManager.a, signalsManager.a.getPackageName(), Integer.toString(packageInfo.versionCode));
                    zzaf polled = null;
                    try {
                        // A timeout or an interrupt leaves polled null, and l0_2.a() is used
                        // instead, so palSignals is null only when something was thrown.
                        polled = (zzaf) collector.d.poll(5000L, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException ex) {
                    }
                    palSignals = polled == null ? l0_2.a() : polled;
                } catch (Throwable throwable) {
                    palSignals = null;
                }

                zzdu mng = (zzdu) target;
                mng.j = palSignals;
                delay = argument;
                if (delay < 4 && (palSignals == null || !palSignals.Z() || palSignals.k0().equals("0000000000000000000000000000000000000000000000000000000000000000") || !palSignals.a0() || !palSignals.j0().u() || palSignals.j0().r() == -2L)) {
                    mng = (zzdu) target;
                    delay += 1;
                    Future future;
                    if (mng.n) {
                        // Resubmits as mode 8, which falls into this default branch again with the
                        // next attempt number.
                        future = mng.b.submit(new BackgroundTask(mng, delay, 8));
                        if (argument == 0) {
                            mng.k = future;
                        }
                    }
                }
            }
        }
    }
}
