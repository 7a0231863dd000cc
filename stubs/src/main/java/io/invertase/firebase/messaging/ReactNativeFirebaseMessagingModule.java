// Stand-in for React Native Firebase's messaging module: settles a JavaScript promise from a finished task.
package io.invertase.firebase.messaging;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.tasks.Task;

public class ReactNativeFirebaseMessagingModule {
    private static void settle(Promise promise, Task<?> task) {
        if (task.isSuccessful()) promise.resolve(task.getResult());
        else promise.reject("messaging/unknown", task.getException());
    }

    public static void j(Promise promise, Task<?> task) { settle(promise, task); }

    public static void n(Promise promise, Task<?> task) { settle(promise, task); }

    public static void d(Promise promise, Task<?> task) { settle(promise, task); }

    public static void e(Promise promise, Task<?> task) { settle(promise, task); }

    public static void g(Promise promise, Task<?> task) { settle(promise, task); }

    public static void i(Promise promise, Task<?> task) { settle(promise, task); }

    public static void k(Promise promise, Task<?> task) { settle(promise, task); }

    public static void h(Promise promise, Task<?> task) { settle(promise, task); }
}
