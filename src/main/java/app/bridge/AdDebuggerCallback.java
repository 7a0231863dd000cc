/*
 * Stores four captured values and, when one of its callback methods fires, casts them back to
 * concrete types and passes them with the call's own arguments to a single static handler. The
 * four roles are a billing list result, a track-info factory for the track selector, an
 * activity-created callback for the debugger's ad unit detail screen and a debugger cell click.
 * Which role an instance serves depends on what its constructor stored, and calling a method whose
 * casts do not match the stored values throws ClassCastException.
 */
package app.bridge;

import android.app.Activity;
import android.graphics.Point;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import billing.BillingOutcome;
import billing.ListResultListener;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.dooboolab.rniap.RNIapModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableNativeArray;

import java.util.List;

public final class AdDebuggerCallback implements ListResultListener, DefaultTrackSelector.TrackInfo.Factory, com.applovin.impl.sdk.utils.b_2.a, com.applovin.impl.mediation.debugger.ui.d.d.a {
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;
    public final Object stateD;

    /**
     * Fills the fields for create, which reads them back in this same order.
     */
    public AdDebuggerCallback(DefaultTrackSelector.Parameters parameters, String language, int[] rendererSupports, Point viewportSize) {
        this.stateA = parameters;
        this.stateB = language;
        this.stateC = rendererSupports;
        this.stateD = viewportSize;
    }

    /**
     * Puts second and third in stateC and stateD and fourth in stateB, because the other three
     * methods read stateA, stateC, stateD, stateB; each of them thus receives the constructor's
     * arguments in their original order.
     */
    public AdDebuggerCallback(Object first, Object second, Object third, Object fourth) {
        this.stateA = first;
        this.stateC = second;
        this.stateD = third;
        this.stateB = fourth;
    }

    @Override
    public void onListResult(BillingOutcome result, List list) {
        RNIapModule.r(
                (RNIapModule) this.stateA,
                (Promise) this.stateC,
                (WritableNativeArray) this.stateD,
                (String) this.stateB,
                result,
                list);
    }

    @Override
    public List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        return DefaultTrackSelector.d(
                (DefaultTrackSelector.Parameters) this.stateA,
                (String) this.stateB,
                (int[]) this.stateC,
                (Point) this.stateD,
                rendererIndex,
                trackGroup,
                formatSupports);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        // The activity is cast to the ad unit detail activity, so this callback must only be
        // registered where that activity type is created.
        com.applovin.impl.mediation.debugger.ui.a.a.d(
                (com.applovin.impl.mediation.debugger.ui.d.c_2) this.stateA,
                (com.applovin.impl.mediation.debugger.b.a.a) this.stateC,
                (com.applovin.impl.mediation.debugger.b.a.b_2) this.stateD,
                (com.applovin.impl.sdk.o_2) this.stateB,
                (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a item, com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
        com.applovin.impl.mediation.debugger.ui.a.a.a(
                (com.applovin.impl.mediation.debugger.ui.a.a) this.stateA,
                (com.applovin.impl.sdk.o_2) this.stateC,
                (com.applovin.impl.mediation.debugger.b.a.a) this.stateD,
                (com.applovin.impl.mediation.debugger.b.a.b_2) this.stateB,
                item,
                cell);
    }
}
