/*
 * Checks silent sign-in against a saved account, plus a profile update handler, all on plain
 * objects under Robolectric. signIn builds a client for the requested scopes and mode, runs the
 * dispatcher synchronously and returns the promise it settled. The profile test traces which
 * values reach the user and the callback token.
 */
package signin;

import static org.junit.Assert.*;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import app.task.DispatchRunnable;
import com.facebook.react.bridge.Promise;
import com.google.android.gms.auth.api.signin.*;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.zabe;
import com.reactnativegooglesignin.RNGoogleSigninModule;
import java.util.List;

import com.google.android.gms.internal.firebase_auth_api.*;
import notifications.NotificationTaskHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SilentSignInTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private Promise signIn(List<String> scopes, int mode) {
        Promise promise = new Promise();
        GoogleSignInClient client = new GoogleSignInClient(app, new GoogleSignInOptions(null, scopes, false, false, null), new zabe(), mode);
        // Runs on the calling thread, so the promise is already resolved or rejected on return.
        new DispatchRunnable(new RNGoogleSigninModule(client, promise), 16).run();
        return promise;
    }

    @Test
    public void silentSignInReusesOnlyAnEligibleSavedAccount() {
        zbn store = zbn.a(app);
        store.c = new GoogleSignInOptions(null, List.of("email", "profile"), false, false, null);
        // Seconds since the epoch, the base for the account values below.
        long now = System.currentTimeMillis() / 1000;
        store.b = new GoogleSignInAccount("me@example.com", now + 3600);
        // With now + 3600 and a scope the saved options hold, the request resolves with the
        // account's email.
        assertEquals("me@example.com", signIn(List.of("email"), 3).value);
        // Asking for a scope the saved options lack is rejected with status 4.
        Promise extraScope = signIn(List.of("drive"), 0);
        assertTrue(extraScope.rejected);
        assertEquals(4, ((ApiException) extraScope.error).status.b);
        // With only now + 200 the same email request is rejected with status 4 as well.
        store.b = new GoogleSignInAccount("me@example.com", now + 200);
        Promise expired = signIn(List.of("email"), 3);
        assertEquals(4, ((ApiException) expired.error).status.b);
    }

    @Test
    public void profileUpdateCopiesFieldsAndClearsListedOnes() {
        zzaao account = new zzaao();
        account.e = "me@example.com";
        account.h = "new-photo";
        account.f = "hash";
        account.i.d.add("PHOTO_URL");
        zzzr user = new zzzr();
        user.f = "Old Name";
        user.g = "old-photo";
        zzaap response = new zzaap();
        response.e = "access";
        response.f = "refresh";
        response.g = 60L;
        zzxa callback = new zzxa();
        zzzy token = new zzzy("r0", "a0", 1L, "Bearer");
        // Because PHOTO_URL is listed, user.g ends up null even though account.h holds a new
        // value; the email reaches user.d, while user.f keeps its old value.
        new NotificationTaskHandler(account, user, callback, token, null, 0).i(response);
        assertEquals("me@example.com", user.d);
        assertEquals("Old Name", user.f);
        assertNull(user.g);
        assertEquals("cmVkYWN0ZWQ=\n", user.i);
        assertTrue(user.h.c.isEmpty());
        assertSame(user, callback.user);
        // The callback gets a new token with the refresh and access values from the response and
        // the type from the old token.
        assertEquals("refresh", callback.token.a);
        assertEquals("access", callback.token.b);
        assertEquals("Bearer", callback.token.f);

        // With response.f empty, the callback keeps the original token object.
        response.f = "";
        new NotificationTaskHandler(account, user, callback, token, null, 0).i(response);
        assertSame(token, callback.token);
    }
}
