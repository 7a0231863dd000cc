// Stand-in for Google Mobile Ads: ad inspector close callback.
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
