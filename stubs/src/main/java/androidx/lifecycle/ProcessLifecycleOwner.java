// Stand-in for androidx.lifecycle's ProcessLifecycleOwner: started (c) and resumed (d) counts, pause/stop flags and its registry.
package androidx.lifecycle;

public final class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner k = new ProcessLifecycleOwner();
    public int c, d;
    public boolean e = true, f = true;
    public final LifecycleRegistry h = new LifecycleRegistry();
}
