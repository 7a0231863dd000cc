// Stand-in for the InMobi SDK's obfuscated parse timer (M0).
package com.inmobi.media;

public class M0 {
}
