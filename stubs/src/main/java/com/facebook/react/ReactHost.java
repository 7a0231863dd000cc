// Stand-in for React Native's ReactHost: the task result of a host step.
package com.facebook.react;

import com.facebook.react.runtime.internal.bolts.Task;

public interface ReactHost {
    static Task<Boolean> a(Boolean done) { return Task.forResult(done); }
}
