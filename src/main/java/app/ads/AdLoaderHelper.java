/*
 * Holds a lock object and two untyped lists, one of pending and one of active tasks.
 */
package app.ads;

import java.util.ArrayList;

public final class AdLoaderHelper {
    public final Object lock = new Object();
    public ArrayList pendingTasks = new ArrayList();
    public ArrayList activeTasks = new ArrayList();
}
