/*
 * Gathers many unrelated callback interfaces into one class. The kind value set at construction
 * decides, inside each overridden method, which library routine runs. Every method reads the same
 * kind, so an instance behaves as intended only through the interface it was built for. Any kind
 * not listed in a method's when falls to that method's else branch, and methods without a when
 * ignore kind. The only logic carried here is apply, which encodes an event or turns cursor rows
 * into event records, and create, which builds a version publisher around one lazily shared
 * registry.
 */
package app.callbacks

import android.database.Cursor
import android.os.Bundle
import android.util.Base64
import android.view.SurfaceView

import androidx.media3.common.DebugViewProvider
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.audio.DefaultGainProvider
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor

import app.billing.PurchaseListener
import billing.BillingOutcome as PurchaseResult
import app.components.ComponentContainer
import app.components.ComponentFactory
import app.events.EventRecord
import app.messaging.EncodableEvent
import app.platform.VersionEntry
import app.platform.VersionPublisher
import app.platform.VersionRegistry
import app.predicates.CacheKeyPredicate
import app.priority.PriorityMapping
import app.storage.StoreFunction
import app.transport.Transformer

import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.i.a_2
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.gms.internal.ads.xf
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.inmobi.media.jh
import com.levelasquez.androidopensettings.AndroidOpenSettings

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * kind is fixed at construction and is the only field, so each result depends only on kind, the
 * arguments and the delegated routine.
 */
class MultiDispatcher(val kind: Int) :
    Continuation<Any?, Any?>,
    ComponentFactory,
    Transformer,
    StoreFunction,
    CacheKeyPredicate,
    Id3Decoder.FramePredicate,
    PurchaseListener,
    OnFailureListener,
    DebugViewProvider,
    ListenerSet.Event<Player.Listener>,
    DefaultGainProvider.FadeProvider,
    CacheKeyFactory,
    ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    ImaServerSideAdInsertionMediaSource.StreamEventListener,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate,
    com.applovin.exoplayer2.l.p.b_2<com.applovin.exoplayer2.a.b_2>,
    g_2.a<g_2>,
    com.applovin.exoplayer2.g.e.g.a {

    /**
     * Accepts every item regardless of kind, so this predicate never filters anything out.
     */
    override fun matches(item: Any?): Boolean {
        return true
    }

    override fun invoke(listener: Player.Listener) {
        listener.onRenderedFirstFrame()
    }

    override fun apply(value: Any?): Any? {
        when (this.kind) {
            // Kind 2 serializes one event with the shared encoder into an in-memory buffer and
            // returns the bytes.
            2 -> {
                val event = value as EncodableEvent
                val encoder: xf = EncoderHolder.encoder
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    encoder.e(event, byteArrayOutputStream)
                } catch (unused: IOException) {
                }
                // An IOException from the encoder is swallowed, so the caller gets whatever bytes
                // were written before the failure, possibly an empty array.
                return byteArrayOutputStream.toByteArray()
            }
            else -> {
                // Every other kind treats the input as a cursor and reads it from its current
                // position to the end. Column 1 is the backend name, column 2 an integer mapped to
                // a priority, and column 3 Base64 extras.
                val cursor = value as Cursor
                val records = ArrayList<Any>()
                while (cursor.moveToNext()) {
                    val backendName = cursor.getString(1)
                    // A null backend name aborts the whole read with an exception, and records
                    // already collected are dropped.
                    if (backendName == null) {
                        throw NullPointerException("Null backendName")
                    }
                    val priority = PriorityMapping.getPriority(cursor.getInt(2))
                    val encodedExtras = cursor.getString(3)
                    // A null extras column yields null extras rather than an empty array;
                    // otherwise the text is Base64-decoded with default flags.
                    val extras = if (encodedExtras == null) null else Base64.decode(encodedExtras, Base64.DEFAULT)
                    records.add(EventRecord(backendName, extras, priority))
                }
                // Example: two rows, the second with a null column 3, give two records, the second
                // with null extras; an empty cursor gives an empty list.
                return records
            }
        }
    }

    override fun invoke(listener: AnalyticsListener, flags: FlagSet) {
        DefaultAnalyticsCollector.p0(listener, flags)
    }

    override fun invoke(listener: com.applovin.exoplayer2.a.b_2, flags: com.applovin.exoplayer2.l.m_2) {
        com.applovin.exoplayer2.a.a.s(listener, flags)
    }

    override fun buildCacheKey(dataSpec: DataSpec): String {
        return CacheKeyFactory.b(dataSpec)
    }

    override fun create(container: ComponentContainer): Any? {
        when (this.kind) {
            1 -> {
                // Kind 1 hands the container straight to the messaging registrar's factory method.
                return FirebaseMessagingRegistrar.a(container)
            }
            else -> {
                // Gathers every registered VersionEntry from the container as the publisher's set.
                val versions = container.setOf(VersionEntry::class.java)
                // lazily created shared registry, double-checked under the class lock
                var registry = VersionRegistry.instance
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        // Reading again inside the lock stops two threads that both saw null
                        // outside it from each creating and publishing their own registry.
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }
                // Each publisher gets its own entry set but shares one registry instance with
                // every other publisher built this way.
                return VersionPublisher(versions, registry)
            }
        }
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Kinds 6, 11, 23, 24 and 27 each pick a named static frame predicate, and every other
        // kind uses the last one.
        return when (this.kind) {
            6 -> Mp3Extractor.b(majorVersion, id0, id1, id2, id3)
            11 -> Id3Decoder.a(majorVersion, id0, id1, id2, id3)
            23 -> androidx.media3.extractor.metadata.id3.Id3Decoder.a(majorVersion, id0, id1, id2, id3)
            24 -> androidx.media3.extractor.mp3.Mp3Extractor.b(majorVersion, id0, id1, id2, id3)
            27 -> com.applovin.exoplayer2.e.f.d.f(majorVersion, id0, id1, id2, id3)
            else -> com.applovin.exoplayer2.g.e.g.c(majorVersion, id0, id1, id2, id3)
        }
    }

    override fun fromBundle_2(bundle: Bundle): g_2 {
        return when (this.kind) {
            26 -> com.applovin.exoplayer2.b.d.b(bundle)
            else -> a_2.b(bundle)
        }
    }

    override fun getConstructor(): Constructor<out Extractor>? {
        return when (this.kind) {
            21 -> DefaultExtractorsFactory.b()
            else -> DefaultExtractorsFactory.c()
        }
    }

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        return DebugViewProvider.a(width, height)
    }

    override fun getGainFactorAt(positionUs: Long, durationUs: Long): Float {
        // Kinds 14, 15 and 16 each select a specific gain routine, and any other kind uses
        // DefaultGainProvider.a.
        return when (this.kind) {
            14 -> DefaultGainProvider.d(positionUs, durationUs)
            15 -> DefaultGainProvider.c(positionUs, durationUs)
            16 -> DefaultGainProvider.b(positionUs, durationUs)
            else -> DefaultGainProvider.a(positionUs, durationUs)
        }
    }

    override fun onFailure(e: Exception) {
        when (this.kind) {
            9 -> AndroidOpenSettings.b(e)
            else -> AndroidOpenSettings.f(e)
        }
    }

    override fun onPurchasesUpdated(result: PurchaseResult?, purchases: List<*>?) {
        // Kind 7 uses jh.b and every other kind jh.a; both receive the raw, possibly null, result
        // and purchase list.
        when (this.kind) {
            7 -> jh.b(result, purchases)
            else -> jh.a(result, purchases)
        }
    }

    override fun onStreamIdChanged(mediaItem: MediaItem, streamId: String) {
        ImaServerSideAdInsertionMediaSource.AdsLoader.Builder.a(mediaItem, streamId)
    }

    override fun then(task: Task<Any?>): Any? {
        // Completes the continuation with the fixed integer 403 whatever the task's outcome,
        // without reading the task.
        return 403
    }
}
