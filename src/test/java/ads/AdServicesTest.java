/*
 * Robolectric tests for background tasks, driven through a recording executor. The first test
 * feeds fake signal objects through static slots and counts queued tasks. It checks that a zzavx
 * helper resubmits until its signals carry an id, and that a zzdu manager finishes in one step.
 * The second test reads a cache entry from a temporary file through serial.io.BackgroundTask and
 * checks the failure for an empty entry.
 */
package ads;

import static org.junit.Assert.*;

import android.os.ParcelFileDescriptor;
import app.install.BackgroundTask;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.pal.l0_2;
import com.google.android.gms.internal.pal.zzaf;
import com.google.android.gms.internal.pal.zzdu;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdServicesTest {
    /**
     * Executor that records each submitted BackgroundTask in order and never runs it. The returned
     * FutureTask is never started, and execute drops its task.
     */
    static class Recorder extends AbstractExecutorService {
        final List<BackgroundTask> tasks = new ArrayList<>();

        public Future<?> submit(Runnable task) {
            tasks.add((BackgroundTask) task);
            return new FutureTask<>(task, null);
        }

        public void execute(Runnable t) {}
        public void shutdown() {}
        public List<Runnable> shutdownNow() { return null; }
        public boolean isShutdown() { return false; }
        public boolean isTerminated() { return false; }
        public boolean awaitTermination(long t, TimeUnit u) { return true; }
    }

    private static BackgroundTask runLast(Recorder queue) {
        BackgroundTask task = queue.tasks.get(queue.tasks.size() - 1);
        // The interrupt flag is raised on the test thread before the task runs, so any
        // interruptible wait inside the task ends at once instead of blocking.
        Thread.currentThread().interrupt();
        task.run();
        return task;
    }

    @Test
    public void adSignalsRetryWithNextDelayUntilComplete() {
        Recorder queue = new Recorder();
        zzavx helper = new zzavx();
        helper.a = RuntimeEnvironment.getApplication();
        helper.b = queue;
        new BackgroundTask(helper, 0, 2).run();
        assertNotNull(helper.i);
        zzast signals = new zzast();
        signals.hasToken = signals.hasInfo = signals.valid = true;
        signals.expiry = 9;
        zzfoo.signals = signals;
        // The signals are valid but carry no id yet, so step 1 runs and queues a second task.
        assertEquals(1, runLast(queue).argument);
        signals.id = "ab12";
        // Once the id is set, step 2 stores the signals on h and queues nothing more, which leaves
        // two tasks.
        assertEquals(2, runLast(queue).argument);
        assertSame(signals, helper.h);
        assertEquals(2, queue.tasks.size());
        zzfoo.signals = null;
        // With the static slot cleared, running the last step again queues a retry, making a third
        // task.
        runLast(queue);
        assertEquals(3, queue.tasks.size());
        Thread.currentThread().interrupt();
        new BackgroundTask(helper, 4, 2).run();
        // Starting kind 4 with the interrupt flag raised adds no task.
        assertEquals(3, queue.tasks.size());

        zzdu manager = new zzdu();
        manager.a = helper.a;
        manager.b = queue;
        new BackgroundTask(manager, 0, 8).run();
        assertNotNull(manager.k);
        assertEquals(8, queue.tasks.get(3).mode);
        zzaf pal = new zzaf();
        pal.hasToken = pal.hasInfo = pal.valid = true;
        pal.id = "cd34";
        pal.expiry = 9;
        l0_2.signals = pal;
        assertEquals(1, runLast(queue).argument);
        l0_2.signals = null;
        assertSame(pal, manager.j);
        // Signals that already have an id finish the manager in one step, so the count stays at
        // four.
        assertEquals(4, queue.tasks.size());
        manager.n = false;
        new BackgroundTask(manager, 0, 8).run();
        // With n false, a fresh start queues nothing.
        assertEquals(4, queue.tasks.size());
    }

    @Test
    public void cacheServiceReadWithAndWithoutEntry() throws Exception {
        File file = File.createTempFile("entry", null);
        Files.write(file.toPath(), "cached".getBytes());
        zzbav service = new zzbav(new zzbaq(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), true, false, 7L, true));
        zzbas client = new zzbas(service);
        client.alt = true;
        x1_2 request = new x1_2();
        request.c = client;
        u1_2 future = new u1_2();
        new serial.io.BackgroundTask(request, client, new zzbat(), future, 2).run();
        zzbbf read = (zzbbf) future.value;
        assertTrue(read.b && read.e && read.d == 7L);
        // The flags and the 7L value pass through to the zzbbf result, and its stream returns the
        // file's bytes.
        assertEquals("cached", new String(read.a.readAllBytes()));
        read.a.close();

        client = new zzbas(new zzbav(new zzbaq(null, false, false, 0L, false)));
        request.c = client;
        future = new u1_2();
        new serial.io.BackgroundTask(request, client, new zzbat(), future, 2).run();
        assertNull(future.value);
        // With no descriptor, the future gets no value and fails with this message.
        assertEquals("No entry contents.", future.failure.getMessage());
    }
}
