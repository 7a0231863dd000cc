// Stand-in for Google Mobile Ads internals: ad cache service: answers every transaction with the entry it holds, handing its descriptor over.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class zzbav extends zzaxz {
    public zzbaq entry;

    public zzbav(zzbaq entry) {
        this.entry = entry;
    }

    public Parcel zzde(int code, Parcel data) {
        data.recycle();
        Parcel reply = Parcel.obtain();
        reply.writeInt(1);
        entry.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        reply.setDataPosition(0);
        return reply;
    }
}
