/*
 * Runs one of thirty jobs on run(), chosen by kind over up to three untyped arguments that each
 * branch casts to the types it needs. Kind 0 handles an intent and completes a task, and kind 1
 * schedules a persisted event through its transport backend. Kind 2 writes a staged image to disk
 * and releases it, kind 17 starts up a WebView, and kinds 25 and 26 forward player queue and DRM
 * updates. The others pass their three arguments straight to one static library routine. Any kind
 * above 28 or below 0 falls to the media source event dispatch.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.ImageView

import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpConfig
import androidx.webkit.internal.WebViewFeatureInternal
import androidx.webkit.internal.WebViewGlueCommunicator

import app.cachekey.CacheKey
import app.collect.ListBuilder
import app.delivery.DeliveryBackend
import app.events.EventRecord
import app.events.TransportEvent
import app.imagecache.BufferedImageCache
import app.images.ImageTarget
import image.EncodedImage
import app.requests.LoadRequest
import app.scheduling.EventScheduler
import app.storage.EventStore

import com.facebook.react.HeadlessJsTaskService
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableArray
import com.facebook.react.devsupport.PausedInDebuggerOverlayDialogManager
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.facebook.react.jstasks.HeadlessJsTaskConfig
import com.facebook.react.jstasks.HeadlessJsTaskContext
import com.google.android.exoplayer2.a0_2
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.gms.internal.ads.H3_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.Dk
import com.inmobi.media.Ok
import com.inmobi.media.bo
import com.inmobi.media.ci
import com.inmobi.media.core.config.models.AdConfig
import com.inmobi.media.g1
import com.inmobi.media.ja
import com.inmobi.media.l1
import com.inmobi.media.tj
import com.inmobi.media.va
import com.inmobi.media.vo
import com.inmobi.media.wj
import com.inmobi.media.y3_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.levelasquez.androidopensettings.AndroidOpenSettings

import java.util.logging.Logger

import org.json.JSONObject

/**
 * All state is the kind and three argument slots, set once by a constructor and read only by
 * run().
 */
class SwitchRunnable : Runnable {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        scheduler: EventScheduler?,
        persistedEvent: EventRecord?,
        any: com.google.android.exoplayer2.video.a?,
        eventInternal: TransportEvent?
    ) {
        // The typed constructor always fixes kind 1 and stores only the scheduler, the persisted
        // event and eventInternal; its third parameter is accepted but not stored.
        this.kind = 1
        this.first = scheduler
        this.second = persistedEvent
        this.third = eventInternal
    }

    /**
     * Nothing is checked here, so an argument of the wrong type for the kind fails with a
     * ClassCastException only when run() executes.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val handler = this.first as IntentHandler?
                val intent = this.second as Intent?
                val source = this.third as TaskCompletionSource<Any?>?
                try {
                    // A null handler or task source fails with a NullPointerException. The finally
                    // block still completes the task with null when handleIntent throws, though
                    // that exception then propagates out of run().
                    handler!!.handleIntent(intent)
                } finally {
                    source!!.setResult(null)
                }
            }
            // The three casts and the backend name read happen before the try, so a null or
            // mistyped record fails outside the catch below.
            1 -> {
                val eventScheduler = this.first as EventScheduler
                val persistedEvent = this.second as EventRecord
                val backendName = persistedEvent.backendName
                val event = this.third as TransportEvent?
                val logger: Logger = EventScheduler.logger
                try {
                    // The backend is looked up by the record's backend name; an unregistered name
                    // only logs a warning and schedules nothing.
                    val transportBackend = eventScheduler.backendRegistry.get(backendName)
                    if (transportBackend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        IllegalArgumentException(message)
                    } else {
                        // A registered backend decorates the event, and the decorated event goes
                        // to a kind 1 SchedulerTask run under the store's guard.
                        val decorated = (transportBackend as DeliveryBackend).decorate(event)
                        (eventScheduler.guard as EventStore).runGuarded(SchedulerTask(eventScheduler, persistedEvent, decorated, 1))
                    }
                } catch (e: Exception) {
                    // Any exception from lookup, decoration or the guarded task is caught and
                    // logged, so this branch does not throw out of run().
                    logger.warning("Error scheduling event " + e.message)
                }
            }
            2 -> {
                // The cache and key casts run before the try, so a wrong type fails before any
                // write or cleanup.
                val cache = this.first as BufferedImageCache
                val key = this.second as CacheKey
                val image = this.third as EncodedImage?
                val stagingArea = cache.stagingArea
                try {
                    cache.writeToDisk(key, image)
                } finally {
                    // the staged entry is released whether or not the write succeeded
                    stagingArea.removeEntry(key, image!!)
                    // The image is closed only after its staging entry is removed, and a null
                    // image fails with a NullPointerException inside the finally block.
                    image.close()
                }
            }
            3 -> {
                // Kinds 3 to 16, 18 to 24, 27, 28 and the default each pass their three casts
                // straight to one static routine and add no logic of their own.
                Dk.a(this.first as l1?, this.second as Dk?, this.third as InMobiAdRequestStatus?)
            }
            4 -> {
                Ok.b(this.first as InMobiUnifiedIdInterface?, this.second as JSONObject?, this.third as Error?)
            }
            5 -> {
                bo.a(this.first as AdConfig.WebAssetCacheConfig?, this.second as bo?, this.third as Context?)
            }
            6 -> {
                ja.a(this.first as ja?, this.second as g1?, this.third as Context?)
            }
            7 -> {
                ja.a(this.first as ja?, this.second as ci?, this.third as Context?)
            }
            8 -> {
                l1.a(this.first as l1?, this.second as LoadRequest?, this.third as Function1<LoadRequest, Unit?>?)
            }
            9 -> {
                tj.a(this.first as wj?, this.second as ImageView?, this.third as ImageTarget?)
            }
            10 -> {
                va.a(this.first as ci?, this.second as va?, this.third as String?)
            }
            11 -> {
                y3_2.a(this.first as y3_2?, this.second as ViewGroup?, this.third as vo?)
            }
            12 -> {
                AndroidOpenSettings.a(this.first as AndroidOpenSettings?, this.second as String?, this.third as Callback?)
            }
            13 -> {
                AndroidOpenSettings.e(this.first as Callback?, this.second as WritableArray?, this.third as WritableArray?)
            }
            14 -> {
                AudioRendererEventListener.EventDispatcher.h(
                    this.first as AudioRendererEventListener.EventDispatcher?,
                    this.second as Format?,
                    this.third as DecoderReuseEvaluation?
                )
            }
            15 -> {
                DrmSessionEventListener.EventDispatcher.e(
                    this.first as DrmSessionEventListener.EventDispatcher?,
                    this.second as DrmSessionEventListener?,
                    this.third as Exception?
                )
            }
            16 -> {
                BasePreloadManager.c(this.first as BasePreloadManager<*>?, this.second as PreloadException?, this.third as MediaSource?)
            }
            17 -> {
                // When WebViewFeatureInternal.o.c() is true, the config and a wrapper around the
                // second argument go to the glue communicator. Otherwise the default user agent is
                // fetched on this thread if the config's b flag is set, and a runnable built from
                // the second argument is posted to the main looper.
                val webViewStartUpConfig = this.first as WebViewStartUpConfig?
                val h32 = this.second as H3_2?
                val context = this.third as Context?
                WebViewCompat.a
                WebViewGlueCommunicator.d()
                if (WebViewFeatureInternal.o.c()) {
                    WebViewGlueCommunicator.c().b(webViewStartUpConfig, androidx.webkit.a(h32))
                } else {
                    // On this path the config must be non-null, and the context must be non-null
                    // when b is set.
                    if (webViewStartUpConfig!!.b) {
                        WebSettings.getDefaultUserAgent(context!!.applicationContext)
                    }
                    Handler(Looper.getMainLooper()).post(androidx.webkit.b_2(h32))
                }
            }
            18 -> {
                com.applovin.exoplayer2.b.g.a.d(
                    this.first as com.applovin.exoplayer2.b.g.a?,
                    this.second as com.applovin.exoplayer2.v_2?,
                    this.third as com.applovin.exoplayer2.c.h_2?
                )
            }
            19 -> {
                com.applovin.exoplayer2.d.g.a.e(
                    this.first as com.applovin.exoplayer2.d.g.a?,
                    this.second as com.applovin.exoplayer2.d.g?,
                    this.third as Exception?
                )
            }
            20 -> {
                com.applovin.exoplayer2.h.q.a.d(
                    this.first as com.applovin.exoplayer2.h.q.a?,
                    this.second as com.applovin.exoplayer2.h.q?,
                    this.third as com.applovin.exoplayer2.h.m_2?
                )
            }
            21 -> {
                com.applovin.exoplayer2.m.n_2.a.e(
                    this.first as com.applovin.exoplayer2.m.n_2.a?,
                    this.second as com.applovin.exoplayer2.v_2?,
                    this.third as com.applovin.exoplayer2.c.h_2?
                )
            }
            22 -> {
                HeadlessJsTaskService.a(
                    this.first as HeadlessJsTaskContext?,
                    this.second as HeadlessJsTaskConfig?,
                    this.third as HeadlessJsTaskService?
                )
            }
            23 -> {
                ReactInstanceManager.f(
                    this.first as ReactInstanceManager?,
                    this.second as Array<ReactInstanceEventListener>?,
                    this.third as ReactApplicationContext?
                )
            }
            24 -> {
                PausedInDebuggerOverlayDialogManager.c(
                    this.first as PausedInDebuggerOverlayDialogManager?,
                    this.second as String?,
                    this.third as DevSupportManager.PausedInDebuggerOverlayCommandListener?
                )
            }
            25 -> {
                // Kinds 25 and 26 need non-null first and second arguments, and the third may be
                // null. Kind 25 builds the list at run time and passes it, with the period id, to
                // the queue update on u.c.
                val u = this.first as com.google.android.exoplayer2.U_2
                val listBuilder = this.second as ListBuilder
                val mediaPeriodId = this.third as com.google.android.exoplayer2.source.MediaSource.MediaPeriodId?
                u.c.updateMediaPeriodQueueInfo(listBuilder.build(), mediaPeriodId)
            }
            26 -> {
                val a0 = this.first as a0_2
                // The pair must hold an Int first and a period id or null second. Either wrong
                // type fails with a ClassCastException, and a null first also fails the Int cast.
                val pair = this.second as Pair<*, *>
                val e = this.third as Exception?
                a0.d.h.onDrmSessionManagerError(
                    pair.first as Int,
                    pair.second as com.google.android.exoplayer2.source.MediaSource.MediaPeriodId?,
                    e
                )
            }
            27 -> {
                // Kinds 27 and 28 mirror kinds 14 and 15 with the same argument types from the
                // older exoplayer2 package.
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.d(
                    this.first as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher?,
                    this.second as com.google.android.exoplayer2.Format?,
                    this.third as com.google.android.exoplayer2.decoder.DecoderReuseEvaluation?
                )
            }
            28 -> {
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.e(
                    this.first as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher?,
                    this.second as com.google.android.exoplayer2.drm.DrmSessionEventListener?,
                    this.third as Exception?
                )
            }
            else -> {
                // Every kind not matched above, including negative values, reaches this media
                // source event dispatch.
                MediaSourceEventListener.EventDispatcher.e(
                    this.first as MediaSourceEventListener.EventDispatcher?,
                    this.second as MediaSourceEventListener?,
                    this.third as MediaLoadData?
                )
            }
        }
    }
}
