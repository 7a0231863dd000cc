// Stand-in for InMobi's AdMetaInfo: an ad's meta information.
package com.inmobi.ads;

/**
 * Empty here, while InMobi's AdMetaInfo carries bid and creative id.
 */
public class AdMetaInfo {
}
