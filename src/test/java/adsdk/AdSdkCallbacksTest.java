/*
 * Tests small runnables and callback wrappers that forward stored arguments to ad, web view, XML
 * parsing and debugger targets. The integer passed last to most constructors picks which call is
 * made with which stored value. Fakes record what they receive in fields such as published, sent,
 * got and events, and the assertions read those fields back. Static state (c_2.a, g.dispatched) is
 * set or cleared around its use so results do not depend on other tests.
 */
package adsdk;

import static org.junit.Assert.*;

import android.util.Xml;
import android.webkit.WebView;
import app.bridge.AdDebuggerCallback;
import app.bridge.wrappers.*;
import app.callbacks.MultiDispatcher;
import app.callbacks.SwitchRunnable;
import app.requests.LoadRequest;
import com.facebook.react.bridge.WritableMap;
import com.iab.omid.library.inmobi.adsession.a;
import com.iab.omid.library.inmobi.internal.c_2;
import com.iab.omid.library.inmobi.walking.async.e;
import com.inmobi.ads.*;
import com.inmobi.media.*;
import com.reactnativecommunity.webview.g;
import com.reactnativecommunity.webview.h_2;
import events.ViewEvent;
import java.io.StringReader;
import java.util.*;
import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;
import serial.io.BackgroundTask;

@RunWith(RobolectricTestRunner.class)
public class AdSdkCallbacksTest {
    @Test
    public void omidStateGoesOnlyToSessionsInTheKeySet() throws Exception {
        // Collects the completion callbacks, which receive the task itself.
        List<Object> done = new ArrayList<>();
        JSONObject state = new JSONObject().put("v", 1);
        // With no registry in c_2.a, the task still completes and reports to its callback, but it
        // publishes to no session.
        c_2.a = null;
        e task = new e(done::add, new HashSet<>(List.of("k1")), state, 7L);
        // doInBackground is run synchronously and its result is handed to onPostExecute, the same
        // order the async framework would use.
        task.onPostExecute(task.doInBackground());
        assertEquals(List.of(task), done);
        c_2 registry = new c_2();
        a s1 = new a("k1"), s2 = new a("k2"), s3 = new a("k3");
        // Sessions keyed k1 to k3; only sessions whose key is in the task's set receive the state.
        registry.sessions.addAll(List.of(s1, s2, s3));
        c_2.a = registry;
        // The finally block restores the static registry even if the task throws, so it cannot
        // leak into later tests.
        try {
            task = new e(done::add, new HashSet<>(List.of("k1", "k3")), state, 7L);
            task.onPostExecute(task.doInBackground());
        } finally {
            c_2.a = null;
        }
        // Each published entry is the state's JSON text followed by the timestamp. s2's key is not
        // in the set, so it gets nothing, and the callback ran once per task.
        assertArrayEquals(new Object[] {"{\"v\":1}", 7L}, s1.published.get(0));
        assertEquals(1, s3.published.size());
        assertTrue(s2.published.isEmpty());
        assertEquals(2, done.size());
    }

    @Test
    public void webViewMessageGoesAsOnMessageOrViewEvent() {
        // The view's id becomes the viewId of the dispatched event.
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        view.setId(42);
        g owner = new g(), target = new g();
        // With owner.g set and owner.h null, the message is dispatched as a ViewEvent carrying it
        // under data, and target is not called.
        owner.g = new h_2();
        // dispatched is static, so it is cleared before counting.
        g.dispatched.clear();
        new BackgroundTask(view, "hi", target, owner, 5).run();
        ViewEvent event = g.dispatched.get(0);
        assertEquals(42, event.viewId);
        assertEquals("hi", event.data.getString("data"));
        assertTrue(target.sent.isEmpty());
        // Once owner.h is non-null, the message goes to target as an onMessage event whose map
        // holds it under data.
        owner.h = new Object();
        new BackgroundTask(view, "yo", target, owner, 5).run();
        assertEquals("onMessage", target.sent.get(0)[0]);
        assertEquals("yo", ((WritableMap) target.sent.get(0)[1]).getString("data"));
        // With owner.g null, nothing is sent on either path, so both counts stay at one.
        owner.g = null;
        new BackgroundTask(view, "no", target, owner, 5).run();
        assertEquals(1, target.sent.size());
        assertEquals(1, g.dispatched.size());
    }

    /**
     * Wraps the fragment in an Ad root and advances twice, first to the Ad start tag and then to
     * the fragment's start tag, where the suppliers expect the parser to be.
     */
    private static XmlPullParser at(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<Ad>" + xml + "</Ad>"));
        parser.next();
        parser.next();
        return parser;
    }

    @Test
    public void xmlSuppliersParseMarkup() throws Exception {
        Fl fl = new Fl();
        String media = "<MediaFile type=\"video/mp4\"> http://m/1.mp4 </MediaFile>";
        Ref.ObjectRef<Object> type = new Ref.ObjectRef<>(), url = new Ref.ObjectRef<>(), name = new Ref.ObjectRef<>(), value = new Ref.ObjectRef<>();
        // Selector 0 returns the type attribute; selector 1 stores the element text in the ref,
        // trimmed of its surrounding spaces.
        assertEquals("video/mp4", new XmlFieldParseSupplier(at(media), fl, type, 0).invoke());
        new XmlFieldParseSupplier(at(media), fl, url, 1).invoke();
        assertEquals("http://m/1.mp4", url.element);

        // The two constructor orders fill the refs differently: here name gets the tag and value
        // gets the text, while in the next call first gets the text and second the tag.
        new XmlPairParseSupplier(at(media), name, fl, value).invoke();
        assertEquals(List.of("MediaFile", "http://m/1.mp4"), List.of(name.element, value.element));
        Ref.ObjectRef<Object> first = new Ref.ObjectRef<>(), second = new Ref.ObjectRef<>();
        new XmlPairParseSupplier(at(media), fl, first, second).invoke();
        assertEquals(List.of("http://m/1.mp4", "MediaFile"), List.of(first.element, second.element));

        ArrayList<Object> list = new ArrayList<>(), names = new ArrayList<>();
        Ref.BooleanRef found = new Ref.BooleanRef();
        // This overload sets found, records the tag name in names and appends the text to list,
        // which is why list already holds the media URL afterwards.
        new XmlListParseSupplier(at(media), fl, list, found, names).invoke();
        assertTrue(found.element);
        assertEquals(List.of("MediaFile"), names);
        Ref.ObjectRef<Object> state = new Ref.ObjectRef<>(), hint = new Ref.ObjectRef<>();
        // The other overload stores the tag name and text in its two refs and appends the text to
        // the same list.
        new XmlListParseSupplier(at("<Impression>http://i</Impression>"), fl, state, hint, list).invoke();
        assertEquals(List.of("Impression", "http://i"), List.of(state.element, hint.element));
        assertEquals(List.of("http://m/1.mp4", "http://i"), list);

        Ref.IntRef count = new Ref.IntRef();
        // Selector 1 returns the element text as an int; selector 0 appends the text to the given
        // list.
        assertEquals(12, new ParseTaskSupplier(at("<Duration>12</Duration>"), fl, count, 1).invoke());
        ArrayList<Object> urls = new ArrayList<>();
        ParseTaskSupplier read = new ParseTaskSupplier(at("<Tracking>http://t</Tracking>"), fl, urls, 0);
        // Selector 2 runs the wrapped supplier read, which appends the Tracking text to urls.
        new ParseTaskSupplier(read, new M0(), new Eg(), 2).invoke();
        assertEquals(List.of("http://t"), urls);
    }

    @Test
    public void inMobiWrappersKeepArgumentSlots() {
        ci unit = new ci();
        a2_2 machine = new a2_2();
        // The call order differs from the constructor order: machine receives unit and then 3.
        new DeferredCallbackRunnable(machine, 3, unit, 0).run();
        assertArrayEquals(new Object[] {unit, 3}, machine.got);
        ja loader = new ja();
        // The three-argument form passes unit and 4 to loader.
        new DeferredCallbackRunnable(unit, loader, 4).run();
        assertArrayEquals(new Object[] {unit, 4}, loader.got);
        com.applovin.exoplayer2.d.g listener = new com.applovin.exoplayer2.d.g();
        // Selector 7 delivers 5 to the listener, which records it as its only event.
        new DeferredCallbackRunnable(new com.applovin.exoplayer2.d.g.a(0), listener, 5, 7).run();
        assertEquals(List.of(5), listener.events);
        com.applovin.exoplayer2.l.p.a<Object> l1 = x -> {}, l2 = x -> {};
        List<Object> told = new ArrayList<>();
        // Selector 8 hands each listener in the set to the action in iteration order;
        // CopyOnWriteArraySet keeps insertion order, so told is l1 then l2.
        new DeferredCallbackRunnable(new CopyOnWriteArraySet<>(List.of(l1, l2)), (com.applovin.exoplayer2.l.p.a<Object>) told::add, 1, 8).run();
        assertEquals(List.of(l1, l2), told);

        Hc bridge = new Hc();
        InMobiAdRequestStatus status = new InMobiAdRequestStatus("no fill");
        InMobiNative ad = new InMobiNative();
        // Selector 1 passes the stored status and then the invoke argument to the bridge; selector
        // 3 pairs the stored event with the argument in the same way.
        new CallbackFunction(bridge, status, 1).invoke(ad);
        assertArrayEquals(new Object[] {status, ad}, bridge.got);
        va holder = new va();
        Ff event = new Ff();
        new CallbackFunction(holder, event, 3).invoke(unit);
        assertArrayEquals(new Object[] {event, unit}, holder.got);
        // Returns the map's value for the key given to invoke, here x.
        assertEquals("x", new IndexSearchFunction(new Ua("a{k}"), 0).invoke("k", Map.of("k", "x")));
    }

    @Test
    public void switchRunnableForwardsSlotsInOrder() {
        l1 runner = new l1();
        Dk listener = new Dk();
        InMobiAdRequestStatus status = new InMobiAdRequestStatus("timeout");
        // Selector 3 calls the listener with the runner and the status.
        new SwitchRunnable(runner, listener, status, 3).run();
        assertArrayEquals(new Object[] {runner, status}, listener.got);
        LoadRequest request = new LoadRequest();
        List<Object> loaded = new ArrayList<>();
        kotlin.jvm.functions.Function1<LoadRequest, Unit> done = r -> { loaded.add(r); return Unit.INSTANCE; };
        // Selector 8 passes the request to the Kotlin callback.
        new SwitchRunnable(runner, request, done, 8).run();
        assertEquals(List.of(request), loaded);
        va holder = new va();
        ci unit = new ci();
        // Selector 10 gives holder the unit and the string.
        new SwitchRunnable(unit, holder, "shown", 10).run();
        assertArrayEquals(new Object[] {unit, "shown"}, holder.got);
        com.applovin.exoplayer2.d.g drm = new com.applovin.exoplayer2.d.g();
        Exception error = new Exception("drm");
        // Selector 19 delivers the exception to the listener's events.
        new SwitchRunnable(new com.applovin.exoplayer2.d.g.a(0), drm, error, 19).run();
        assertEquals(List.of(error), drm.events);
    }

    @Test
    public void appLovinDebuggerAndDispatcherSlots() {
        com.applovin.impl.mediation.debugger.ui.d.c_2 cell = new com.applovin.impl.mediation.debugger.ui.d.c_2();
        com.applovin.impl.mediation.debugger.b.a.a unit = new com.applovin.impl.mediation.debugger.b.a.a();
        com.applovin.impl.mediation.debugger.b.a.b_2 network = new com.applovin.impl.mediation.debugger.b.a.b_2();
        com.applovin.impl.sdk.o_2 sdk = new com.applovin.impl.sdk.o_2();
        com.applovin.mediation.MaxDebuggerAdUnitDetailActivity activity = new com.applovin.mediation.MaxDebuggerAdUnitDetailActivity();
        // onActivityCreated passes the four stored values and the new activity to the static shown
        // record. onClick below passes its three stored values and then the item and cell to the
        // screen.
        new AdDebuggerCallback(cell, unit, network, sdk).onActivityCreated(activity);
        assertArrayEquals(new Object[] {cell, unit, network, sdk, activity}, com.applovin.impl.mediation.debugger.ui.a.a.shown);
        com.applovin.impl.mediation.debugger.ui.a.a screen = new com.applovin.impl.mediation.debugger.ui.a.a();
        com.applovin.impl.mediation.debugger.ui.d.a item = new com.applovin.impl.mediation.debugger.ui.d.a();
        new AdDebuggerCallback(screen, sdk, unit, network).onClick(item, cell);
        assertArrayEquals(new Object[] {sdk, unit, network, item, cell}, screen.clicked);

        // The selector picks which check evaluate applies to the count and four characters: 27
        // rejects M, M, O, C and 0 accepts C, I, P, A.
        assertFalse(new MultiDispatcher(27).evaluate(3, 'M', 'M', 'O', 'C'));
        assertTrue(new MultiDispatcher(0).evaluate(3, 'C', 'I', 'P', 'A'));
    }
}
