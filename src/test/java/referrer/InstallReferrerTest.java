/*
 * Checks the install-referrer helper and the classes around it: a referrer stored through a
 * listener, the client dropped on disconnect, a reflective proxy handler and referrer record
 * parsing. Tests choose the referrer through a static field on ReferrerClient, build a helper,
 * then wait for its executor and the main looper to settle before asserting.
 */
package referrer;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.callbacks.ReferrerRecord;
import app.install.InstallReferrerHelper;
import app.install.ReflectiveInvocationHandler;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {
    private static InstallReferrerHelper connect(String storeReferrer) throws Exception {
        // Set before the helper is built; a null value makes the test expect nothing stored.
        ReferrerClient.storeReferrer = storeReferrer;
        InstallReferrerHelper helper = new InstallReferrerHelper(RuntimeEnvironment.getApplication());
        settle(helper);
        return helper;
    }

    /**
     * Waits for an empty task so earlier executor work has run, idles the main looper for
     * callbacks posted there, then waits again for work those callbacks queued; each wait throws
     * TimeoutException after five seconds.
     */
    private static void settle(InstallReferrerHelper helper) throws Exception {
        helper.executor.submit(() -> {}).get(5, SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        helper.executor.submit(() -> {}).get(5, SECONDS);
    }

    @Test
    public void referrerStoredThroughProxyListener() throws Exception {
        InstallReferrerHelper helper = connect("utm_source=store");
        // After a successful read the value sits in prefs under installReferrer and the client is
        // no longer connected.
        assertEquals("utm_source=store", helper.prefs.getString("installReferrer", null));
        assertFalse(((ReferrerClient) helper.client).connected);
    }

    @Test
    public void failedSetupStoresNothingAndDisconnectDropsClient() throws Exception {
        InstallReferrerHelper helper = connect(null);
        assertNull(helper.prefs.getString("installReferrer", null));
        ((ReferrerListener) helper.listener).onInstallReferrerServiceDisconnected();
        settle(helper);
        assertNull(helper.client);
    }

    @SuppressWarnings("unchecked")
    private static Callable<String> forward(Callable<String> target) {
        return (Callable<String>) Proxy.newProxyInstance(Callable.class.getClassLoader(), new Class[] {Callable.class},
                new ReflectiveInvocationHandler(target, 1));
    }

    @Test
    public void forwardingHandlerCallsTargetAndRethrowsItsException() throws Exception {
        assertEquals("answer", forward(() -> "answer").call());
        IOException boom = new IOException("boom");
        // The very same exception instance must come out, not a wrapper around it.
        assertSame(boom, assertThrows(IOException.class, () -> forward(() -> { throw boom; }).call()));
    }

    @Test
    public void referrerRecordParsing() {
        // Full JSON fills all three fields; a plain string becomes the token alone with timestamp
        // 0 and no version, while empty input, JSON with only a token and malformed JSON all give
        // null.
        ReferrerRecord json = ReferrerRecord.parse("{\"timestamp\":5,\"token\":\"t\",\"appVersion\":\"1.2\"}");
        assertEquals(5L, json.timestamp);
        assertEquals("t", json.token);
        assertEquals("1.2", json.appVersion);
        ReferrerRecord bare = ReferrerRecord.parse("token-only");
        assertEquals("token-only", bare.token);
        assertEquals(0L, bare.timestamp);
        assertNull(bare.appVersion);
        assertNull(ReferrerRecord.parse(""));
        assertNull(ReferrerRecord.parse("{\"token\":\"t\"}"));
        assertNull(ReferrerRecord.parse("{bad"));
    }
}
