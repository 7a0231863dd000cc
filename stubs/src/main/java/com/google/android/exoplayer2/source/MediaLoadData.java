// Stand-in for ExoPlayer's MediaLoadData: handed to listeners.
package com.google.android.exoplayer2.source;

public final class MediaLoadData {}
