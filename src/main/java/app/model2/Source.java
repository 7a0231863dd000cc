/*
 * Describes one media source to play: its URI, timing offsets, and its DRM, CMCD, ad, text-track
 * and buffer settings, all as public mutable fields. The timing fields default to -1. The settings
 * objects and metadata stay null until assigned, so readers must check them. Only requestHeaders
 * starts as an empty map, so headers can be added without a null check.
 */
package app.model2;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import media.AdLoaderHelper;

public final class Source {
    public String uriString;
    public Uri uri;
    public boolean isLocalAssetFile;
    public boolean isAsset;
    public int startPositionMs = -1;
    public int cropStartMs = -1;
    public int cropEndMs = -1;
    public int contentStartTime = -1;
    public String extension;
    public DrmProps drmProps;
    public CmcdProps cmcdProps;
    public AdProps adsProps;
    public boolean textTracksAllowChunklessPreparation;
    public TextTracks textTracks;
    public int minLoadRetryCount;
    public BufferConfig bufferConfig;
    public AdLoaderHelper metadata;
    public Map<String, String> requestHeaders = new HashMap<>();
}
