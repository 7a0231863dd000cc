// Stand-in for Google Mobile Ads: ad inspector error with code and message.
package com.google.android.gms.ads;

public class AdInspectorError {
    public int code;
    public String message;
}
