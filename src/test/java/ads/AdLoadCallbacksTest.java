/*
 * Checks NotificationTaskHandler's success and failure callbacks for the open holder (kind 5) and
 * the rewarded holder (kind 0). The scenario runs once with the zzbeb.c flag off and once with it
 * on. The flag decides whether ad ids, errors and flushes go to the zzfib tracker or stay on the
 * zzfhr info and the holders' record lists.
 */
package ads;

import static org.junit.Assert.*;

import app.ads.RewardedAdBuilder;
import com.google.android.gms.internal.ads.*;
import notifications.NotificationTaskHandler;
import org.junit.Test;

public class AdLoadCallbacksTest {
    @Test
    public void appOpenAndRewardedReportToTrackerOrSink() {
        for (boolean tracked : new boolean[] {false, true}) {
            zzbeb.c.value = tracked;
            zzfib tracker = new zzfib();
            zzext open = new zzext();
            open.j = "pending";
            zzelx callback = new zzelx();
            zzfhr info = new zzfhr();
            zzcqs ad = new zzcqs();
            ad.a_4.b = "ad-1";
            // Success on the open holder clears its j, hands the ad to the callback and marks the
            // info as successful.
            new NotificationTaskHandler(callback, tracker, info, null, open, 5).zzb(ad);
            assertSame(null, open.j);
            assertSame(ad, callback.ad);
            assertEquals(Boolean.TRUE, info.success);
            assertEquals("ad-1", tracked ? tracker.adId : info.adId);
            assertEquals(tracked ? 0 : 1, open.h.records.size());

            zzfbw rewarded = new zzfbw();
            zzdom reward = new zzdom();
            reward.g = new zzdtb();
            reward.g.c = new zzdtb();
            reward.g.c.a = new zzdtb();
            new NotificationTaskHandler(callback, tracker, new zzfhr(), null, rewarded, 0).zzb(reward);
            assertSame(rewarded.d, reward.g.c.a.g);
            // Success on the rewarded holder stores its d at the end of the reward chain and
            // counts two metadata changes.
            assertEquals(2, rewarded.d.metadataChanges);
            assertEquals(tracked ? 0 : 1, rewarded.g.records.size());

            RuntimeException failure = new RuntimeException("no fill");
            open.builder = new NotificationTaskHandler(new R3_2(), new zzfaf(), new zzezj(), new zzdbs(), new zzcvb(), 3);
            info = new zzfhr();
            new NotificationTaskHandler(callback, tracker, info, new O7(), open, 5).zza(failure);
            assertSame(failure, open.d.error.cause);
            assertEquals(Boolean.FALSE, info.success);
            assertSame(tracked ? tracker.error : info.error, open.d.error);

            zzcnu built = new zzcnu();
            rewarded.builder = new RewardedAdBuilder(built);
            e4 loaded = new e4();
            rewarded.e.zzc(loaded);
            new NotificationTaskHandler(callback, tracker, new zzfhr(), new V7(), rewarded, 0).zza(failure);
            assertSame(failure, loaded.zze().error.cause);
            rewarded.e.zzc(null);
            new NotificationTaskHandler(callback, tracker, new zzfhr(), new V7(), rewarded, 0).zza(failure);
            // With no loaded ad stored, the failure closes the built ad's f instead, exactly once.
            assertEquals(1, built.zza().f.closes);
            assertEquals(3, callback.failures);
            // Three zza calls give three failures. When the flag is on, all five handler calls in
            // the pass flush the tracker.
            assertEquals(tracked ? 5 : 0, tracker.flushes);
        }
        // Leaves the shared static flag off after the loop, since both passes changed it.
        zzbeb.c.value = false;
    }
}
