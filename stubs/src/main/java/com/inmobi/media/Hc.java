// Stand-in for the InMobi SDK's obfuscated native ad listener bridge (Hc): keeps the callbacks it is handed.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

public class Hc {
    public Object[] got;
    public static void a(Hc bridge, AdMetaInfo info, InMobiNative ad) { bridge.got = new Object[] {info, ad}; }

    public static void a(Hc bridge, InMobiAdRequestStatus status, InMobiNative ad) { bridge.got = new Object[] {status, ad}; }

    public static void a(Hc bridge, gk failure, InMobiNative ad) { bridge.got = new Object[] {failure, ad}; }
}
