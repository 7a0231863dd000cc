// Stand-in for Play services' internal location request: carries the attribution tag.
package com.google.android.gms.internal.location;

public final class zzba {
    public String l;
}
