// Stand-in for the InMobi SDK's obfuscated app-set id reader (B1).
package com.inmobi.media;

import com.google.android.gms.appset.AppSetIdInfo;

public class B1 {
    public static String a(AppSetIdInfo info) { return info.getId(); }
}
