/*
 * Stores a kind, an object, an int and a target, so that a one-shot delivery to a listener,
 * registry or module can be queued as a Runnable and carried out later by run(). Each kind casts
 * target and first to the types it needs and passes the int as the extra argument. For kinds 2 and
 * 3 that int is the request code of an activity result. The fields never change after
 * construction, so running one instance twice repeats the delivery.
 */
package app.bridge.wrappers

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.profileinstaller.DeviceProfileWriter
import com.applovin.exoplayer2.l.p
import com.brentvatne.react.VideoManagerModule
import com.facebook.react.jstasks.HeadlessJsTaskConfig
import com.facebook.react.jstasks.HeadlessJsTaskContext
import com.facebook.react.modules.toast.ToastModule
import com.google.android.exoplayer2.a0_2
import com.google.android.exoplayer2.source.MediaSource
import com.inmobi.media.a2_2
import com.inmobi.media.ci
import com.inmobi.media.ja
import java.util.concurrent.CopyOnWriteArraySet

/**
 * All public constructors end here and only reorder parameters. Any kind outside 0 to 13 reaches
 * VideoManagerModule.i in run().
 */
class DeferredCallbackRunnable private constructor(val kind: Int, val first: Any?, val argument: Int, val target: Any?) : Runnable {
    /**
     * This constructor always gives kind 1.
     */
    constructor(first: ci, target: ja, argument: Int) : this(1, first, argument, target)
    /**
     * Both generic forms take kind last; this one puts argument before first, and the next one
     * puts it after.
     */
    constructor(target: Any?, argument: Int, first: Any?, kind: Int) : this(kind, first, argument, target)
    constructor(target: Any?, first: Any?, argument: Int, kind: Int) : this(kind, first, argument, target)

    override fun run() {
        when (kind) {
            0 -> a2_2.a(target as a2_2, first as ci, argument)
            1 -> ja.a(first as ci, target as ja, argument)
            2 -> {
                val registry = target as ActivityResultRegistry
                val result = first as ActivityResultContract.SynchronousResult<*>
                val payload = result.value
                // Kind 2 delivers a result that was available without launching anything.
                // dispatchResult hands value to the callback registered under the request code in
                // argument.
                registry.dispatchResult(argument, payload)
            }
            3 -> {
                val registry = target as ActivityResultRegistry
                val error = first as IntentSender.SendIntentException
                // Kind 3 turns a failed IntentSender launch into a RESULT_CANCELED result whose
                // intent carries the exception under the extra key. This lets the receiver tell it
                // apart from a plain cancel.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", error)
                registry.dispatchResult(argument, Activity.RESULT_CANCELED, intent)
            }
            4 -> {
                // The generic cast is unchecked, so a set holding other element types is noticed
                // only when the helper uses it.
                val listeners = target as CopyOnWriteArraySet<ListenerSet.ListenerHolder<*>>
                ListenerSet.a(listeners, argument, first as ListenerSet.Event<*>)
            }
            5 -> {
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                DrmSessionEventListener.EventDispatcher.c(dispatcher, first as DrmSessionEventListener, argument)
            }
            6 -> {
                val writer = target as DeviceProfileWriter
                val appendListener = writer.b
                appendListener.a(argument, first)
            }
            7 -> {
                val command = target as com.applovin.exoplayer2.d.g.a
                com.applovin.exoplayer2.d.g.a.c(command, first as com.applovin.exoplayer2.d.g, argument)
            }
            8 -> {
                val listeners = target as CopyOnWriteArraySet<p.a<*>>
                p.b(listeners, argument, first as p.a<*>)
            }
            9 -> {
                val host = target as a0_2
                // The Pair's element types are not checked by this cast. Its first is passed as
                // the window index and its second as the media period id, with argument as the
                // third value.
                val entry = first as Pair<Int, MediaSource.MediaPeriodId>
                val key = entry.first
                val value = entry.second
                host.d.h.onDrmSessionAcquired(key, value, argument)
            }
            10 -> {
                val dispatcher = target as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.d(dispatcher, first as com.google.android.exoplayer2.drm.DrmSessionEventListener, argument)
            }
            11 -> {
                val listeners = target as CopyOnWriteArraySet<com.google.android.exoplayer2.util.ListenerSet.ListenerHolder<*>>
                com.google.android.exoplayer2.util.ListenerSet.a(listeners, argument, first as com.google.android.exoplayer2.util.ListenerSet.Event<*>)
            }
            12 -> {
                val taskContext = target as HeadlessJsTaskContext
                HeadlessJsTaskContext.b(taskContext, first as HeadlessJsTaskConfig, argument)
            }
            13 -> {
                val module = target as ToastModule
                ToastModule.a(module, first as String, argument)
            }
            else -> {
                val module = target as VideoManagerModule
                val block = first as Function1<*, *>
                VideoManagerModule.i(module, argument, block)
            }
        }
    }
}
