// The start: does React Native's part under Robolectric. It builds the React application context, creates
// the four modules, calls their methods with input given as system properties, and prints what each
// promise, callback and event received.
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;

import com.calrotor.RNOpenApplicationModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.melihyarikkaya.rnserialport.RNSerialportModule;
import com.prinobex.ListenerModule;
import com.reactnativeradioplayer.RadioPlayerModule;
import com.reactnativeradioplayer.RadioPlayerService;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs under Robolectric, so the framework services the modules call are simulated; the one test
 * drives the modules in a fixed order and prints after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Shared by run and print; all four modules are built on it, and print reads its events list
     * to show what they sent to JavaScript.
     */
    private ReactApplicationContext context;
    /**
     * Index of the first entry in context.events not yet printed; print moves it forward so each
     * event is shown once, under the call it followed.
     */
    private int printed;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The system binds the radio service when the module asks for it.
        RadioPlayerService service = Robolectric.buildService(RadioPlayerService.class).create().get();
        // Registers the created service's binder before any module exists, so a later bind request
        // for RadioPlayerService connects to this same instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioPlayerService.class), service.onBind(null));
        context = new ReactApplicationContext(app);

        Promise opened = new Promise();
        // The target package comes from open.package and defaults to this app's own package, which
        // is always installed.
        new RNOpenApplicationModule(context).openApplication(System.getProperty("open.package", app.getPackageName()), opened);
        // Waits up to 5 seconds for the promise to settle; if it never does, print reports it as
        // pending.
        await(() -> opened.settled, 5);
        print("RNOpenApplication.openApplication", opened);

        ListenerModule listener = new ListenerModule(context);
        Callback sd = new Callback();
        // The answer arrives through the callback; print lists each call it received, so nothing
        // is printed if it was never called.
        listener.isSdPresent(sd);
        print("Listener.isSdPresent", sd);
        // Must come before the broadcasts so the receivers are registered when they are delivered.
        listener.listen();
        // The package name comes from listen.package, default com.example.added, and travels as a
        // package: URI in the intent data.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + System.getProperty("listen.package", "com.example.added"))));
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // A supplier that is never true makes await pump the main looper for a fixed second,
        // giving the receivers time to run.
        await(() -> false, 1);

        RadioPlayerModule radio = new RadioPlayerModule(context);
        // Waits up to 10 seconds for the service to hold a callback and for the module's
        // audioManager to exist before any playback call.
        await(() -> service.getCallback() != null && radio.audioManager != null, 10);
        String url = System.getProperty("radio.url");
        // Playback runs only when radio.url is set; the station name defaults to Example FM and
        // the artwork to the stream URL.
        if (url != null) {
            radio.play(url, System.getProperty("radio.station", "Example FM"), System.getProperty("radio.artwork", url));
            // Plays for radio.seconds seconds, 5 by default; after stop, one more second lets the
            // stop's events arrive.
            await(() -> false, Integer.getInteger("radio.seconds", 5));
            radio.stop();
            await(() -> false, 1);
        }
        Promise volume = new Promise();
        // Asked whether or not anything was played.
        radio.getVolume(volume);
        print("RadioPlayer.getVolume", volume);

        String host = System.getProperty("serial.host");
        if (host != null) {
            RNSerialportModule serial = new RNSerialportModule(context);
            Promise connected = new Promise();
            serial.connectTcp(host, Integer.getInteger("serial.port"), connected);
            // The system hands its Wi-Fi network to the module's network request.
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            // Waits until the module has registered a network callback, so there is someone to
            // hand the Wi-Fi network to.
            await(() -> !shadowOf(connectivity).getNetworkCallbacks().isEmpty(), 5);
            // Takes the first simulated network with Wi-Fi transport; get throws
            // NoSuchElementException if there is none.
            Network wifi = Arrays.stream(connectivity.getAllNetworks())
                    .filter(n -> connectivity.getNetworkCapabilities(n).hasTransport(NetworkCapabilities.TRANSPORT_WIFI)).findFirst().get();
            // Calls onAvailable on every registered callback, which is how the module's request
            // learns of the network.
            shadowOf(connectivity).getNetworkCallbacks().forEach(callback -> callback.onAvailable(wifi));
            await(() -> connected.settled, 10);
            print("RNSerialport.connectTcp", connected);
            // Writing and disconnecting need the connection id the promise resolved with, read
            // here as an Integer.
            if (!connected.rejected) {
                int id = (Integer) connected.value;
                Callback written = new Callback();
                // The payload is a Base64 string taken from serial.data or a fixed default.
                serial.writeBase64(id, System.getProperty("serial.data", "aGVsbG8="), written);
                await(() -> false, 2);
                print("RNSerialport.writeBase64", written);
                serial.disconnect(id);
                await(() -> false, 1);
            }
        }
        // With a null result nothing is printed for a call; only events not yet printed are
        // flushed.
        print(null, null);
    }

    /**
     * Each round advances the paused main looper by 20 ms and sleeps 20 ms of real time so other
     * threads progress; it returns at the first true or at the deadline. Example: seconds 5 gives
     * a deadline 5000 ms ahead, about 250 rounds.
     */
    private void await(BooleanSupplier done, int seconds) throws InterruptedException {
        // The long factor keeps seconds * 1000 from overflowing int.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Without this, tasks and broadcasts posted to the main looper would never run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    // Prints the call's result, then the events sent to JavaScript since the last print.
    private void print(String call, Object result) {
        // A promise prints as pending, as rejected with its code and message, or as resolved with
        // its value.
        if (result instanceof Promise) {
            Promise p = (Promise) result;
            System.out.println(call + " -> " + (!p.settled ? "pending" : p.rejected ? "rejected " + p.code + ": " + p.message : "resolved " + show(p.value)));
        } else if (result instanceof Callback) {
            // One line per invocation, its arguments shown as a list.
            for (Object[] args : ((Callback) result).calls) System.out.println(call + " -> callback " + show(Arrays.asList(args)));
        }
        for (; printed < context.events.size(); printed++) {
            Object[] event = context.events.get(printed);
            System.out.println("event " + event[0] + " " + show(event[1]));
        }
    }

    /**
     * ReadableMaps become a HashMap so their entries are shown; other values go through
     * String.valueOf, which prints null as "null".
     */
    private static String show(Object value) {
        return String.valueOf(value instanceof ReadableMap ? ((ReadableMap) value).toHashMap() : value);
    }
}
