// Stand-in for Play services ConnectionCallbacks: told of a client's connection.
package com.google.android.gms.common.api.internal;

/**
 * Declares none of the methods of the Play services interface, which has onConnected and
 * onConnectionSuspended.
 */
public interface ConnectionCallbacks {
}
