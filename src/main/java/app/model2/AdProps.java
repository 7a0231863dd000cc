/*
 * Holds the ad-insertion settings for a media source as plain mutable fields, reached through
 * Source.adsProps; every field is null until assigned.
 */
package app.model2;

import android.net.Uri;

import java.util.Map;

public final class AdProps {
    public String type;
    public String streamType;
    public Uri adTagUrl;
    public String adLanguage;
    public String contentSourceId;
    public String videoId;
    public String assetKey;
    public String format;
    public String fallbackUri;
    public Map<String, String> adTagParameters;
}
