/*
 * Tests background runnables. DispatchRunnable's integer picks the action: the expiry check of a
 * stored app set id, draining a queue worker, running a deferred call, or draining a loader's
 * tasks. The file also covers a connectivity monitor that repeats a broadcast while its flag is
 * set, and a billing connection that gives up after a timeout. Delayed work is posted to the
 * paused main looper, which idle advances in virtual time.
 */
package background;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import app.ads.AdLoaderHelper;
import app.connection.StreamInfo;
import app.loader.LoaderTask;
import app.deferred.DeferredCall;
import app.network.ConnectivityMonitor;
import app.queue.QueueWorker;
import app.task.DispatchRunnable;
import billing.BillingConnection;
import billing.BillingOutcome;
import com.google.android.gms.internal.appset.zzl;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BackgroundRunnablesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Moves the main looper's clock forward and runs any delayed tasks that fall due within that
     * time.
     */
    private static void idle(long seconds) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Stores an id with a last-used time the given number of days in the past, then runs the
     * expiry check (selector 0), which removes both entries once they are too old.
     */
    private SharedPreferences storeAged(long days) {
        SharedPreferences prefs = zzl.a(app);
        prefs.edit().putString("app_set_id", "id").putLong("app_set_id_last_used_time", System.currentTimeMillis() - days * 86_400_000L).commit();
        new DispatchRunnable(new zzl(app), 0).run();
        return prefs;
    }

    @Test
    public void appSetIdExpiresAfter390Days() {
        // 389 days keeps the id and 391 removes it, so the limit lies between the two.
        assertTrue(storeAged(389).contains("app_set_id"));
        SharedPreferences prefs = storeAged(391);
        assertFalse(prefs.contains("app_set_id"));
        assertFalse(prefs.contains("app_set_id_last_used_time"));
        // An id without a last-used time is left in place by the check.
        prefs.edit().putString("app_set_id", "id").commit();
        new DispatchRunnable(new zzl(app), 0).run();
        assertTrue(prefs.contains("app_set_id"));
    }

    @Test
    public void queueWorkerAndDeferredCall() {
        QueueWorker worker = new QueueWorker();
        List<String> done = new ArrayList<>();
        worker.queue.add(() -> done.add("a"));
        worker.queue.add(() -> {
            done.add("b");
            // Setting stopped inside a task ends the drain after that task, so c never runs.
            worker.stopped = true;
        });
        worker.queue.add(() -> done.add("c"));
        new DispatchRunnable(worker, 1).run();
        assertEquals(List.of("a", "b"), done);

        // The exception thrown by the deferred call does not escape run, so the test goes on.
        new DispatchRunnable(new DeferredCall(() -> {
            done.add("deferred");
            throw new IllegalStateException();
        }), 5).run();
        assertEquals("deferred", done.get(2));

        AdLoaderHelper loader = new AdLoaderHelper();
        loader.pendingTasks.add((LoaderTask) () -> done.add("load"));
        // Selector 99 runs the pending loader tasks and leaves both task collections empty.
        new DispatchRunnable(loader, 99).run();
        assertEquals("load", done.get(3));
        assertTrue(loader.pendingTasks.isEmpty() && loader.activeTasks.isEmpty());
    }

    @Test
    public void connectivityMonitorRebroadcastsWhileMonitoring() {
        ConnectivityMonitor monitor = new ConnectivityMonitor(app);
        // With isMonitoring false, the check sends nothing.
        monitor.checkRunnable.run();
        assertTrue(Shadows.shadowOf(app).getBroadcastIntents().isEmpty());
        monitor.isMonitoring = true;
        // While monitoring, the check broadcasts and reposts itself, giving two intents within 10
        // seconds; after the flag is cleared, 30 more seconds add none.
        monitor.checkRunnable.run();
        idle(10);
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertEquals("com.amazon.tv.networkmonitor.CONNECTIVITY_CHECK", sent.get(0).getAction());
        monitor.isMonitoring = false;
        idle(30);
        assertEquals(2, Shadows.shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void billingServiceTimeout() {
        BillingConnection connection = new BillingConnection();
        BillingOutcome[] setup = new BillingOutcome[1];
        // startConnection schedules a 5000 ms timeout, and the state is 1 while it is pending.
        connection.startConnection(r -> setup[0] = r, 5000);
        connection.service = new Object();
        assertEquals(1, connection.connectionState);
        // When the timeout fires, the callback gets SERVICE_TIMEOUT, the state returns to 0, the
        // service is dropped and an event of type 24 with reason 6 is recorded.
        idle(5);
        assertSame(StreamInfo.SERVICE_TIMEOUT, setup[0]);
        assertEquals(0, connection.connectionState);
        assertNull(connection.service);
        assertEquals(24, connection.events.get(0).type);
        assertEquals(6, connection.events.get(0).reason);
        setup[0] = null;
        connection.startConnection(r -> setup[0] = r, 5000);
        // Closing before the timeout sets the state to 3, and the timeout then reports nothing.
        connection.close();
        idle(5);
        assertEquals(3, connection.connectionState);
        assertNull(setup[0]);
    }
}
