// Stand-in for Google Mobile Ads internals: media view: slots c (each with a), owner x told by zzB().
package com.google.android.gms.internal.ads;

public class Pe {
    public Pe[] c;
    public Object a;
    public Pe x;
    public int calls;

    public void zzB() {
        calls++;
    }
}
