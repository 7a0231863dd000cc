/*
 * Exercises the radio playback module and its bound service end to end under Robolectric, fed by a
 * local HTTP server that serves short audio payloads, a playlist, HTML, a 404 and a large PNG.
 * setUp starts the server, builds the service, registers it as the bind target and waits until the
 * module is connected. Every test therefore begins with a live player and the first volume and
 * band events already recorded. Tests drive playback through the module or by running command and
 * seek runnables directly. They then advance the main looper's clock and inspect the events
 * recorded on the React context. Timing assertions rely on idleFor moving Robolectric's clock, not
 * on real time.
 */
package radio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaRouter;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.reactnativeradioplayer.RadioPlayerModule;
import com.reactnativeradioplayer.RadioPlayerService;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

import app.radio.validation.PlaybackStarter;
import app.radio.validation.PlayerCommandRunnable;
import app.radio.validation.RouteVolumeCallback;
import app.radio.validation.SeekRunnable;

@RunWith(RobolectricTestRunner.class)
public class RadioPlayerTest {
    private HttpServer server;
    private String base;
    private ReactApplicationContext ctx;
    private RadioPlayerService service;
    private RadioPlayerModule module;

    /**
     * Each response carries the given Content-Type and status; an empty body is announced with
     * length -1, which HttpServer takes to mean no body at all, as for the 404.
     */
    private void serve(String path, String type, int status, byte[] body) {
        server.createContext(path, x -> {
            x.getResponseHeaders().add("Content-Type", type);
            x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            x.getResponseBody().write(body);
            x.close();
        });
    }

    /**
     * Builds count slots of size bytes, copies header to the start of each slot and leaves the
     * rest zero; frames(2, 16, adts) yields 32 bytes with the header at offsets 0 and 16. A header
     * longer than size makes arraycopy throw.
     */
    private static byte[] frames(int count, int size, byte... header) {
        byte[] b = new byte[count * size];
        for (int i = 0; i < count; i++) System.arraycopy(header, 0, b, i * size, header.length);
        return b;
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for an ephemeral port, so base is built afterwards from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] adts = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x02, 0x1F, (byte) 0xFC};
        // Two frames are expected to be accepted, while /short with a single frame is expected to
        // be rejected with the kind "adts".
        serve("/aac", "audio/aac", 200, frames(2, 16, adts));
        serve("/short", "audio/aac", 200, frames(1, 16, adts));
        serve("/mp3", "audio/mpeg", 200, frames(2, 417, (byte) 0xFF, (byte) 0xFB, (byte) 0x90));
        // Pads the 11-character Ogg prefix to 18 bytes and places the same seven-byte header right
        // after it, filling offsets 11 to 17.
        byte[] ogg = Arrays.copyOf("OggS\0\2 data".getBytes(), 18);
        System.arraycopy(adts, 0, ogg, 11, 7);
        serve("/ogg", "audio/ogg", 200, ogg);
        // A ten-character ID3 prefix padded to 30 bytes, with two bytes set at offsets 20 and 21
        // and zeros elsewhere.
        byte[] id3 = Arrays.copyOf("ID3\3\0\0\0\0\0\24".getBytes(), 30);
        id3[20] = (byte) 0xFF;
        id3[21] = (byte) 0xE0;
        serve("/id3", "audio/mpeg", 200, id3);
        // Served as text/plain; the test expects the playlist's own URL, not the entry inside it,
        // to become the player's source.
        serve("/list.m3u", "text/plain", 200, "http://127.0.0.1/stream\n".getBytes());
        // Declares an audio type but carries HTML after leading spaces; the test expects it
        // rejected as "unknown" all the same.
        serve("/html", "audio/mpeg", 200, "  <!DOCTYPE html><html></html>".getBytes());
        serve("/page", "text/html", 200, "<p>".getBytes());
        serve("/missing", "audio/mpeg", 404, new byte[0]);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Large enough that the artwork check below expects a scaled-down image.
        ImageIO.write(new BufferedImage(1200, 1000, BufferedImage.TYPE_INT_RGB), "png", png);
        serve("/art.png", "image/png", 200, png.toByteArray());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();

        Context app = RuntimeEnvironment.getApplication();
        // Built directly so the test holds the very instance the module binds to; the shadow then
        // answers bindService for this component with this service's binder.
        service = Robolectric.buildService(RadioPlayerService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, RadioPlayerService.class), service.onBind(null));
        ctx = new ReactApplicationContext(app);
        module = new RadioPlayerModule(ctx);
        // Binding finishes asynchronously; the service callback and the module's audioManager both
        // being set mark it as done.
        await(() -> service.getCallback() != null && module.audioManager != null);
        // The pause and idle deliver work posted during binding, so each test starts with exactly
        // one onVolume and one onBands event.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Zero delay frees the port at once; every test builds a new server in setUp.
        server.stop(0);
    }

    /**
     * Polls for up to 10 seconds of wall time, idling the main looper before each 10 ms sleep so
     * posted callbacks can make the condition true; past the deadline the assertion fails with
     * "timed out".
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Each entry in ctx.events is a name and payload pair; this keeps the payloads for one name in
     * the order they were emitted.
     */
    private List<Object> events(String name) {
        List<Object> out = new ArrayList<>();
        for (Object[] e : ctx.events) if (e[0].equals(name)) out.add(e[1]);
        return out;
    }

    /**
     * Returns null rather than throwing when no event of that name has been seen yet.
     */
    private Object last(String name) {
        List<Object> l = events(name);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /**
     * Reads the URI of the item the player currently holds, expecting a ProgressiveMediaSource
     * there.
     */
    private String streamUri() {
        return ((ProgressiveMediaSource) service.player.mediaSource).mediaItem.uri;
    }

    @Test
    public void validStreamsPlayAndInvalidOnesAreReported() {
        module.play(base + "/aac", "Station", base + "/art.png");
        // Waiting for the artwork as well as for playback ensures the image was loaded before its
        // size is checked.
        await(() -> service.player.isPlaying() && service.getCallback().getArtwork() != null);
        assertEquals(base + "/aac", streamUri());
        // One successful start yields exactly two state events, in this order.
        assertEquals(List.of("buffering", "playing"), events("onStateChange"));
        assertEquals("Station", service.currentRadio);
        assertTrue(service.mediaSession.active);
        // The 1200 by 1000 source comes back halved to 600 by 500, keeping its proportions.
        assertEquals(600, service.getCallback().getArtwork().getWidth());
        assertEquals(500, service.getCallback().getArtwork().getHeight());
        // onTime carries whole seconds, truncated: after seeking to 60 500 ms and one more second
        // of clock time, 61.5 is reported as 61.0.
        assertEquals(0.0, last("onTime"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1.0, last("onTime"));
        service.player.seekTo(60_500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(61.0, last("onTime"));

        // Each accepted stream replaces the current source; the wait passes only once the source
        // URI points at that path.
        for (String path : new String[] {"/mp3", "/id3", "/list.m3u", "/ogg"}) {
            module.play(base + path, "Station", base + "/art.png");
            await(() -> streamUri().equals(base + path));
        }
        // Each pair holds a path and the kind expected in its violation message.
        String[][] invalid = {{"/html", "unknown"}, {"/missing", "unknown"}, {"/short", "adts"}, {"/page", "unknown"}};
        for (String[] c : invalid) {
            // Counting beforehand makes the wait catch the new violation instead of an earlier
            // one.
            int before = events("onViolation").size();
            module.play(base + c[0], "Station", null);
            await(() -> events("onViolation").size() > before);
            assertEquals("Invalid stream: " + c[1], last("onViolation"));
        }
        // Rejected streams leave the last accepted one, the Ogg stream, as the source.
        assertEquals(base + "/ogg", streamUri());
    }

    @Test
    public void bufferingIsCheckedOnceFifteenSecondsAfterItStarts() throws Exception {
        module.play(base + "/mp3", "Station", base + "/art.png");
        await(() -> service.player.isPlaying());
        ExoPlayer p = service.player;
        // Buffering starts ten seconds in and ends five seconds later, so when the check fifteen
        // seconds after its start runs, the player is ready again and no error may appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        p.setPlaybackState(Player.STATE_BUFFERING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        p.setPlaybackState(Player.STATE_READY);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(List.of(), events("onError"));

        int closed;
        // Opens and closes a socket to get a local port nothing listens on, so a connection there
        // cannot succeed and buffering never ends.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closed = socket.getLocalPort();
        }
        new PlaybackStarter(service, "Station", base + "/art.png", true, "http://127.0.0.1:" + closed + "/").run();
        // The timeout must not be reported at 14 seconds and must be reported exactly once at 15.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(List.of(), events("onError"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"), events("onError"));
    }

    @Test
    public void commandsDriveThePlayerAndReportBack() {
        assertEquals(1, events("onVolume").size());
        assertEquals(1, events("onBands").size());
        ExoPlayer p = service.player;
        // Command 4 keeps the same player instance and puts the media session into the connecting
        // state.
        new PlayerCommandRunnable(service, 4).run();
        assertSame(p, service.player);
        assertEquals(PlaybackStateCompat.STATE_CONNECTING, service.mediaSession.state.state);
        // Gives the player a source with URI "x" before command 2 runs.
        p.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri("x")));
        // Command 2 leaves playWhenReady false at first and sets it within 200 ms of clock time,
        // reporting buffering.
        new PlayerCommandRunnable(service, 2).run();
        assertFalse(p.playWhenReady);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(p.playWhenReady);
        assertEquals("buffering", last("onStateChange"));
        // Command 9 while buffering reports a connection timeout.
        new PlayerCommandRunnable(service, 9).run();
        assertEquals("ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT", last("onError"));
        p.setPlaybackState(Player.STATE_READY);
        assertEquals("playing", last("onStateChange"));
        // Running command 7 twice adds only one "paused" state.
        new PlayerCommandRunnable(service, 7).run();
        new PlayerCommandRunnable(service, 7).run();
        assertEquals(List.of("buffering", "playing", "paused"), events("onStateChange"));
        // Once paused, command 9 reports nothing further, so the error count stays at one.
        new PlayerCommandRunnable(service, 9).run();
        assertEquals(1, events("onError").size());
        p.play();
        // Command 1 returns the player to idle; command 3 then deactivates the media session.
        new PlayerCommandRunnable(service, 1).run();
        assertEquals(Player.STATE_IDLE, p.playbackState);
        new PlayerCommandRunnable(service, 3).run();
        assertFalse(service.mediaSession.active);

        p.seekTo(10_000);
        // Mode 0 moves forward from the current position: 10 000 + 5 000 ms is reported as 15.0.
        new SeekRunnable(service, 5_000, 0).run();
        assertEquals(15.0, last("onTime"));
        // Mode 1 moves back: 15 000 − 2 500 = 12 500 ms, reported truncated as 12.0.
        new SeekRunnable(service, 2_500, 1).run();
        assertEquals(12_500, p.getCurrentPosition());
        assertEquals(12.0, last("onTime"));
        // Mode 2 seeks to the absolute position and emits no onTime, so the count stays at two.
        new SeekRunnable(service, 3_000, 2).run();
        assertEquals(3_000, p.getCurrentPosition());
        assertEquals(2, events("onTime").size());

        AudioManager am = service.getAudioManager();
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(max, (int) service.maxVolume.getValue());
        // Command 0 creates the equalizer and reports a bass boost volume of the maximum minus 20
        // percent of it, cast down; a maximum of 15, for instance, gives 15 − 3 = 12.
        new PlayerCommandRunnable(service, 0).run();
        assertNotNull(service.equalizer);
        assertEquals(max - (int) (max * 0.2f), ((ReadableMap) last("onBands")).getInt("bassBoostVolume"));
        assertEquals(am.getStreamVolume(AudioManager.STREAM_MUSIC), last("onVolume"));
        // Command 8 sets the equalizer field back to null.
        new PlayerCommandRunnable(service, 8).run();
        assertNull(service.equalizer);

        MediaRouter router = (MediaRouter) service.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        // The route callback reports the default route's volume, while getVolume resolves with the
        // music stream volume.
        new RouteVolumeCallback(service).onRouteVolumeChanged(router, router.getDefaultRoute());
        assertEquals(router.getDefaultRoute().getVolume(), last("onVolume"));
        Promise promise = new Promise();
        module.getVolume(promise);
        assertEquals(am.getStreamVolume(AudioManager.STREAM_MUSIC), promise.value);

        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        AudioDeviceInfo phones = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build();
        // Exactly one event is expected once both devices are added, true for the headphones;
        // removing them brings a second event, false.
        shadowOf(am).addOutputDevice(speaker, true);
        shadowOf(am).addOutputDevice(phones, true);
        await(() -> events("onHeadphones").size() == 1);
        assertEquals(true, last("onHeadphones"));
        shadowOf(am).removeOutputDevice(phones, true);
        await(() -> events("onHeadphones").size() == 2);
        assertEquals(false, last("onHeadphones"));
    }

    @Test
    public void notificationPostsForegroundAndStopsOnCancel() {
        module.play(base + "/aac", "Station", base + "/art.png");
        // The notification is posted on the main looper, so the test waits until the shadow
        // records it.
        await(() -> shadowOf(service).getLastForegroundNotification() != null);
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("Station", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Now Playing: Station", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The foreground notification is expected under id 1717.
        assertEquals(1717, shadowOf(service).getLastForegroundNotificationId());
        assertFalse(shadowOf(service).isStoppedBySelf());
        // Stopping through the module idles the player, reports "stopped" and makes the service
        // stop itself.
        module.stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Player.STATE_IDLE, service.player.playbackState);
        assertEquals("stopped", last("onStateChange"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
