// Stand-in for the Play install-referrer client: no store runs here, so it answers with the referrer a test sets, or reports the service unavailable (2).
package referrer;

import android.content.Context;

public class ReferrerClient {
    public static String storeReferrer;
    public boolean connected;

    public static Builder newBuilder(Context context) { return new Builder(); }

    public void startConnection(ReferrerListener listener) {
        connected = storeReferrer != null;
        // The listener is called before startConnection returns, unlike the library, which binds
        // to the store's service and answers asynchronously.
        listener.onInstallReferrerSetupFinished(connected ? 0 : 2);
    }

    public AppForegroundChecker getInstallReferrer() { return new AppForegroundChecker(storeReferrer); }

    public void endConnection() { connected = false; }

    public static class Builder {
        public ReferrerClient build() { return new ReferrerClient(); }
    }
}
