/*
 * Tests the push notification flow end to end. It covers building and posting a notification from
 * a data bundle, and handling a tap depending on whether a React host is live, resumed or paused.
 * It also covers saving a topic operation queue to SharedPreferences and starting the messaging
 * service with result codes. Every NotificationTaskHandler shares one ReactHostHolder, which the
 * started helper hands a context. Events are observed on the context, and launches through
 * Robolectric's shadows.
 */
package notifications;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Bundle;
import app.adapters.MultiAdapter;
import app.callbacks.*;
import app.events.NotificationPresenter;
import app.intents.NotificationIntentFactory;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.wix.reactnativenotifications.core.ProxyService;
import java.util.*;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ReactHostHolder host = new ReactHostHolder();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private NotificationTaskHandler handler(String... kv) {
        Bundle bundle = new Bundle();
        // Reads the arguments as key, value pairs, so an odd count fails at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) bundle.putString(kv[i], kv[i + 1]);
        return new NotificationTaskHandler(app, bundle, host, new NotificationIntentFactory(), new NotificationPresenter());
    }

    // React Native starts the React context and hands it to the host holder.
    private ReactApplicationContext started() {
        ReactApplicationContext react = new ReactApplicationContext(app);
        ReactInstanceManager.f(new ReactInstanceManager(), new ReactInstanceEventListener[] {host}, react);
        return react;
    }

    private static String text(Notification n, String key) {
        CharSequence value = n.extras.getCharSequence(key);
        // Title and text extras may be absent, so null is passed through instead of throwing.
        return value == null ? null : value.toString();
    }

    @Test
    public void notificationShownThenOpenedAtOnceWithHostInFront() {
        NotificationTaskHandler notification = handler("title", "Hello", "body", "World", "android_channel_id", "promo");
        // Returns the id it posted under; the -1 below means nothing was posted.
        assertEquals(7, notification.showNotification(7));
        Notification shown = shadowOf(manager).getNotification(7);
        assertEquals("Hello", text(shown, Notification.EXTRA_TITLE));
        // The channel "promo" was never created, so the notification falls back to channel_01.
        assertEquals("channel_01", shown.getChannelId());
        assertTrue(shadowOf(shown.contentIntent).isActivity());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ReactActivity.class.getName(), tap.getComponent().getClassName());
        // The whole data bundle travels in the tap intent under pushNotification.
        assertEquals("World", tap.getBundleExtra("pushNotification").getString("body"));

        ReactApplicationContext react = new ReactApplicationContext(app);
        // The host is resumed before the instance is reported, so the open is emitted at once.
        react.onHostResume(null);
        ReactInstanceManager.f(new ReactInstanceManager(), new ReactInstanceEventListener[] {host}, react);
        notification.dispatchOpen();
        assertEquals("notificationOpened", react.events.get(0)[0]);
        // The event payload wraps the bundle under notification.
        assertEquals("World", ((ReadableMap) react.events.get(0)[1]).getMap("notification").getString("body"));
    }

    @Test
    public void notificationKeysChannelsAndTrampolineForOlderTargets() {
        NotificationTaskHandler none = handler("message", "no title");
        manager.createNotificationChannel(new NotificationChannel("news", "News", NotificationManager.IMPORTANCE_DEFAULT));
        // With no title or body key, nothing is posted and -1 is returned.
        assertEquals(-1, none.showNotification(1));
        assertNull(shadowOf(manager).getNotification(1));

        // With targetSdkVersion at 30, the tap goes through ProxyService instead of straight to
        // the activity as in the first test.
        app.getApplicationInfo().targetSdkVersion = 30;
        // gcm.notification.* keys are read like their plain forms, and a channel that exists is
        // kept.
        handler("gcm.notification.body", "only body", "android_channel_id", "news").showNotification(2);
        Notification bodyOnly = shadowOf(manager).getNotification(2);
        assertNull(text(bodyOnly, Notification.EXTRA_TITLE));
        assertEquals("only body", text(bodyOnly, Notification.EXTRA_TEXT));
        assertEquals("news", bodyOnly.getChannelId());
        Intent tap = shadowOf(bodyOnly.contentIntent).getSavedIntent();
        assertEquals(ProxyService.class.getName(), tap.getComponent().getClassName());
        // The pending intent must carry FLAG_IMMUTABLE.
        assertNotEquals(0, shadowOf(bodyOnly.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE);
        assertEquals("only body", tap.getBundleExtra("pushNotification").getString("gcm.notification.body"));

        // An unknown channel falls back to channel_01, even when given under the gcm.notification
        // prefix.
        handler("gcm.notification.title", "T", "gcm.notification.android_channel_id", "gone").showNotification(3);
        assertEquals("channel_01", shadowOf(manager).getNotification(3).getChannelId());
    }

    @Test
    public void tapWithNoLiveInstanceOrPausedHostOpensTheApp() {
        // Destroying the started context leaves the holder with no live instance.
        started().destroy();
        handler("title", "direct").dispatchOpen();
        // With no instance, the bundle is kept as the initial notification in the MultiAdapter
        // singleton; under the default target no activity is started.
        assertEquals("direct", MultiAdapter.getInstance().initialNotification.bundle.getString("title"));
        assertNull(shadowOf(app).getNextStartedActivity());
        app.getApplicationInfo().targetSdkVersion = 30;
        // At target 30 the same tap also launches ReactActivity, flagged launchedFromNotification.
        handler("title", "cold").dispatchOpen();
        assertEquals("cold", MultiAdapter.getInstance().initialNotification.bundle.getString("title"));
        Intent cold = shadowOf(app).getNextStartedActivity();
        assertEquals(ReactActivity.class.getName(), cold.getComponent().getClassName());
        assertTrue(cold.getBooleanExtra("launchedFromNotification", false));

        ReactApplicationContext react = started();
        react.onHostResume(null);
        react.onHostPause();
        // A paused host gets no event yet, and ReactActivity is started to bring the app forward.
        handler("title", "warm").dispatchOpen();
        assertTrue(react.events.isEmpty());
        assertEquals(ReactActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        react.onHostResume(null);
        react.onHostPause();
        react.onHostResume(null);
        // The pending open is delivered on the next resume and only once, despite the later second
        // resume.
        assertEquals(1, react.events.size());
        assertEquals("warm", ((ReadableMap) react.events.get(0)[1]).getMap("notification").getString("title"));
        react.onHostDestroy();
        // Destroying the host clears active on the holder.
        assertFalse(host.active);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void topicQueueSavedAndLoadedBack() {
        SharedPreferences prefs = app.getSharedPreferences("topics", Context.MODE_PRIVATE);
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        // The stored form is comma-terminated entries; the empty entry between a and b is dropped
        // on load.
        prefs.edit().putString("topic_operation_queue", "S!a,,U!b,").commit();
        NotificationTaskHandler queue = NotificationTaskHandler.load(prefs, executor);
        // payload is the live deque, so edits to it are what the next save writes.
        ArrayDeque<String> topics = (ArrayDeque<String>) queue.payload;
        assertEquals(List.of("S!a", "U!b"), new ArrayList<>(topics));
        topics.add("S!c");
        // Case 0 writes the deque back, with each entry followed by a comma.
        new DispatchRunnable(queue, 0).run();
        assertEquals("S!a,U!b,S!c,", prefs.getString("topic_operation_queue", null));
        assertEquals(List.of("S!a", "U!b", "S!c"), new ArrayList<>((ArrayDeque<String>) NotificationTaskHandler.load(prefs, executor).payload));
        topics.clear();
        new DispatchRunnable(queue, 0).run();
        // An empty queue is saved as an empty string, not as a missing key.
        assertEquals("", prefs.getString("topic_operation_queue", null));
        executor.shutdown();
    }

    private static Context starting(ComponentName result, RuntimeException failure) {
        // The wrapper's startService returns result or throws failure, so each outcome of the
        // starter can be driven.
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public ComponentName startService(Intent service) {
                if (failure != null) throw failure;
                return result;
            }
        };
    }

    @Test
    public void messagingServiceStartedWithResultCodes() throws Exception {
        ComponentName service = new ComponentName(app.getPackageName(), app.getPackageName() + ".Messaging");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        // The service is found through the messaging event filter, and WAKE_LOCK is granted so the
        // starter can take a wake lock.
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.google.firebase.MESSAGING_EVENT"));
        shadowOf(app).grantPermissions("android.permission.WAKE_LOCK");
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // A successful start returns -1, queues the intent in ServiceStarter and holds a wake
        // lock.
        assertEquals(-1, new SwitchCallable(app, message, 0).call());
        assertEquals(service, shadowOf(app).getNextStartedService().getComponent());
        assertSame(message, ServiceStarter.getInstance().pendingIntents.peekLast());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        // A null component from startService gives 404 and releases the wake lock.
        assertEquals(404, new SwitchCallable(starting(null, null), message, 0).call());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        // IllegalStateException maps to 402 and SecurityException to 401.
        assertEquals(402, new SwitchCallable(starting(service, new IllegalStateException()), message, 0).call());
        assertEquals(401, new SwitchCallable(starting(service, new SecurityException()), message, 0).call());
    }

    @Test
    public void intentHandledAndTaskCompletedEvenOnFailure() {
        List<Intent> handled = new ArrayList<>();
        Intent intent = new Intent("open");
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        // The handler receives the intent, and the task is completed afterwards.
        new SwitchRunnable((IntentHandler) handled::add, intent, done, 0).run();
        assertSame(intent, handled.get(0));
        assertTrue(done.getTask().isComplete());

        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        IntentHandler broken = i -> { throw new IllegalStateException("bad intent"); };
        // The handler's exception propagates out of run, yet the task is still completed
        // successfully.
        assertThrows(IllegalStateException.class, () -> new SwitchRunnable(broken, intent, failed, 0).run());
        assertTrue(failed.getTask().isSuccessful());
    }
}
