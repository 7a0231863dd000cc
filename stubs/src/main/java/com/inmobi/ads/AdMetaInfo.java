// Stand-in for InMobi's AdMetaInfo: an ad's creative id.
package com.inmobi.ads;

public class AdMetaInfo {
    public final String creativeId;

    public AdMetaInfo(String creativeId) { this.creativeId = creativeId; }
}
