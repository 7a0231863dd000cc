/*
 * Runs one of many small deferred actions from a single Runnable type, picking the action by the
 * integer kind given at construction and applying it to the stored target. Callers pair a kind
 * with a target of the matching type, and run() casts the target for that kind, so a mismatched
 * pair fails with ClassCastException only when run() executes. Some kinds write to
 * SharedPreferences, re-measure a view, show the keyboard, cancel an HTTP call or step a process
 * lifecycle. Many others only hand the target to a static method of another library class. Kind 5
 * does not act inline but posts a DispatchingCallback of kind 8 to an executor.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.applovin.reactnative.AppLovinMAXNativeAdView;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.fabric.mounting.SurfaceMountingManager;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.A0_2;
import com.inmobi.media.D4_2;
import com.inmobi.media.M8;
import com.inmobi.media.Q5;
import com.inmobi.media.Sn;
import com.inmobi.media.W1;
import com.inmobi.media.ci;
import com.inmobi.media.hi;
import com.inmobi.media.mo;
import com.inmobi.media.z2;

import java.util.ArrayDeque;
import java.util.Iterator;

import notifications.NotificationTaskHandler;
import app.install.InstallReferrerHelper;
import app.install.ReflectiveInvocationHandler;
import app.callbacks.ViewUpdater;
import app.callbacks.LayoutFlusher;
import app.callbacks.MeasuredLayoutView;
import app.callbacks.ActionWrapper;
import app.callbacks.TaskExecutor;

import okhttp3.Call;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value not matched by a case, including negatives, goes to
     * the default branch.
     */
    public final int kind;
    /**
     * Object the chosen action works on; its runtime type must match what that kind's branch casts
     * it to.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                NotificationTaskHandler notificationTaskHandler = (NotificationTaskHandler) this.target;
                // ArrayDeque has no locking of its own, so the iteration holds the deque's
                // monitor; this keeps it consistent only with other code that locks the same
                // deque.
                synchronized ((ArrayDeque) notificationTaskHandler.payload) {
                    SharedPreferences.Editor edit = ((SharedPreferences) notificationTaskHandler.context).edit();
                    String key = (String) notificationTaskHandler.state;
                    StringBuilder sb = new StringBuilder();
                    Iterator it = ((ArrayDeque) notificationTaskHandler.payload).iterator();
                    // Every entry is followed by the separator, the last one too: entries "a" and
                    // "b" with separator "," give "a,b,", and an empty deque stores an empty
                    // string.
                    while (it.hasNext()) {
                        String entry = (String) it.next();
                        sb.append(entry);
                        sb.append((String) notificationTaskHandler.extra);
                    }
                    // commit() writes synchronously, so the value is persisted before the lock is
                    // released.
                    edit.putString(key, sb.toString()).commit();
                }
                return;
            case 1:
                ResultHolder resultHolder = (ResultHolder) this.target;
                resultHolder.intent.getAction();
                // Completes the waiting result source with a null value.
                resultHolder.resultSource.trySetResult(null);
                return;
            case 2:
                ((ViewUpdater) this.target).update();
                return;
            case 3:
                final MeasuredLayoutView measuredLayoutView = (MeasuredLayoutView) this.target;
                // Width is pinned, and height is unbounded only when wrapHeight is set.
                measuredLayoutView.measure(View.MeasureSpec.makeMeasureSpec(measuredLayoutView.getWidth(), View.MeasureSpec.EXACTLY), measuredLayoutView.wrapHeight ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) : View.MeasureSpec.makeMeasureSpec(measuredLayoutView.getHeight(), View.MeasureSpec.EXACTLY));
                // Left, top and right are kept and the bottom is top plus the current height, so
                // the bounds keep their size even when wrapHeight let measure choose another
                // height.
                measuredLayoutView.layout(measuredLayoutView.getLeft(), measuredLayoutView.getTop(), measuredLayoutView.getRight(), measuredLayoutView.getTop() + measuredLayoutView.getHeight());
                return;
            case 4:
                ((LayoutFlusher) this.target).flush();
                return;
            case 5:
                ActionWrapper actionWrapper = (ActionWrapper) this.target;
                ((TaskExecutor) actionWrapper.executor).post(new DispatchingCallback(actionWrapper, 8));
                return;
            case 6:
                ((Call) this.target).cancel();
                return;
            case 7:
                InMobiAudio.a((InMobiAudio) this.target);
                return;
            case 8:
                A0_2.a((A0_2) this.target);
                return;
            case 9:
                D4_2.a((D4_2) this.target);
                return;
            case 10:
                M8.a((Q5) this.target);
                return;
            case 11:
                Sn.c((Sn) this.target);
                return;
            case 12:
                W1.a((W1) this.target);
                return;
            case 13:
                ci.a((ci) this.target);
                return;
            case 14:
                hi.a((hi) this.target);
                return;
            case 15:
                mo.a((mo) this.target);
                return;
            case 16:
                z2.a((z2) this.target);
                return;
            case 17:
                InstallReferrerHelper installReferrerHelper = (InstallReferrerHelper) ((ReflectiveInvocationHandler) this.target).target;
                try {
                    // The client and response classes are reached through reflection, so a missing
                    // method or a failed invocation ends up in the catch below.
                    Object response = InstallReferrerHelper.clientClass.getMethod("getInstallReferrer", (Class[]) null).invoke(installReferrerHelper.client, (Object[]) null);
                    String referrer = (String) InstallReferrerHelper.responseClass.getMethod("getInstallReferrer", (Class[]) null).invoke(response, (Object[]) null);
                    SharedPreferences.Editor edit = installReferrerHelper.prefs.edit();
                    edit.putString("installReferrer", referrer);
                    // apply() writes asynchronously, unlike the commit() used for kind 0.
                    edit.apply();
                    // The connection is ended only after the referrer has been read and saved; if
                    // an earlier step throws, endConnection is skipped.
                    InstallReferrerHelper.clientClass.getMethod("endConnection", (Class[]) null).invoke(installReferrerHelper.client, (Object[]) null);
                    return;
                } catch (Exception e) {
                    System.err.println("RNInstallReferrerClient exception. getInstallReferrer will be unavailable: " + e.getMessage());
                    e.printStackTrace(System.err);
                    return;
                }
            case 18:
                final View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                return;
            case 19:
                final ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry lifecycleRegistry = processLifecycleOwner.h;
                // When d is zero, e is set and ON_PAUSE is sent to the registry.
                if (processLifecycleOwner.d == 0) {
                    processLifecycleOwner.e = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP follows only when c is also zero and e is set, including an e set just
                // above; f is then set.
                if (processLifecycleOwner.c == 0 && processLifecycleOwner.e) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.f = true;
                    return;
                }
                return;
            case 20:
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) this.target);
                return;
            case 21:
                SsMediaSource.a((SsMediaSource) this.target);
                return;
            case 22:
                AdsMediaSource.d((AdsMediaSource) this.target);
                return;
            case 23:
                MessageQueueThreadImpl.a((MessageQueueThreadImpl) this.target);
                return;
            case 24:
                MessageQueueThreadImpl.Companion.a((SimpleSettableFuture) this.target);
                return;
            case 25:
                com.applovin.exoplayer2.a.a.x((com.applovin.exoplayer2.a.a) this.target);
                return;
            case 26:
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) this.target);
                return;
            case 27:
                com.applovin.exoplayer2.ui.d.b((com.applovin.exoplayer2.ui.d) this.target);
                return;
            case 28:
                ((AppLovinMAXNativeAdView) this.target).loadAd();
                return;
            // Any kind not matched above reaches this branch, so it needs no number of its own.
            default:
                SurfaceMountingManager.a((SurfaceMountingManager) this.target);
                return;
        }
    }
}
