/*
 * Robolectric tests for the video player bridge. Player callbacks pass through an EventDispatcher
 * to the React context, which records every emitted (name, payload) pair in react.events. The
 * tests also cover flag maps, view commands issued through VideoManagerModule, and fullscreen
 * behaviour: keep-screen-on while playing, dismissal on back press, and the present/dismiss event
 * order.
 */
package video;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static video.VideoSourceTest.map;
import android.animation.*;
import android.os.Looper;
import android.view.WindowManager;
import org.robolectric.RuntimeEnvironment;
import app.bridge.MediaCallbackFunction;
import app.bridge.wrappers.*;
import app.model2.MediaItem2;
import app.player.*;
import app.video.FullscreenPlayerDialog;
import com.brentvatne.react.VideoManagerModule;
import com.facebook.react.bridge.*;
import dispatch.EventDispatcher;
import java.util.ArrayList;
import java.util.Map;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import player.VideoPlayerView;
import ui.controls.*;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * One context is shared by the dispatcher and views, so every emitted event lands in one
     * ordered list.
     */
    private final ReactApplicationContext react = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    private final EventDispatcher dispatcher = new EventDispatcher(react);

    /**
     * Joins all emitted event names with spaces so a whole sequence compares as one string.
     */
    private String names() {
        StringBuilder sb = new StringBuilder();
        for (Object[] e : react.events) sb.append(e[0]).append(' ');
        return sb.toString().trim();
    }

    /**
     * Payload of the most recent event; it needs at least one emitted event.
     */
    private ReadableMap last() {
        return (ReadableMap) react.events.get(react.events.size() - 1)[1];
    }

    @Test
    public void playerEventsReachJavaScript() {
        for (int type = 0; type <= 8; type++) new PlayerEventSender(dispatcher, type).invoke();
        // The expected order is the name each code from 0 to 8 sends; fullscreen-dismiss comes
        // from code 1, not next to its present events.
        assertEquals("EVENT_LOAD_START EVENT_FULLSCREEN_WILL_DISMISS EVENT_END EVENT_FULLSCREEN_WILL_PRESENT "
                + "EVENT_FULLSCREEN_DID_PRESENT EVENT_FULLSCREEN_DID_DISMISS EVENT_READY EVENT_IDLE EVENT_AUDIO_BECOMING_NOISY", names());

        // The handler returns Unit, so it can be used where a Kotlin function value is expected.
        assertSame(Unit.INSTANCE, new PlaybackEventHandler(dispatcher, 0).invoke(2500L, 4000L, 60000L, 2.5));
        assertEquals(2.5, last().getDouble("currentTime"), 0);
        new PlaybackEventHandler(dispatcher, 1).invoke(800000L, 720, 1280, "v1");
        // The third argument becomes width, and the int bitrate is sent as a double.
        assertEquals(1280, last().getInt("width"));
        assertEquals(800000.0, last().getDouble("bitrate"), 0);

        PlayerContext player = new PlayerContext();
        // Entry 1 set to 1 makes the text track at index 1, French, report selected.
        player.selectedTracks[1] = 1;
        MediaItem2 en = new MediaItem2();
        en.language = "en";
        MediaItem2 fr = new MediaItem2();
        fr.language = "fr";
        fr.mimeType = "text/vtt";
        ArrayList<MediaItem2> tracks = new ArrayList<>();
        tracks.add(en);
        tracks.add(fr);
        new TrackListHandler(dispatcher, player, 1).invoke(tracks);
        ReadableArray text = last().getArray("textTracks");
        // The track's type in the payload comes from its mimeType.
        assertEquals("text/vtt", text.getMap(1).getString("type"));
        assertTrue(text.getMap(1).getBoolean("selected"));
    }

    @Test
    public void flagMapsAndViewCommands() {
        WritableMap flags = new WritableNativeMap();
        // Odd kinds pass true and even kinds false; each kind sets one flag, giving two true and
        // two false keys.
        for (int kind = 1; kind <= 4; kind++) new BooleanArgFunction(kind % 2 == 1, kind).invoke(flags);
        assertEquals("{hasAudioFocus=true, isActive=true, isBuffering=false, isVisible=false}", new java.util.TreeMap<>(flags.toHashMap()).toString());

        WritableMap event = map("event", "old");
        // Code 10 overwrites the existing "event" value with the name and nests the given data map
        // under "data".
        new CallbackFunction("onTimedMetadata", Map.of("id", "7"), 10).invoke(event);
        assertEquals("onTimedMetadata", event.getString("event"));
        assertEquals("7", event.getMap("data").getString("id"));

        VideoManagerModule manager = new VideoManagerModule();
        VideoPlayerView view = new VideoPlayerView(react, dispatcher);
        manager.views.put(5, view);
        // Code 11 parses the map as a source and applies it to the view.
        new CallbackFunction(map("uri", "https://203.0.113.5/v.mp4"), manager, 11).invoke(view);
        assertEquals("https://203.0.113.5/v.mp4", view.source.uriString);
        // Code 14 finds the view registered under id 5 and applies kind 5 with true to it, which
        // opens the fullscreen dialog.
        new DeferredCallbackRunnable(manager, 5, new BooleanArgFunction(true, 5), 14).run();
        assertTrue(view.fullscreenDialog.isShowing());
        assertSame(Unit.INSTANCE, new ConverterFunction(25).invoke(view));
        assertSame(Unit.INSTANCE, new ConverterFunction(26).invoke(view));

        Promise promise = new Promise();
        // Code 2 settles the promise by resolving it, never rejecting it.
        new MediaCallbackFunction(2, promise).invoke(view);
        assertTrue(promise.settled && !promise.rejected);
    }

    @Test
    public void fullscreenControls() {
        AnimatorSet animator = new AnimatorSet();
        // The long duration keeps the animator running when it is checked.
        animator.play(ValueAnimator.ofFloat(0f, 1f).setDuration(10000));
        new BackPressCallback(animator, 0).handleOnBackPressed();
        assertTrue(animator.isStarted());
        animator.cancel();
        // After cancel, the click listener starts the same animator again.
        new StartAnimatorClickListener(animator, 0).onClick(null);
        assertTrue(animator.isStarted());

        VideoPlayerView view = new VideoPlayerView(react, dispatcher);
        boolean[] playing = {true};
        // The player reads its playing state from the array, so the test can flip it later.
        view.playerView.setPlayer(() -> playing[0]);
        view.setFullscreen(true);
        FullscreenPlayerDialog dialog = view.fullscreenDialog;
        // Idling runs the posted check, which sets keep-screen-on while playing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        playing[0] = false;
        // Once playback stops, moving the clock 200 ms lets the next check clear the flag.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(0, dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Code 1 exits fullscreen: the dialog is dismissed and the field cleared, so a later
        // fullscreen call creates a new dialog.
        new BackPressCallback(view, 1).handleOnBackPressed();
        assertFalse(dialog.isShowing());
        assertNull(view.fullscreenDialog);
        assertEquals("EVENT_FULLSCREEN_WILL_PRESENT EVENT_FULLSCREEN_DID_PRESENT EVENT_FULLSCREEN_WILL_DISMISS "
                + "EVENT_FULLSCREEN_DID_DISMISS", names());
    }
}
