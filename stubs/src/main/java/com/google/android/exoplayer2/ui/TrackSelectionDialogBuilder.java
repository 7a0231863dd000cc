// Stand-in for ExoPlayer's TrackSelectionDialogBuilder: only the selection callback, which the plain player ignores.
package com.google.android.exoplayer2.ui;

import com.google.android.exoplayer2.Player;

import java.util.Map;

public final class TrackSelectionDialogBuilder {
    public interface DialogCallback {
        void onTracksSelected(boolean isDisabled, Map overrides);
    }

    public static void a(Player player, int trackType, boolean isDisabled, Map overrides) {
    }
}
