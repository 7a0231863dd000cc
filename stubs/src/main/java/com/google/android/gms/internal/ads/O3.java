// Stand-in for Google Mobile Ads internals: media notification data: c artist, d song, e title, f session, g service, h player, i service.
package com.google.android.gms.internal.ads;

public class O3 {
    public Object c, d, e, f, g, h, i;
}
