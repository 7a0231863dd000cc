/*
 * Exposes a React Native method that opens another installed app by package name and settles the
 * JavaScript promise with the outcome. openApplication posts an OpenApplicationTask to the main
 * looper, and that task calls back through the static runLaunchApplication into launchApplication.
 * launchApplication looks up the app's launch intent, falling back to its leanback (TV) launch
 * intent, and starts it through startActivityTracked. The promise is resolved with null once the
 * activity is started, or rejected with NO_INTENT or START_FAILED.
 */
package com.calrotor;

import tasks.OpenApplicationTask;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

/**
 * RNOpenApplication opens an android application using a package name.
 */
public class RNOpenApplicationModule extends ReactContextBaseJavaModule {

    private final ReactApplicationContext reactContext;


    public RNOpenApplicationModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name, as NativeModules.RNOpenApplication.
        return "RNOpenApplication";
    }

    @ReactMethod
    public void openApplication(String packageName, Promise promise) {
        PackageManager packageManager = reactContext.getPackageManager();
        // The launch runs on the main thread instead of the bridge thread that calls
        // openApplication, so this method returns at once and the result arrives only through the
        // promise.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new OpenApplicationTask(this, packageManager, packageName, promise, 3));
    }

    // Entry point used by OpenApplicationTask to run the launch on the main thread.
    public static void runLaunchApplication(RNOpenApplicationModule module, PackageManager packageManager, String packageName, Promise promise) {
        module.launchApplication(packageManager, packageName, promise);
    }

    private void launchApplication(PackageManager packageManager, String packageName, Promise promise) {
        try {
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            if (intent == null) {
                // Apps built only for TV declare a leanback launcher activity instead of a
                // standard one, so the first lookup returns null for them.
                intent = packageManager.getLeanbackLaunchIntentForPackage(packageName);
            }
            if (intent == null) {
                promise.reject("NO_INTENT", "No launch intent found for package: " + packageName);
                Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
                launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                launcherIntent.setPackage(packageName);
                launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (launcherIntent.resolveActivity(reactContext.getPackageManager()) == null) {
                    promise.reject("NO_INTENT", "No launchable activity found for package: " + packageName);
                }
                // When neither lookup gives an intent, no activity is started.
                return;
            }

            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityTracked(reactContext, intent);
            promise.resolve(null);
        } catch (Exception e) {
            // Any exception from the lookup or from startActivity becomes a START_FAILED rejection
            // carrying that exception.
            promise.reject("START_FAILED", e);
        }


    }

    // Logs the call and reports the intent for ad-click detection before starting it.
    public static void startActivityTracked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns without starting anything, though the log line above is still
        // written.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.facebook.react");
        context.startActivity(intent);
    }
}
