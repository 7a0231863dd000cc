// Stand-in for the InMobi SDK's obfuscated ad load listener (Dk): keeps the failure it is handed.
package com.inmobi.media;

import com.inmobi.ads.InMobiAdRequestStatus;

public class Dk {
    public Object[] got;
    public static void a(l1 runner, Dk listener, InMobiAdRequestStatus status) { listener.got = new Object[] {runner, status}; }
}
