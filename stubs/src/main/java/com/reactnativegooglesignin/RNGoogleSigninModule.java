// Stand-in for react-native-google-signin's module: keeps its sign-in client and settles the pending promise from the sign-in task.
package com.reactnativegooglesignin;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;

public final class RNGoogleSigninModule {
    public final GoogleSignInClient client;
    public final Promise promise;

    public RNGoogleSigninModule(GoogleSignInClient client, Promise promise) {
        this.client = client;
        this.promise = promise;
    }

    public static GoogleSignInClient a(RNGoogleSigninModule module) {
        return module.client;
    }

    public static void d(RNGoogleSigninModule module, Task<GoogleSignInAccount> task) {
        if (task.isSuccessful()) {
            module.promise.resolve(task.getResult().c);
        } else {
            module.promise.reject("SIGN_IN_ERROR", task.getException());
        }
    }
}
