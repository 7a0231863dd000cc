/*
 * Thread with two modes chosen by its constructor. Mode 0 is a pool thread made by
 * PriorityThreadFactory: it lowers its priority, applies the factory's strict-mode setting and
 * runs the given runnable, logging anything it throws. Mode 1 is a named thread that runs the
 * decoder's own loop instead of a runnable.
 */
package app.thread;

import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.exoplayer2.decoder.SimpleDecoder;

public final class PriorityThread extends Thread {
    /**
     * 0 for pool threads and 1 for decoder threads; only run() reads it.
     */
    public final int mode;
    /**
     * Holds the factory in mode 0 and the decoder in mode 1; run() casts it to match the mode.
     */
    public final Object target;


    public PriorityThread(PriorityThreadFactory priorityThreadFactory, Runnable runnable, String name) {
        super(runnable, name);
        mode = 0;
        target = priorityThreadFactory;
    }

    public PriorityThread(SimpleDecoder simpleDecoder) {
        super("ExoPlayer:SimpleDecoder");
        mode = 1;
        target = simpleDecoder;
    }


    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // background priority for pool threads
                Process.setThreadPriority(9);
                if (((PriorityThreadFactory) target).strictMode) {
                    // With strict mode on, any network access on this thread ends the process.
                    StrictMode.setThreadPolicy((new StrictMode.ThreadPolicy.Builder())
                            .detectNetwork().penaltyDeath().build());
                }

                // A throwable from the task is caught and logged here, so it never reaches the
                // thread's uncaught-exception handler.
                try {
                    // Runs the runnable passed to the mode-0 constructor.
                    super.run();
                    return;
                } catch (Throwable t) {
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                    }
                }
                return;
            default:
                ((SimpleDecoder) this.target).run();
        }
    }
}
