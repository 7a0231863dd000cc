// Stand-in for an obfuscated ExoPlayer video class: only named as a parameter type.
package com.google.android.exoplayer2.video;

public final class a {}
