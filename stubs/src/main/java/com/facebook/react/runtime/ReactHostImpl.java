// Stand-in for React Native's ReactHostImpl: logs its steps, loads bundles into the instance and finishes its destroy.
package com.facebook.react.runtime;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.runtime.internal.bolts.Task;

import java.util.ArrayList;
import java.util.List;

public class ReactHostImpl {
    public final List<String> log = new ArrayList<>();

    public static Task<?> S(ReactHostImpl host, String step, Task<?> task) {
        host.log.add(step);
        return task;
    }

    public static Object q(ReactHostImpl host, JSBundleLoader loader, ReactInstance instance) {
        host.log.add("loadJSBundle");
        instance.loadJSBundle(loader);
        return null;
    }

    public static Task<Void> r(ReactHostImpl host, String reason) {
        return Task.forResult(null);
    }
}
