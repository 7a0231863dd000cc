// Stand-in for Google Mobile Ads internals: data encoder: writes a value's text.
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class xf {
    public void e(Object value, OutputStream out) throws IOException {
        out.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
    }
}
