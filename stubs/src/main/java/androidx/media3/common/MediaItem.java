// Stand-in for media3's MediaItem: a media item handed to listeners.
package androidx.media3.common;

public final class MediaItem {}
