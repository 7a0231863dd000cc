// Stand-in for the OMID SDK's obfuscated async task queue (b_2) and its listener (b_3).
package com.iab.omid.library.inmobi.walking.async;

public class b_2 {
    public interface b_3 {
        void a(a task);
    }
}
