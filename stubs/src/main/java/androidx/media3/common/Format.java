// Stand-in for media3's Format: a media format handed to listeners.
package androidx.media3.common;

public final class Format {}
