/*
 * Tests two React Native modules under Robolectric. One launches another app's entry activity or
 * rejects a promise; the other answers storage queries and forwards system broadcasts as
 * JavaScript events. install fakes package manager entries, idling the main looper flushes posted
 * work, and results are read from the Promise, the Callback and the context's events list.
 */
package modules;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.*;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.calrotor.RNOpenApplicationModule;
import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.*;
import com.prinobex.ListenerModule;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ReactApplicationContext react = new ReactApplicationContext(app);

    private void install(String pkg, String category) {
        // Each fake app gets one activity named pkg plus ".Main".
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        // The filter pairs ACTION_MAIN with the given category, and launch resolution depends on
        // both.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private Promise open(String pkg) {
        Promise promise = new Promise();
        new RNOpenApplicationModule(react).openApplication(pkg, promise);
        // Idling runs whatever openApplication posted to the main thread, so the promise is
        // settled by the time it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return promise;
    }

    @Test
    public void openApplicationLaunchesOrRejects() throws Exception {
        install("com.example.tv", Intent.CATEGORY_LEANBACK_LAUNCHER);
        // Opening the app's own package starts ReactActivity with FLAG_ACTIVITY_NEW_TASK as its
        // only flag.
        assertEquals(false, open(app.getPackageName()).rejected);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ReactActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        // A package whose only entry is in the leanback launcher category still resolves, to its
        // .Main activity.
        assertEquals(false, open("com.example.tv").rejected);
        assertEquals("com.example.tv.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Promise missing = open("com.example.none");
        // An unmatched package rejects with NO_INTENT and starts nothing.
        assertEquals("NO_INTENT", missing.code);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void listenerModuleReportsToJavaScript() {
        ListenerModule module = new ListenerModule(react);
        Callback result = new Callback();
        // Read-only mounted storage counts as absent; only MEDIA_MOUNTED reports true.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        module.isSdPresent(result);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        module.isSdPresent(result);
        assertEquals(false, result.calls.get(0)[0]);
        assertEquals(true, result.calls.get(1)[0]);

        module.listen();
        // The package name is taken from the package: scheme data, without the scheme.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.app")));
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // The receivers run on the main looper, so both events appear only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, react.events.size());
        assertEquals("packageChange", react.events.get(0)[0]);
        ReadableMap change = (ReadableMap) react.events.get(0)[1];
        assertEquals(Intent.ACTION_PACKAGE_ADDED, change.getString("action"));
        assertEquals("com.example.app", change.getString("packageName"));
        assertEquals("localeChange", react.events.get(1)[0]);
        // The locale event carries the default locale as a language tag rather than as a map.
        assertEquals(Locale.getDefault().toLanguageTag(), react.events.get(1)[1]);
    }
}
