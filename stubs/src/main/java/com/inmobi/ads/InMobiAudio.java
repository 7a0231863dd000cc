// Stand-in for InMobi's InMobiAudio: an audio ad that is shown when run.
package com.inmobi.ads;

public class InMobiAudio {
    public boolean shown;

    public static void a(InMobiAudio ad) { ad.shown = true; }
}
