// Stand-in for Google Mobile Ads: ad inspector error with code and message.
package com.google.android.gms.ads;

public class AdInspectorError {
    public final int code;
    public final String message;

    public AdInspectorError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
