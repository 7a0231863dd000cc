package signin;

import static org.junit.Assert.*;

import com.google.android.gms.internal.firebase_auth_api.*;
import notifications.NotificationTaskHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SilentSignInTest {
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
        new NotificationTaskHandler(account, user, callback, token, null, 0).i(response);
        assertEquals("me@example.com", user.d);
        assertEquals("Old Name", user.f);
        assertNull(user.g);
        assertEquals("cmVkYWN0ZWQ=\n", user.i);
        assertTrue(user.h.c.isEmpty());
        assertSame(user, callback.user);
        assertEquals("refresh", callback.token.a);
        assertEquals("access", callback.token.b);
        assertEquals("Bearer", callback.token.f);

        response.f = "";
        new NotificationTaskHandler(account, user, callback, token, null, 0).i(response);
        assertSame(token, callback.token);
    }
}
