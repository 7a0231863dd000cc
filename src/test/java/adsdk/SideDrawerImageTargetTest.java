/*
 * Tests the side drawer's image target. On success it sets the drawable and logs a shown event. On
 * failure it logs an error event, hides one view, shows the error view and moves focus to the
 * button. Events are read from the zzf instance for the application, which is cleared first so
 * earlier events do not shift the indexes.
 */
package adsdk;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.internal.atv_ads_framework.zzf;
import com.google.android.gms.internal.atv_ads_framework.zzn;
import com.google.android.tv.ads.controls.SideDrawerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.controls.SideDrawerImageTarget;

@RunWith(RobolectricTestRunner.class)
public class SideDrawerImageTargetTest {
    @Test
    public void imageShownOrErrorViewFocusedWithAdEvents() {
        Application app = RuntimeEnvironment.getApplication();
        SideDrawerFragment fragment = new SideDrawerFragment(app);
        fragment.f = new ImageView(app);
        fragment.e_3 = new View(app);
        fragment.h = new View(app);
        // The error view starts hidden so the test can see the failure path make it visible.
        fragment.h.setVisibility(View.GONE);
        fragment.i = new Button(app);
        // Focusable in touch mode so the failure path's focus request can take effect here.
        fragment.i.setFocusableInTouchMode(true);
        SideDrawerImageTarget target = new SideDrawerImageTarget(fragment, fragment.f);
        zzf events = zzf.a(app);
        events.events.clear();

        ColorDrawable image = new ColorDrawable(0xFF336699);
        target.onResourceReady(image, null);
        assertSame(image, fragment.f.getDrawable());
        zzn shown = events.events.get(0);
        assertTrue(shown.shown);
        // Both events carry g 2; f is 0 for the shown event and 4 for the failure.
        assertEquals(2, shown.g);
        assertEquals(0, shown.f);

        target.onLoadFailed(null);
        zzn failed = events.events.get(1);
        assertEquals(2, failed.g);
        assertEquals(4, failed.f);
        assertEquals(View.GONE, fragment.e_3.getVisibility());
        assertEquals(View.VISIBLE, fragment.h.getVisibility());
        assertTrue(fragment.i.isFocused());
    }
}
