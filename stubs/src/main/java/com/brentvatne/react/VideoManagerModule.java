// Stand-in for react-native-video's VideoManagerModule: its command lambdas applied to the player view.
package com.brentvatne.react;

import android.util.SparseArray;

import app.video.util.MediaUtils;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import player.FullscreenHost;
import player.VideoPlayerView;

public class VideoManagerModule {
    public final SparseArray<VideoPlayerView> views = new SparseArray<>();

    public static Object b(ReadableMap source, VideoManagerModule module, VideoPlayerView view) {
        view.source = MediaUtils.INSTANCE.parseSource(source, view.getContext());
        return Unit.INSTANCE;
    }

    public static Object d(VideoPlayerView view) {
        return Unit.INSTANCE;
    }

    public static Object e(boolean fullscreen, VideoPlayerView view) {
        view.setFullscreen(fullscreen);
        return Unit.INSTANCE;
    }

    public static Object f(VideoPlayerView view) {
        return Unit.INSTANCE;
    }

    public static Object g(Promise promise, FullscreenHost view) {
        promise.resolve(null);
        return Unit.INSTANCE;
    }

    public static Object h(Promise promise, FullscreenHost view) {
        promise.resolve(null);
        return Unit.INSTANCE;
    }

    /**
     * Runs the block at once on the view from its own map, unlike react-native-video, which
     * resolves it through React's UI manager.
     */
    public static void i(VideoManagerModule module, int reactTag, Function1 block) {
        block.invoke(module.views.get(reactTag));
    }
}
