// Stand-in for Google Mobile Ads internals: ad cache entry: contents descriptor c and its flags.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public class zzbaq implements Parcelable {
    public ParcelFileDescriptor c;
    public boolean d, e, g;
    public long f;

    public zzbaq(ParcelFileDescriptor c, boolean d, boolean e, long f, boolean g) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public synchronized boolean zza() {
        return c != null;
    }

    public synchronized ParcelFileDescriptor.AutoCloseInputStream w() {
        ParcelFileDescriptor.AutoCloseInputStream in = new ParcelFileDescriptor.AutoCloseInputStream(c);
        c = null;
        return in;
    }

    public synchronized boolean z() {
        return e;
    }

    public synchronized boolean x() {
        return g;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedObject(c, flags);
        out.writeBooleanArray(new boolean[] {d, e, g});
        out.writeLong(f);
    }

    public static final Creator<zzbaq> CREATOR = new Creator<zzbaq>() {
        public zzbaq createFromParcel(Parcel in) {
            ParcelFileDescriptor c = in.readTypedObject(ParcelFileDescriptor.CREATOR);
            boolean[] b = new boolean[3];
            in.readBooleanArray(b);
            return new zzbaq(c, b[0], b[1], in.readLong(), b[2]);
        }

        public zzbaq[] newArray(int size) {
            return new zzbaq[size];
        }
    };
}
