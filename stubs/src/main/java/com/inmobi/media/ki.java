// Stand-in for the InMobi SDK's obfuscated key-value pair (ki).
package com.inmobi.media;

public class ki {
    public Object a, b;
}
