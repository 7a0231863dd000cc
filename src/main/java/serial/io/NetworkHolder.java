/*
 * Mutable slot for a Network, filled in by NetworkAvailabilityCallback.onAvailable.
 */
package serial.io;

import android.net.Network;

public final class NetworkHolder 
{
    public Network network;
}
