// Stand-in for React Native's HeadlessJsTaskContext: keeps the JavaScript tasks started, by id.
package com.facebook.react.jstasks;

import java.util.HashMap;
import java.util.Map;

public class HeadlessJsTaskContext {
    public final Map<Integer, HeadlessJsTaskConfig> activeTasks = new HashMap<>();
    private int lastId;

    public synchronized int startTask(HeadlessJsTaskConfig config) {
        b(this, config, ++lastId);
        return lastId;
    }

    public static void b(HeadlessJsTaskContext context, HeadlessJsTaskConfig config, int taskId) {
        synchronized (context) { context.activeTasks.put(taskId, config); }
    }
}
