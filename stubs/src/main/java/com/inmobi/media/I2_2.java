// Stand-in for the InMobi SDK's obfuscated ad asset (I2_2): its url.
package com.inmobi.media;

public class I2_2 {
    public String a;
}
