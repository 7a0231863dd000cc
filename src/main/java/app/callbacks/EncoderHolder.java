/*
 * Shares one xf instance, created when the class loads, through a static field.
 */
package app.callbacks;

import com.google.android.gms.internal.ads.xf;

public final class EncoderHolder {
    public static final xf encoder = new xf();
}
