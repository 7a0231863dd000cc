/*
 * Robolectric tests for runnables that pick an action by integer code and apply it to UI objects.
 * They cover remeasuring a layout, showing the soft keyboard, posting an action to the main
 * looper, completing a result holder, cancelling an HTTP call, and sending key events to React.
 * They also dispatch process lifecycle events and deliver activity results to a registry.
 */
package ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.util.Pair;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.bridge.wrappers.DeferredCallbackRunnable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.callbacks.*;
import app.keyevent.KeyEventRunnable;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.github.kevinejohn.keyevent.KeyEventModule;
import java.util.ArrayList;
import java.util.List;
import okhttp3.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UiRunnablesTest {
    @Test
    public void relayoutKeyboardAndDeferredActions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MeasuredLayoutView view = new MeasuredLayoutView(activity);
        View child = new View(activity);
        child.setMinimumHeight(40);
        view.addView(child);
        // Bounds become 100×10; code 3 remeasures the children to exactly these bounds, so the
        // child gets height 10 despite its minimum of 40.
        view.layout(0, 0, 100, 10);
        new DispatchRunnable(view, 3).run();
        assertEquals(100, child.getMeasuredWidth());
        assertEquals(10, child.getMeasuredHeight());
        // With wrapHeight the child takes its own 40, while the parent keeps the 10 from its last
        // layout.
        view.wrapHeight = true;
        new DispatchRunnable(view, 3).run();
        assertEquals(40, child.getMeasuredHeight());
        assertEquals(10, view.getHeight());

        View input = new View(activity);
        activity.setContentView(input);
        // Code 18 requests soft input for a view attached to the activity; the shadow input
        // manager reports it as shown.
        new DispatchRunnable(input, 18).run();
        assertTrue(Shadows.shadowOf((InputMethodManager) activity.getSystemService("input_method")).isSoftInputVisible());

        List<String> ran = new ArrayList<>();
        // Code 5 posts through the executor's main-looper handler, so the action runs only once
        // the looper is idled.
        new DispatchRunnable(new ActionWrapper(new TaskExecutor(new Handler(Looper.getMainLooper())), () -> ran.add("action")), 5).run();
        assertTrue(ran.isEmpty());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("action"), ran);

        ResultHolder holder = new ResultHolder(new Intent("x"));
        new DispatchRunnable(holder, 1).run();
        assertTrue(holder.resultSource.getTask().isSuccessful());

        // The call is never executed; code 6 cancels it directly.
        Call call = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:9/").build());
        new DispatchRunnable(call, 6).run();
        assertTrue(call.isCanceled());

        ReactApplicationContext react = new ReactApplicationContext(activity);
        KeyEventModule keys = new KeyEventModule(react);
        // Action 0 sends onKeyDown and action 5 sends onKeyUp, recorded in the order emitted.
        new KeyEventRunnable(keys, new WritableMap(), 0).run();
        new KeyEventRunnable(keys, new WritableMap(), 5).run();
        assertEquals("onKeyDown", react.events.get(0)[0]);
        assertEquals("onKeyUp", react.events.get(1)[0]);
    }

    @Test
    public void processLifecycleAndActivityResults() {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        owner.c = 0;
        owner.d = 1;
        owner.e = false;
        // With d at 1, code 19 dispatches nothing.
        new DispatchRunnable(owner, 19).run();
        assertTrue(owner.h.events.isEmpty());
        owner.d = 0;
        owner.f = false;
        // With d at 0 and f false, code 19 dispatches ON_PAUSE then ON_STOP and sets f.
        new DispatchRunnable(owner, 19).run();
        assertEquals(List.of(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), owner.h.events);
        assertTrue(owner.f);

        ActivityResultRegistry registry = new ActivityResultRegistry();
        // Code 2 stores the synchronous result under request code 7.
        new DeferredCallbackRunnable(registry, 7, new ActivityResultContract.SynchronousResult<>("ok"), 2).run();
        assertEquals("ok", registry.results.get(7));
        IntentSender.SendIntentException error = new IntentSender.SendIntentException();
        new DeferredCallbackRunnable(registry, 8, error, 3).run();
        // Code 3 turns a send failure into result code 0 with an intent that carries the exception
        // under the contract's extra key.
        Pair<Integer, Intent> sent = (Pair<Integer, Intent>) registry.results.get(8);
        assertEquals(0, (int) sent.first);
        assertSame(error, sent.second.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));
    }
}
