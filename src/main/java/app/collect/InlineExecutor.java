/*
 * Executor singleton that runs each command at once on the calling thread.
 */
package app.collect;

import java.util.concurrent.Executor;

public enum InlineExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
