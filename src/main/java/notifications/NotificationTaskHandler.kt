/*
 * Plays several unrelated callback roles, one per constructor, and stores the chosen role in
 * `type`; five untyped slots (context, state, extra, payload, executor) hold that role's objects,
 * and methods cast them back. In the notification role, `create` builds a handler from a Context
 * and a push Bundle. `showNotification` then posts it, and `dispatchOpen` either forwards an open
 * to a live React context through `emitNotificationOpened` or relaunches the app through
 * `openApp`. `load` rebuilds a separator-joined string queue from SharedPreferences. Other methods
 * register location updates, report ad load success or failure, and build or merge objects from
 * slots filled earlier by setters, so the constructor used must match the methods called.
 */
package notifications

import app.adapters.MultiAdapter
import app.ads.RewardedAdBuilder
import app.callbacks.NotificationPayload
import app.events.NotificationDefaults
import app.events.NotificationPresenter
import app.foreground.AppForegroundChecker
import app.intents.NotificationIntentFactory
import app.listener.ListenerRegistration
import app.location.LocationRequestHolder
import app.location.LocationTaskCallback
import app.tasks.ClientTask
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.zzg
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.N7
import com.google.android.gms.internal.ads.O7
import com.google.android.gms.internal.ads.R3_2
import com.google.android.gms.internal.ads.R4_2
import com.google.android.gms.internal.ads.T3
import com.google.android.gms.internal.ads.V7
import com.google.android.gms.internal.ads.a4
import com.google.android.gms.internal.ads.e4
import com.google.android.gms.internal.ads.o5
import com.google.android.gms.internal.ads.q7
import com.google.android.gms.internal.ads.zzbci
import com.google.android.gms.internal.ads.zzbeb
import com.google.android.gms.internal.ads.zzbzm
import com.google.android.gms.internal.ads.zzcnu
import com.google.android.gms.internal.ads.zzcnx
import com.google.android.gms.internal.ads.zzcqs
import com.google.android.gms.internal.ads.zzcri
import com.google.android.gms.internal.ads.zzcry
import com.google.android.gms.internal.ads.zzctz
import com.google.android.gms.internal.ads.zzcuy
import com.google.android.gms.internal.ads.zzcvb
import com.google.android.gms.internal.ads.zzdbs
import com.google.android.gms.internal.ads.zzdom
import com.google.android.gms.internal.ads.zzdor
import com.google.android.gms.internal.ads.zzdtb
import com.google.android.gms.internal.ads.zzeht
import com.google.android.gms.internal.ads.zzejn
import com.google.android.gms.internal.ads.zzejs
import com.google.android.gms.internal.ads.zzejw
import com.google.android.gms.internal.ads.zzelx
import com.google.android.gms.internal.ads.zzext
import com.google.android.gms.internal.ads.zzezj
import com.google.android.gms.internal.ads.zzfaf
import com.google.android.gms.internal.ads.zzfbw
import com.google.android.gms.internal.ads.zzfcj
import com.google.android.gms.internal.ads.zzfcu
import com.google.android.gms.internal.ads.zzfdz
import com.google.android.gms.internal.ads.zzfee
import com.google.android.gms.internal.ads.zzfei
import com.google.android.gms.internal.ads.zzfhr
import com.google.android.gms.internal.ads.zzfib
import com.google.android.gms.internal.ads.zzfie
import com.google.android.gms.internal.ads.zzgoq
import com.google.android.gms.internal.ads.zzhqf
import com.google.android.gms.internal.firebase_auth_api.zzaag
import com.google.android.gms.internal.firebase_auth_api.zzaao
import com.google.android.gms.internal.firebase_auth_api.zzaap
import com.google.android.gms.internal.firebase_auth_api.zzaaw
import com.google.android.gms.internal.firebase_auth_api.zzxa
import com.google.android.gms.internal.firebase_auth_api.zzxn
import com.google.android.gms.internal.firebase_auth_api.zzyg
import com.google.android.gms.internal.firebase_auth_api.zzzr
import com.google.android.gms.internal.firebase_auth_api.zzzy
import com.google.android.gms.internal.location.zzaz
import com.google.android.gms.internal.location.zzba
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.safedk.android.utils.Logger
import com.wix.reactnativenotifications.core.ProxyService
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Implements five interfaces at once, but each method only works when the slots hold the types it
 * casts to; calling a method meant for another role fails with ClassCastException or
 * NullPointerException.
 */
class NotificationTaskHandler : RemoteCall<Any, Any>, zzcnx, zzg, zzgoq<Any?>, zzyg {
    // Selects which of the shared callback behaviours this instance performs
    @JvmField
    val type: Int
    /**
     * Holds the NotificationPayload in the notification role, the ArrayDeque of queue entries in
     * the queue role, and the light-weight executor in the executor-holding role.
     */
    @JvmField
    var payload: Any? = null
    /**
     * Holds the ReactHostHolder in the notification role and the preference key in the queue role;
     * a and d overwrite it.
     */
    @JvmField
    var state: Any? = null
    /**
     * Holds the separator "," in the queue role and the NotificationIntentFactory in the
     * notification role; b and c overwrite it.
     */
    @JvmField
    var extra: Any? = null
    /**
     * Set once per constructor: a Context, the SharedPreferences, a location client, an R3_2 or
     * the io-bound executor, depending on the role.
     */
    @JvmField
    val context: Any?
    @JvmField
    var executor: Any? = null

    companion object {
        /**
         * Builds a notification-role handler (type 9) around the given Bundle, taking the React
         * host from NotificationDefaults.reactHostHolder and fresh intent factory and presenter
         * instances.
         */
        @JvmStatic
        fun create(
            context: Context,
            bundle: Bundle?
        ): NotificationTaskHandler {
            context.applicationContext
            return NotificationTaskHandler(
                context,
                bundle,
                NotificationDefaults.reactHostHolder,
                NotificationIntentFactory(),
                NotificationPresenter()
            )
        }

        /**
         * Creates a queue-role handler and fills its deque from the stored string. The deque is
         * cleared first, so the result holds only what is stored now.
         */
        @JvmStatic
        fun load(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): NotificationTaskHandler {
            val taskHandler = NotificationTaskHandler(preferences, executor)
            synchronized(taskHandler.payload as ArrayDeque<String>) {
                (taskHandler.payload as ArrayDeque<String>).clear()
                // Reads the key held in state ("topic_operation_queue"); a missing key yields the
                // default "", which leaves the queue empty.
                val queueRaw: String? = (taskHandler.context as SharedPreferences).getString(taskHandler.state as String, "")

                // A stored value that is empty or has no separator at all returns with an empty
                // deque.
                if (TextUtils.isEmpty(queueRaw) || !queueRaw!!.contains(taskHandler.extra as String)) {
                    return taskHandler
                }

                // split keeps empty pieces; for "a,b,,c," it gives ["a","b","","c",""], and the
                // loop below keeps only a, b and c, in that order.
                val parts: List<String> = queueRaw.split(taskHandler.extra as String)

                for (part in parts) {
                    if (!TextUtils.isEmpty(part)) {
                        (taskHandler.payload as ArrayDeque<String>).add(part)
                    }
                }
                // Returning from inside synchronized releases the deque's monitor as the block
                // exits.
                return taskHandler
            }
        }

        /**
         * Writes a fixed log line, then starts the activity only when an intent was built; a null
         * intent is ignored without error.
         */
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    /**
     * Generic role constructor: fills every slot in order and records the given type.
     */
    constructor(context: Any?, state: Any?, extra: Any?, payload: Any?, executor: Any?, type: Int) {
        this.type = type
        this.context = context
        this.state = state
        this.extra = extra
        this.payload = payload
        this.executor = executor
    }

    /**
     * Type 3 stores only the component; state and extra stay null until a/b/c/d fill them, and zzh
     * reads all of them.
     */
    constructor(component: R3_2) {
        type = 3
        context = component
    }

    /**
     * Does nothing.
     */
    override fun zzb() {}

    /**
     * Same slots as the generic constructor, but with the executor as the first argument; the
     * trailing Boolean makes this signature different from the six-argument one.
     */
    constructor(executor: Any?, context: Any?, state: Any?, extra: Any?, payload: Any?, type: Int, executorFirst: Boolean) {
        this.type = type
        this.context = context
        this.state = state
        this.extra = extra
        this.payload = payload
        this.executor = executor
    }

    // Holds the Fresco executors: io-bound, decode, background, light-weight background and scheduled background
    constructor(threadCount: Int) {
        // Type 0; only the five executors are kept, one in each slot.
        type = 0
        // The io-bound pool is fixed at 2 threads and the light-weight pool at 1; decode,
        // background and scheduled pools scale with threadCount, so threadCount 4 allows up to
        // 2+4+4+1+4 = 15 threads. The scheduled pool reuses the background name.
        val ioBound: ExecutorService = Executors.newFixedThreadPool(2, NamedThreadFactory("FrescoIoBoundExecutor", 0))
        context = ioBound
        val decode: ExecutorService = Executors.newFixedThreadPool(threadCount, NamedThreadFactory("FrescoDecodeExecutor", 0))
        state = decode
        val background: ExecutorService = Executors.newFixedThreadPool(threadCount, NamedThreadFactory("FrescoBackgroundExecutor", 0))
        extra = background
        val lightWeight: ExecutorService = Executors.newFixedThreadPool(1, NamedThreadFactory("FrescoLightWeightBackgroundExecutor", 0))
        payload = lightWeight
        val scheduled: ScheduledExecutorService = Executors.newScheduledThreadPool(threadCount, NamedThreadFactory("FrescoBackgroundExecutor", 0))
        executor = scheduled
    }

    constructor(
        context: Context,
        bundle: Bundle?,
        reactHost: ReactHostHolder,
        intentFactory: NotificationIntentFactory,
        presenter: NotificationPresenter
    ) {
        // Type 9; executor keeps a ListenerRegistration built around this handler, which
        // dispatchOpen adds to the host's activation listeners while React is inactive.
        type = 9
        executor = ListenerRegistration(this)
        this.context = context
        state = reactHost
        extra = intentFactory
        // The raw Bundle is wrapped once here; showNotification, emitNotificationOpened and
        // dispatchOpen all read this same NotificationPayload.
        val notificationPayload = NotificationPayload()
        notificationPayload.bundle = bundle
        payload = notificationPayload
        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fallback channel "channel_01" is created only when the app has no channels at all;
        // showNotification switches to this ID whenever the requested channel is unknown.
        if (notificationManager.notificationChannels.size == 0) {
            notificationManager.createNotificationChannel(NotificationChannel("channel_01", "Channel Name", NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        // Type 1: an empty deque, the preference key, the "," separator and the executor. load
        // fills the deque.
        type = 1
        payload = ArrayDeque<String>()
        context = preferences
        state = "topic_operation_queue"
        extra = ","
        this.executor = executor
    }

    /**
     * Passes the error string unchanged to whatever zzyg the executor slot holds.
     */
    override fun zza(error: String) {
        (executor as zzyg).zza(error)
    }

    /**
     * Registers a location request. The slots must hold, in order: the
     * FusedLocationProviderClient, the request holder, the LocationCallback, the zzba request and
     * its ListenerHolder.
     */
    override fun accept(client: Any, source: Any) {
        val locationProvider: FusedLocationProviderClient = context as FusedLocationProviderClient
        val locationRequestHolder: LocationRequestHolder = state as LocationRequestHolder
        val locationCallback: LocationCallback = extra as LocationCallback
        val request: zzba = payload as zzba
        val listenerHolder: ListenerHolder<LocationCallback> = executor as ListenerHolder<LocationCallback>
        val locationClient: zzaz = client as zzaz
        val taskCompletionSource: TaskCompletionSource<Void> = source as TaskCompletionSource<Void>
        // The TaskCompletionSource given by the caller is wrapped here, so the caller's task
        // completes through this callback.
        val callback = LocationTaskCallback(taskCompletionSource, ClientTask(locationProvider, locationRequestHolder, locationCallback, 13))
        // The attribution tag is copied onto the request before registration, so the registered
        // request carries it.
        request.l = locationProvider.getContextAttributionTag()
        // Registration runs under the monitor of locationClient.e, so concurrent registrations on
        // the same client run one after another.
        synchronized(locationClient.e) {
            locationClient.e.b(request, listenerHolder, callback)
        }
    }

    /**
     * Assembles a T3 from the slots. payload and executor go through zzhqf.b with their expected
     * classes first; state and extra must already be set through a/b/c/d, since they are cast
     * directly.
     */
    override fun zzh(): T3 {
        zzhqf.b(payload as zzdbs?, zzdbs::class.java)
        zzhqf.b(executor as zzcvb?, zzcvb::class.java)
        zzcry()
        zzfei()
        zzctz()
        val dependencies = zzdtb()
        val signals = zzeht()
        return T3(
            context as R3_2,
            dependencies,
            payload as zzdbs,
            executor as zzcvb,
            signals,
            state as zzfaf,
            extra as zzezj)
    }

    /**
     * a and d both write state, and b and c both write extra; each returns this so calls chain, a
     * and b typed as zzcuy and c and d as this class.
     */
    override fun a(e: zzfaf): zzcuy {
        state = e
        return this
    }

    override fun b(f: zzezj): zzcuy {
        extra = f
        return this
    }

    override fun c(f: zzezj): NotificationTaskHandler {
        extra = f
        return this
    }

    override fun d(e: zzfaf): NotificationTaskHandler {
        state = e
        return this
    }

    /**
     * Starts a load from the stored renderer, transaction and configuration, publishes the
     * completion object on the holder, then passes the task's d() value to the zzbzm in context.
     */
    override fun zza(view: View) {
        val holder: zzejs = payload as zzejs
        val renderer: zzejw = (executor as zzejn).d
        val transaction: zzfcu = state as zzfcu
        val configuration: zzfcj = extra as zzfcj
        val appOpenAdLoadCallback: zzbzm = context as zzbzm
        val listener = q7(o5(renderer, configuration, 14), null)
        val request = zzcri(transaction, configuration, null)
        // The request and listener built above are handed to renderer.a.d, and the returned task
        // drives both the completion below and the callback value.
        val task: a4 = renderer.a.d(request, listener)
        val completion = o5(
            renderer,
            task,
            15
        )
        // Writing holder.c under the holder's monitor keeps it in step with other code that locks
        // the same holder.
        synchronized(holder) {
            holder.c = completion
        }
        appOpenAdLoadCallback.zzc(task.d())
    }

    /**
     * Failure path: type 5 handles an app open ad loader (zzext), and any other type a rewarded ad
     * loader (zzfbw); both report the error to the ad or loader, to the context's zzelx, and to a
     * tracker or sink.
     */
    override fun zza(th: Throwable) {
        when (type) {
            5 -> {
                // The log line appears only when this flag is on; the failure is processed either
                // way.
                if (zzbd.zzc().a(zzbci.k6) as Boolean) {
                    zze.zzb("App open ad failed to load", th)
                }
                val loader: zzext = executor as zzext
                // loader.e.zzd() may give no ad; the error then carries no ad detail, otherwise
                // ad.zza().l is attached.
                val ad: zzcnu? = loader.e.zzd() as zzcnu?

                val error: com.google.android.gms.ads.internal.client.zze = if (ad == null) {
                    zzfee.b(th, null)
                } else {
                    zzfee.b(th, ad.zza().l)
                }
                synchronized(loader) {
                    // Clearing loader.j happens under the loader's monitor, before any listener is
                    // told of the failure.
                    loader.j = null
                    if (ad != null) {
                        ad.zze().g(error)
                        // In the app open branch the N7 task (selector 0) is posted only when this
                        // flag is on; the rewarded branch below always posts one, with selector 2.
                        if (zzbd.zzc().a(zzbci.U8) as Boolean) {
                            loader.b.execute(N7(this, error, 0))
                        }
                    } else {
                        loader.d.g(error)
                        (loader.c(payload as O7).zzh() as zzcnu).zza().f.zzo()
                    }
                    zzfdz.a("AppOpenAdLoader.onFailure", error.zza, th)
                    (context as zzelx).zza_4()
                    // When zzbeb.c.c() is true, state must hold a zzfib and receives the error;
                    // otherwise the error goes into the zzfhr in extra and is sent to the loader's
                    // sink.
                    val tracker: zzfib? = if (zzbeb.c.c() as Boolean) state as zzfib? else null
                    if (tracker != null) {
                        tracker.f(error)
                        val info: zzfhr = extra as zzfhr
                        info.c(th)
                        info.zzd(false)
                        tracker.a(info)
                        tracker.h()
                    } else {
                        // The app open loader's sink is h; the rewarded loader uses g.
                        val sink: zzfie = loader.h
                        val info: zzfhr = extra as zzfhr
                        info.d(error)
                        info.c(th)
                        info.zzd(false)
                        sink.b(info.zzm())
                    }
                }
            }
            else -> {
                // Rewarded branch: same order as above, but loader.j is not touched and the N7
                // post is not gated by a flag.
                if (zzbd.zzc().a(zzbci.k6) as Boolean) {
                    zze.zzb("Rewarded ad failed to load", th)
                }
                val loader: zzfbw = executor as zzfbw
                val ad: zzdor? = loader.e.zzd() as zzdor?
                val error: com.google.android.gms.ads.internal.client.zze = if (ad == null) {
                    zzfee.b(th, null)
                } else {
                    zzfee.b(th, (ad as e4).zza().l)
                }

                synchronized(loader) {
                    if (ad != null) {
                        ad.zze().g(error)
                        loader.b.execute(N7(this, error, 2))
                    } else {
                        loader.d.g(error)
                        (loader.b(payload as V7) as RewardedAdBuilder).zzh().zza().f.zzo()
                    }
                    zzfdz.a("RewardedAdLoader.onFailure", error.zza, th)
                    (context as zzelx).zza_4()
                    val tracker: zzfib? = if (zzbeb.c.c() as Boolean) state as zzfib? else null
                    if (tracker != null) {
                        tracker.f(error)
                        val info: zzfhr = extra as zzfhr
                        info.c(th)
                        info.zzd(false)
                        tracker.a(info)
                        tracker.h()
                    } else {
                        val sink: zzfie = loader.g
                        val info: zzfhr = extra as zzfhr
                        info.d(error)
                        info.c(th)
                        info.zzd(false)
                        sink.b(info.zzm())
                    }
                }
            }
        }
    }

    override fun zzc() {}

    /**
     * Success path, split by type like the failure path; it marks the ad, hands it to the
     * context's zzelx, and records ad.a_4.b and ad.f.c either on the tracker or on the zzfhr that
     * goes to the sink.
     */
    override fun zzb(result: Any?) {
        when (type) {
            5 -> {
                val loader: zzext = executor as zzext
                val ad: zzcqs? = result as zzcqs?
                synchronized(loader) {
                    // b() is called only for a non-null result; the later ad!! reads need a result
                    // present.
                    ad?.b()
                    loader.j = null
                    // Only when this flag is on is loader.d attached to the app open ad.
                    if (zzbd.zzc().a(zzbci.U8) as Boolean) {
                        ad!!.g.c.a.f = loader.d
                    }
                    (context as zzelx).e(ad)
                    val tracker: zzfib? = if (zzbeb.c.c() as Boolean) state as zzfib? else null
                    if (tracker != null) {
                        tracker.e(ad!!.a_4.b)
                        tracker.g(ad.f.c)
                        val info: zzfhr = extra as zzfhr
                        info.zzd(true)
                        tracker.a(info)
                        tracker.h()
                    } else {
                        val sink: zzfie = loader.h
                        val info: zzfhr = extra as zzfhr
                        info.h(ad!!.a_4.b)
                        info.zzi(ad.f.c)
                        info.zzd(true)
                        sink.b(info.zzm())
                    }
                }
            }
            else -> {
                val loader: zzfbw = executor as zzfbw
                val ad: zzdom? = result as zzdom?
                synchronized(loader) {
                    ad?.b()
                    // For rewarded ads loader.d is attached without a flag, then told through R4_2
                    // (selector 18) and onAdMetadataChanged.
                    ad!!.g.c.a.g = loader.d
                    (context as zzelx).e(ad)
                    loader.b.execute(R4_2(loader.d, 18))
                    loader.d.onAdMetadataChanged()
                    val tracker: zzfib? = if (zzbeb.c.c() as Boolean) state as zzfib? else null
                    if (tracker != null) {
                        tracker.e(ad.a_4.b)
                        tracker.g(ad.f.c)
                        val info: zzfhr = extra as zzfhr
                        info.zzd(true)
                        tracker.a(info)
                        tracker.h()
                    } else {
                        val sink: zzfie = loader.g
                        val info: zzfhr = extra as zzfhr
                        info.h(ad.a_4.b)
                        info.zzi(ad.f.c)
                        info.zzd(true)
                        sink.b(info.zzm())
                    }
                }
            }
        }
    }

    /**
     * Merges account fields into the request, attaches provider info, and passes the request with
     * a token to the zzxa in extra.
     */
    override fun i(result: zzxn) {
        val request: zzzr = state as zzzr
        val response: zzaap = result as zzaap
        val account: zzaao = context as zzaao

        // Each constant field name is checked by Preconditions.e before settings.d is asked
        // whether that field is listed.
        Preconditions.e("EMAIL")

        val settings: zzaaw = account.i
        // A listed field clears the request value to null; an unlisted one copies the account
        // value, and a null account value leaves the request unchanged. The same rule holds for
        // DISPLAY_NAME and PHOTO_URL.
        if (settings.d.contains("EMAIL")) {
            request.d = null
        } else {
            val email = account.e
            if (email != null) {
                request.d = email
            }
        }

        Preconditions.e("DISPLAY_NAME")

        if (settings.d.contains("DISPLAY_NAME")) {
            request.f = null
        } else {
            val displayName = account.d
            if (displayName != null) {
                request.f = displayName
            }
        }

        Preconditions.e("PHOTO_URL")

        if (settings.d.contains("PHOTO_URL")) {
            request.g = null
        } else {
            val photoUrl = account.h
            if (photoUrl != null) {
                request.g = photoUrl
            }
        }

        // Only a non-empty account.f sets request.i. The value is a Base64.DEFAULT encoding of a
        // constant byte array, and that mode adds a trailing newline.
        if (!TextUtils.isEmpty(account.f)) {
            val bytes = "redacted".toByteArray()
            val encoded = if (bytes == null) {
                null
            } else {
                Base64.encodeToString(bytes, Base64.DEFAULT)
            }

            Preconditions.e(encoded)
            request.i = encoded
        }

        // A missing response.d or c gives an empty list, so request.h always gets a fresh zzaag,
        // possibly empty.
        val userInfos = response.d?.c
        val list = userInfos ?: ArrayList()
        val providerInfo = zzaag()
        request.h = providerInfo
        providerInfo.c.addAll(list)

        val callback: zzxa = extra as zzxa
        // The existing token in payload must be non-null. When both response.e and response.f are
        // non-empty, a new zzzy replaces it, built from f, e and g and keeping the old token's f.
        var token: zzzy? = payload as zzzy?

        Preconditions.i(token)

        val str = response.e
        val str2 = response.f
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            token = zzzy(str2, str, response.g, token!!.f)
        }

        callback.d(token, request)
    }

    /**
     * Runs only when AppForegroundChecker.check returns true; otherwise nothing is launched.
     */
    fun openApp() {
        val ctx: Context = context as Context
        if (AppForegroundChecker.check(ctx)) {
            // Relaunch the app's launcher activity, marked as opened from a notification
            val intent: Intent? = try {
                val launchIntent: Intent? = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
                // An explicit intent for the launcher activity's class; NEW_TASK is needed because
                // ctx may not be an Activity. ClassNotFoundException leaves the intent null, and
                // nothing starts.
                val launcher = Intent(ctx, Class.forName(launchIntent!!.component!!.className))
                launcher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                launcher.putExtra("launchedFromNotification", true)
                launcher
            } catch (e: ClassNotFoundException) {
                null
            }
            startActivitySafely(ctx, intent)
        }
    }

    /**
     * Sends "notificationOpened" with the payload under the "notification" key to the host's
     * current React context. Any NullPointerException, such as from an unset host, drops the event
     * silently.
     */
    fun emitNotificationOpened() {
        val bundle: Bundle = Bundle()
        try {
            bundle.putBundle("notification", (payload as NotificationPayload).toBundle())
            val context: ReactApplicationContext? = (state as ReactHostHolder).reactContext
            NotificationPresenter.sendEvent("notificationOpened", bundle, context)
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Routes a notification open three ways: no live React instance means store it as the initial
     * notification and open the app; an active host emits the event; an inactive host registers
     * the listener and opens the app.
     */
    fun dispatchOpen() {
        // Check if react instance is alive
        val reactHost: ReactHostHolder = state as ReactHostHolder
        var isActive = false

        // The React context is read under the host's monitor. If hasActiveCatalystInstance throws,
        // hasActiveReactInstance answers instead.
        synchronized(reactHost) {
            val context: ReactApplicationContext? = reactHost.reactContext
            isActive = if (context == null) {
                false
            } else {
                try {
                    context.hasActiveCatalystInstance()
                } catch (e: Exception) {
                    (reactHost.reactContext as ReactApplicationContext).hasActiveReactInstance()
                }
            }
        }

        if (!isActive) {
            MultiAdapter.getInstance().initialNotification = payload as NotificationPayload

            openApp()
            return
        }

        val context = (state as ReactHostHolder).reactContext
        // With React alive but no current activity, the payload is also stored as the initial
        // notification before the event or listener path below.
        if (context!!.currentActivity == null) {
            MultiAdapter.getInstance().initialNotification = payload as NotificationPayload
        }

        val host = state as ReactHostHolder
        if (host.active) {
            emitNotificationOpened()
        } else {
            val listener = executor as ListenerRegistration
            host.activationListeners.add(listener)
            openApp()
        }
    }

    /**
     * Posts a system notification for the payload and returns its ID, or -1 when nothing was
     * posted.
     */
    fun showNotification(notificationId: Int?): Int {
        val ctx: Context = context as Context

        val payload: NotificationPayload = this.payload as NotificationPayload

        // Title and body each come from the gcm.notification.* key first and the plain key second;
        // only when both resolve to null is nothing posted, so a body-only payload still shows.
        if ((payload.bundle.getString("gcm.notification.title") ?: payload.bundle.getString("title")) == null
         && (payload.bundle.getString("gcm.notification.body") ?: payload.bundle.getString("body")) == null) {
            return -1
        }

        val pendingIntent: PendingIntent?

        if (AppForegroundChecker.check(ctx)) {
            // In this branch a tap runs ProxyService with the payload under "pushNotification".
            val intent: Intent? = Intent(ctx, ProxyService::class.java)
            intent?.putExtra("pushNotification", payload.toBundle())

            // The request code comes from the truncated current time, so PendingIntents from
            // separate calls normally differ and do not replace each other. Android 12 requires a
            // mutability flag.
            pendingIntent = PendingIntent.getService(ctx, System.currentTimeMillis().toInt(), intent!!, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            // Otherwise a tap opens the launcher activity with its parent stack, with the payload
            // under the same "pushNotification" key; a missing launch intent throws here.
            val launcherIntent: Intent? = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
            launcherIntent!!.putExtra("pushNotification", payload.toBundle())

            val stackBuilder: TaskStackBuilder? = TaskStackBuilder.create(ctx)
            stackBuilder?.addNextIntentWithParentStack(launcherIntent)
            // Unlike the service branch, this also sets FLAG_UPDATE_CURRENT.
            pendingIntent = stackBuilder?.getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // Uses the same title and body fallbacks as the check above; all default sound, vibration
        // and lights are on, and a tap dismisses the notification.
        val notification: Notification.Builder = Notification
                .Builder(ctx)
                .setContentTitle(payload.bundle.getString("gcm.notification.title") ?: payload.bundle.getString("title"))
                .setContentText(payload.bundle.getString("gcm.notification.body") ?: payload.bundle.getString("body"))
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)

        // getIdentifier returns 0 for a missing resource, so without a "notification_icon"
        // drawable the app's launcher icon is used.
        val smallIconId: Int = ctx.resources.getIdentifier("notification_icon", "drawable", ctx.packageName)
        if (smallIconId != 0) {
            notification.setSmallIcon(smallIconId)
        } else {
            notification.setSmallIcon(ctx.applicationInfo.icon)
        }

        // Color is set only when a "colorAccent" color resource exists; otherwise the system
        // default stays.
        val colorId: Int = ctx.resources.getIdentifier("colorAccent", "color", ctx.packageName)
        if (colorId != 0) {
            val color: Int = ctx.resources.getColor(colorId)
            notification.setColor(color)
        }

        val notificationManager: NotificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel comes from the gcm.notification.* key, then the plain key.
        var channel: String? = payload.bundle.getString("gcm.notification.android_channel_id")
        if (channel == null) {
            channel = payload.bundle.getString("android_channel_id")
        }

        // A channel ID the manager does not know is replaced by "channel_01", the ID the
        // constructor may have created.
        if (notificationManager.getNotificationChannel(channel) == null) {
            channel = "channel_01"
        }

        notification.setChannelId(channel)

        // A given ID is used as is (42 posts and returns 42) and replaces any earlier notification
        // with that ID; null takes the low 32 bits of System.nanoTime(), which can be negative.
        val id: Int = notificationId ?: System.nanoTime().toInt()
        notificationManager.notify(id, notification.build())

        return id
    }
}
