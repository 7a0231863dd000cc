/*
 * React Native module that reports whether external storage is mounted and, when listen is called,
 * registers receivers for package install/removal and locale changes on the React application
 * context. Each receiver gets this module and reaches its context through the static accessor.
 */
package com.prinobex;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import receivers.PackageChangeReceiver;
import receivers.LocaleChangeReceiver;

public class ListenerModule extends ReactContextBaseJavaModule {

  private final ReactApplicationContext reactContext;

  public ListenerModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    // JavaScript looks this module up under this name in NativeModules.
    return "ListenerModule";
  }

  @ReactMethod
  public void isSdPresent(Callback result) {
    // Only MEDIA_MOUNTED gives true; a read-only mount has a different state and gives false.
    result.invoke(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED));
  }

  @ReactMethod
  public void listen() {
    IntentFilter packageFilters = new IntentFilter();
    packageFilters.addAction(Intent.ACTION_PACKAGE_ADDED);
    packageFilters.addAction(Intent.ACTION_PACKAGE_REMOVED);
    // Package broadcasts carry a package: URI, so without this scheme the filter matches none of
    // them.
    packageFilters.addDataScheme("package");

    PackageChangeReceiver packageChangeReceiver = new PackageChangeReceiver(this);

    IntentFilter localeFilters = new IntentFilter();
    localeFilters.addAction(Intent.ACTION_LOCALE_CHANGED);

    LocaleChangeReceiver localeChangeReceiver   = new LocaleChangeReceiver(this);

    // Each call creates and registers a new pair of receivers.
    this.reactContext.registerReceiver(packageChangeReceiver, packageFilters);
    this.reactContext.registerReceiver(localeChangeReceiver,  localeFilters);
  }

  // Gives the receivers access to the module's context.
  public static ReactApplicationContext getReactContext(ListenerModule module) {
    return module.reactContext;
  }

}
