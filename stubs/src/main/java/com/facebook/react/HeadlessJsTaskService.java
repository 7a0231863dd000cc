// Stand-in for React Native's HeadlessJsTaskService: starts a JavaScript task in the task context.
package com.facebook.react;

import com.facebook.react.jstasks.HeadlessJsTaskConfig;
import com.facebook.react.jstasks.HeadlessJsTaskContext;

import java.util.HashSet;
import java.util.Set;

public class HeadlessJsTaskService {
    public final Set<Integer> activeTasks = new HashSet<>();

    public static void a(HeadlessJsTaskContext context, HeadlessJsTaskConfig config, HeadlessJsTaskService service) {
        service.activeTasks.add(context.startTask(config));
    }
}
