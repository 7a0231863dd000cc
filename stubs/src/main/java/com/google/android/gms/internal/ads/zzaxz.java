// Stand-in for Google Mobile Ads internals: binder proxy base: a fresh request parcel (zza) and a transaction (zzde).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzaxz {
    public Parcel zza() {
        return Parcel.obtain();
    }

    public abstract Parcel zzde(int code, Parcel data) throws RemoteException;
}
