// Stand-in for Google Mobile Ads internals: ad cache query parcel.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class zzbat implements Parcelable {
    public String url;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
    }
}
