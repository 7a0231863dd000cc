// Stand-in for Play services OnConnectionFailedListener: told of a failed connection.
package com.google.android.gms.common.api.internal;

/**
 * Declares nothing, unlike the Play services interface, which has onConnectionFailed.
 */
public interface OnConnectionFailedListener {
}
