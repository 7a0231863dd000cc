/*
 * Network callback that stores the network given to onAvailable in the module's NetworkHolder and
 * then releases a waiting latch. onUnavailable releases the latch without storing anything, so a
 * waiter must check whether the holder's network is set.
 */
package serial.io;

import android.net.ConnectivityManager;
import android.net.Network;

import com.melihyarikkaya.rnserialport.RNSerialportModule;

import java.util.concurrent.CountDownLatch;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback
{
    public final RNSerialportModule module;
    public final CountDownLatch latch;

    public NetworkAvailabilityCallback(RNSerialportModule module, CountDownLatch latch)
    {
        this.module = module;
        this.latch = latch;
    }

    /**
     * The network is stored before countDown, so a thread returning from await sees it.
     */
    @Override
        public final void onAvailable(Network network)
    {
        RNSerialportModule.getNetworkHolder(this.module).network = network;

        this.latch.countDown();
    }

    @Override
        public final void onUnavailable()
    {
        this.latch.countDown();
    }
}
