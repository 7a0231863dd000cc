// Stand-in for the Play install-referrer library's response details: the referrer string the store recorded.
package referrer;

public class AppForegroundChecker {
    private final String referrer;

    public AppForegroundChecker(String referrer) { this.referrer = referrer; }

    public String getInstallReferrer() { return referrer; }
}
