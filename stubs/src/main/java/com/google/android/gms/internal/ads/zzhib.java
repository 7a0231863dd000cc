// Stand-in for Google Mobile Ads internals: message builder.
package com.google.android.gms.internal.ads;

public interface zzhib {
    Object o();
}
