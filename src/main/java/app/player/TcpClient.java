/*
 * Builds the track list for one track kind and writes it into a React Native map under that kind's
 * key. Each entry records its position, title, language and type. It also gets a selected flag,
 * set by comparing its position with PlayerContext's stored selection for the same kind.
 */
package app.player;

import app.model2.MediaItem2;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TcpClient implements Function1<WritableMap, Unit> {
    /**
     * Indexed by kind, so kind must be 0, 1 or 2; this order matches PlayerContext.selectedTracks.
     */
    private static final String[] KEYS = {"audioTracks", "textTracks", "videoTracks"};
    private final PlayerContext player;
    private final ArrayList<?> tracks;
    private final int kind;

    public TcpClient(PlayerContext player, ArrayList<?> tracks, int kind) {
        this.player = player;
        this.tracks = tracks;
        this.kind = kind;
    }

    @Override
    public Unit invoke(WritableMap map) {
        WritableArray array = Arguments.createArray();
        // A null track list still writes an empty array under the key, because the loop condition
        // checks for null first.
        for (int i = 0; tracks != null && i < tracks.size(); i++) {
            // Every element must be a MediaItem2, or the cast throws ClassCastException.
            MediaItem2 track = (MediaItem2) tracks.get(i);
            WritableMap item = Arguments.createMap();
            item.putInt("index", i);
            item.putString("title", track.title);
            item.putString("language", track.language);
            // Falls back to the MIME type when no explicit type is set; if both are null, the
            // written value is null.
            item.putString("type", track.type != null ? track.type : track.mimeType);
            // For example, a stored selection of 2 marks only the third entry, and -1 marks none.
            item.putBoolean("selected", player.selectedTracks[kind] == i);
            array.pushMap(item);
        }
        map.putArray(KEYS[kind], array);
        return Unit.INSTANCE;
    }
}
