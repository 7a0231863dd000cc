// Stand-in for Google Mobile Ads internals: cache entry stream; closing it disconnects the request's client.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public class v1_2 extends PushbackInputStream {
    private final x1_2 request;

    public v1_2(x1_2 request, InputStream in) {
        super(in);
        this.request = request;
    }

    public void close() throws IOException {
        super.close();
        request.c.a();
    }
}
