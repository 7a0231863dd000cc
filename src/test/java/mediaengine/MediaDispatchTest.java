/*
 * Checks that SwitchRunnable, given a target, two arguments and a case number, routes each engine
 * event to the right listener method across ExoPlayer and Media3 types. The test class itself
 * implements the listener interfaces and appends a tag to got for each callback. The final list
 * therefore shows both which method ran and in what order. The preload case is checked through the
 * manager's error field, and MultiDispatcher's handling of a failed task through its return value.
 */
package mediaengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.Pair;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import app.callbacks.MultiDispatcher;
import app.callbacks.SwitchRunnable;
import app.collect.ListBuilder;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaSourceList;
import com.google.android.exoplayer2.U_2;
import com.google.android.exoplayer2.a0_2;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaDispatchTest implements AnalyticsCollector, AudioRendererEventListener, MediaSourceEventListener,
        androidx.media3.exoplayer.drm.DrmSessionEventListener, androidx.media3.exoplayer.audio.AudioRendererEventListener {
    final List<Object> got = new ArrayList<>();

    /**
     * The tag joins the window index and the period uid, so window 1 with uid "q" becomes "err1q".
     */
    public void onDrmSessionManagerError(int w, MediaPeriodId id, Exception x) { got.add("err" + w + id.periodUid); }
    public void onDrmSessionManagerError(int w, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId id, Exception x) { got.add("err" + w + id.periodUid); }
    /**
     * Records the queue's toString followed by the uid, so a one-item list of "a" with uid "p"
     * gives "[a]p".
     */
    public void updateMediaPeriodQueueInfo(List<?> queue, MediaPeriodId id) { got.add(queue + "" + id.periodUid); }
    /**
     * fmt2 and fmt3 tell apart the ExoPlayer and Media3 format callbacks, which share a name.
     */
    public void onAudioInputFormatChanged(Format f, DecoderReuseEvaluation d) { got.add("fmt2"); }
    public void onAudioInputFormatChanged(androidx.media3.common.Format f, androidx.media3.exoplayer.DecoderReuseEvaluation d) { got.add("fmt3"); }
    public void onDownstreamFormatChanged(int w, MediaPeriodId id, MediaLoadData d) { got.add("down" + w); }

    @Test
    public void engineEventsReachTheirListeners() {
        MediaPeriodId p = new MediaPeriodId("p");
        Exception e = new Exception();
        ListBuilder list = new ListBuilder();
        list.add("a");
        BasePreloadManager<Object> manager = new BasePreloadManager<>();
        PreloadException error = new PreloadException("x");
        // Case 14 on the Media3 audio dispatcher produces fmt3 and needs neither argument, so both
        // are passed as null.
        new SwitchRunnable(new androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher(this), null, null, 14).run();
        new SwitchRunnable(new androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher(1,
                new androidx.media3.exoplayer.source.MediaSource.MediaPeriodId("q")), this, e, 15).run();
        // Case 16 hands the PreloadException to the manager, which keeps it rather than calling a
        // listener, so nothing is added to got.
        new SwitchRunnable(manager, error, null, 16).run();
        new SwitchRunnable(new U_2(this), list, p, 25).run();
        // The window index comes from the Pair's first element, so this case gives err2p.
        new SwitchRunnable(new a0_2(new MediaSourceList(this)), Pair.create(2, p), e, 26).run();
        new SwitchRunnable(new AudioRendererEventListener.EventDispatcher(this), null, null, 27).run();
        new SwitchRunnable(new DrmSessionEventListener.EventDispatcher(3, p), this, e, 28).run();
        // Case -1 on the media source dispatcher reaches onDownstreamFormatChanged with window 4.
        new SwitchRunnable(new MediaSourceEventListener.EventDispatcher(4, p), this, null, -1).run();
        assertEquals(Arrays.asList("fmt3", "err1q", "[a]p", "err2p", "fmt2", "err3p", "down4"), got);
        assertSame(error, manager.error);
        // Under case 0, a task that failed with e maps to 403.
        assertEquals(403, new MultiDispatcher(0).then(Tasks.forException(e)));
    }
}
