// Stand-in for an outlined API 28 call (androidx.work...systemjob.a): the minimum music stream volume.
package androidx.work.impl.background.systemjob;

import android.media.AudioManager;

public final class a {
    public static int a(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }
}
