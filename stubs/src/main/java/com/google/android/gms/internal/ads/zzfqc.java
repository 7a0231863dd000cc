// Stand-in for Google Mobile Ads internals: logged event: payload, event code c, a() sends it.
package com.google.android.gms.internal.ads;

public class zzfqc {
    public final zzfqd logger;
    public final byte[] payload;
    public int c;

    public zzfqc(zzfqd logger, byte[] payload) {
        this.logger = logger;
        this.payload = payload;
    }

    public void a() {
        logger.sent.add(this);
    }
}
