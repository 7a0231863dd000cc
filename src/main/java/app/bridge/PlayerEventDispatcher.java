/*
 * Bundles an int and a target object so that one class can serve as a billing string-result
 * listener, a listener-set event for both media3 and ExoPlayer 2 players, and a track-selection
 * dialog callback. The target's runtime type must match the role: a Promise for string results, a
 * MediaItem or player State for media3 events, an ExoPlayer 2 State for the default event case,
 * and an ExoPlayer 2 Player for track selection.
 */
package app.bridge;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

import billing.BillingOutcome;
import billing.StringResultListener;

import com.dooboolab.rniap.RNIapModule;
import com.facebook.react.bridge.Promise;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

import java.util.Map;

public final class PlayerEventDispatcher implements StringResultListener, ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {
    public final int kind;
    public final int value;
    public final Object target;

    /**
     * Kind 0 falls into the default branch of invoke, which expects an ExoPlayer 2 State, so
     * instances built here carry a Promise meant for onStringResult.
     */
    public PlayerEventDispatcher(int value, Promise promise) {
        this.kind = 0;
        this.value = value;
        this.target = promise;
    }

    public PlayerEventDispatcher(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onStringResult(BillingOutcome result, String str) {
        RNIapModule.c(this.value, (Promise) this.target, result, str);
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 1:
                SimpleBasePlayer.A((MediaItem) this.target, this.value, (Player.Listener) listener);
                return;
            case 2:
                SimpleBasePlayer.V((SimpleBasePlayer.State) this.target, this.value, (Player.Listener) listener);
                return;
            default:
                com.google.android.exoplayer2.SimpleBasePlayer.b((com.google.android.exoplayer2.SimpleBasePlayer.State) this.target, this.value, (com.google.android.exoplayer2.Player.Listener) listener);
                return;
        }
    }

    @Override
    public void onTracksSelected(boolean isDisabled, Map overrides) {
        TrackSelectionDialogBuilder.a((com.google.android.exoplayer2.Player) this.target, this.value, isDisabled, overrides);
    }
}
