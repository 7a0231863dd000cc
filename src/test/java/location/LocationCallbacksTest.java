/*
 * Exercises the fused-location callbacks against one shared module, API client and React context.
 * The tests check how location results, availability changes, status results, settings successes
 * and timeouts turn into promise outcomes, emitted events or registration changes. Each test
 * builds its callbacks directly and drives them by hand, advancing Robolectric's main looper only
 * where a timeout matters. Promises are inspected afterwards through their value, settled, code
 * and message fields.
 */
package location;

import static org.junit.Assert.*;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import app.location.*;
import app.model.MultiTaskCallback;
import app.task.DispatchRunnable;
import app.tasks.ClientTask;
import com.facebook.react.bridge.*;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.mustansirzia.fused.FusedLocationModule;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import notifications.NotificationTaskHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LocationCallbacksTest {
    /**
     * The context records emitted events in order in events, and the listener check reads index 0,
     * so the change listener must be the first thing in the test to emit.
     */
    private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    /**
     * A single client object is shared by the module and every callback, so the disconnect caused
     * by a status callback shows up on apiClient.
     */
    private final zabe apiClient = new zabe();
    private final FusedLocationModule module = new FusedLocationModule(context, apiClient);

    /**
     * Builds a location with only latitude set; every assertion keys on latitude to tell results
     * apart.
     */
    private static Location at(double latitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        return location;
    }

    @Test
    public void callbacksReachTheModule() {
        Promise last = new Promise();
        // With two locations in the result, the promise resolves with the last one: latitude 2,
        // not 1.
        new FusedLocationUpdateCallback(module, last, apiClient).onLocationResult(new LocationResult(List.of(at(1), at(2))));
        assertEquals(2.0, ((ReadableMap) last.value).getDouble("latitude"), 0);
        Promise empty = new Promise();
        // An empty result still resolves the promise, with a map that has no latitude key, rather
        // than rejecting it.
        new FusedLocationUpdateCallback(module, empty, apiClient).onLocationResult(new LocationResult(List.of()));
        assertFalse(((ReadableMap) empty.value).hasKey("latitude"));

        Promise available = new Promise();
        FusedLocationUpdateCallback once = new FusedLocationUpdateCallback(module, available, apiClient);
        // An availability of 999 neither settles the promise nor removes the callback, so the same
        // callback can still take the later result.
        once.onLocationAvailability(new LocationAvailability(999));
        assertFalse(available.settled);
        assertFalse(LocationServices.b.removed.contains(once));
        // The first result both resolves with latitude 4 and puts once into the removed
        // collection, so the callback is removed only after it delivers a result.
        once.onLocationResult(new LocationResult(List.of(at(4))));
        assertEquals(4.0, ((ReadableMap) available.value).getDouble("latitude"), 0);
        assertTrue(LocationServices.b.removed.contains(once));
        Promise unavailable = new Promise();
        // An availability of 1000 rejects at once with code FUSED_LOCATION.
        new FusedLocationUpdateCallback(module, unavailable, apiClient).onLocationAvailability(new LocationAvailability(1000));
        assertEquals("FUSED_LOCATION", unavailable.code);

        // The change listener emits a fusedLocation event through the context instead of settling
        // a promise.
        new FusedLocationChangeListener(module).onLocationChanged(at(3));
        assertEquals("fusedLocation", context.events.get(0)[0]);
        assertEquals(3.0, ((ReadableMap) context.events.get(0)[1]).getDouble("latitude"), 0);

        Promise ok = new Promise(), failed = new Promise();
        // ok resolves with true, failed rejects with the status message "no", and the shared
        // client ends up disconnected.
        new FusedLocationStatusCallback(module, ok).onResult(Status.g);
        new FusedLocationStatusCallback(module, failed).onResult(new Status(8, "no", null, null));
        assertEquals(true, ok.value);
        assertEquals("no", failed.message);
        assertTrue(apiClient.disconnected);
    }

    @Test
    public void settingsStartUpdatesUntilTheTimeout() {
        FusedLocationProviderClient provider = new FusedLocationProviderClient(context);
        List<Object> seen = new ArrayList<>();
        LocationResult result = new LocationResult(List.of());
        // The listener lambda records only the error type and the callback records results, so
        // seen keeps both kinds in the order they arrive.
        FusedLocationClient fused = new FusedLocationClient((client, type, message) -> seen.add(type), provider, new LocationCallback() {
            public void onLocationResult(LocationResult r) { seen.add(r); }
        }, 1000);
        // Each onSuccess starts an attempt on fused; the first attempt is answered by a result,
        // the second is left to run out.
        MultiTaskCallback settingsOk = new MultiTaskCallback(fused, 3);
        settingsOk.onSuccess(new LocationSettingsResponse());
        fused.locationCallback.onLocationResult(result);
        // A result arrived before the idle, so a second of waiting records no TIMEOUT.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(result), seen);
        settingsOk.onSuccess(new LocationSettingsResponse());
        // With no result this time, one second is enough for the listener to get TIMEOUT and for
        // the provider to hold no callbacks.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(result, LocationErrorType.TIMEOUT), seen);
        assertTrue(provider.callbacks.isEmpty());

        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        android.location.LocationListener updates = location -> { };
        // Registers a real LocationManager listener so that the run below can be shown to remove
        // it.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, updates, Looper.getMainLooper());
        FrameworkLocationClient framework = new FrameworkLocationClient(fused.listener, manager, updates);
        // Case 19 on the framework client reports one more entry to fused.listener and unregisters
        // updates from the manager.
        new DispatchRunnable(framework, 19).run();
        assertEquals(3, seen.size());
        assertTrue(Shadows.shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void lastLocationAndUpdateRegistration() {
        FusedLocationProviderClient provider = new FusedLocationProviderClient(context);
        zzaz service = new zzaz();
        service.last = at(5);
        TaskCompletionSource<Object> lastLocation = new TaskCompletionSource<>();
        // Case 0 completes the task with the service's last location, the very same object.
        new MultiTaskCallback(provider, 0).accept(service, lastLocation);
        assertSame(service.last, lastLocation.getTask().getResult());

        LocationRequestHolder holder = new LocationRequestHolder();
        LocationCallback callback = new LocationCallback() { };
        zzba request = new zzba();
        ListenerHolder<LocationCallback> listener = new ListenerHolder<>(callback);
        TaskCompletionSource<Void> registered = new TaskCompletionSource<>();
        // Registration must store the request under its listener holder and complete the task
        // successfully.
        new NotificationTaskHandler(provider, holder, callback, request, listener, 0).accept(service, registered);
        assertSame(request, service.e.requests.get(listener));
        assertTrue(registered.getTask().isSuccessful());

        // The callback is registered first so that the refusal below has something to remove.
        provider.requestLocationUpdates(callback);
        TaskCompletionSource<Void> refused = new TaskCompletionSource<>();
        // A failing status of 13 makes the ClientTask clean up: the holder is marked removed, the
        // provider drops the callback and the refused task fails.
        new LocationTaskCallback(refused, new ClientTask(provider, holder, callback, 13)).onResult(new Status(13, "error", null, null));
        assertTrue(holder.removed);
        assertTrue(provider.callbacks.isEmpty());
        assertFalse(refused.getTask().isSuccessful());
    }
}
