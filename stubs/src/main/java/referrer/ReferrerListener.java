// Stand-in for the Play install-referrer library's listener: told when the connection is set up or lost.
package referrer;

public interface ReferrerListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
