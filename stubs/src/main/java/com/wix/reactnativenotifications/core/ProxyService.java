// Stand-in for react-native-notifications' ProxyService: the service a tapped notification starts.
package com.wix.reactnativenotifications.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Does nothing with the intent that opens it, unlike the library's service, which handles the
 * notification tap.
 */
public class ProxyService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
