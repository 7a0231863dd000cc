// Stand-in for ExoPlayer's Format: a media format handed to listeners.
package com.google.android.exoplayer2;

public final class Format {}
