// Stand-in for Fresco's obfuscated JobScheduler (Q_2): the pending image (g) and status (h), and the job it runs on them.
package com.facebook.imagepipeline.producers;

import app.references.RefHandle;
import java.util.concurrent.Executor;

public class Q_2 {
    public interface Job {
        void run(RefHandle image, int status);
    }

    public static final class Executors {
        public Executor d;
    }

    public Job job;
    public Executors k;
    public RefHandle g;
    public int h;
    public boolean i, j;

    public static void m(Q_2 scheduler, RefHandle image, int status) { scheduler.job.run(image, status); }

    public boolean q() { return g != null; }
}
