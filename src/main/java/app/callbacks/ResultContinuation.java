/*
 * Continuation that passes a task's outcome on: it rethrows the task's exception if there is one,
 * otherwise returns its result. Constructor arguments are ignored.
 */
package app.callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ResultContinuation implements Continuation {
    public ResultContinuation(Object owner, int kind) {
    }

    @Override
    public Object then(Task task) throws Exception {
        if (task.getException() != null) {
            throw task.getException();
        }
        return task.getResult();
    }
}
