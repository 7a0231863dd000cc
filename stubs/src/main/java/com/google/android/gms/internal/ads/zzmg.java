// Stand-in for Google Mobile Ads internals: media event listener.
package com.google.android.gms.internal.ads;

public interface zzmg {
    void g(int value);

    void c(int value);

    void l(int value);
}
