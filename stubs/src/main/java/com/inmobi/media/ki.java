// Stand-in for the InMobi SDK's obfuscated key-value pair (ki).
package com.inmobi.media;

public class ki {
    public final Object a, b;

    public ki(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
