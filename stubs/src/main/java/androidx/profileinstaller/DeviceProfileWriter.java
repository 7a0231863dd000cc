// Stand-in for androidx.profileinstaller's DeviceProfileWriter: the diagnostics callback it reports to.
package androidx.profileinstaller;

public class DeviceProfileWriter {
    public interface DiagnosticsCallback {
        void a(int code, Object data);
    }

    public DiagnosticsCallback b;
}
