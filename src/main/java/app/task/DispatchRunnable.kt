/*
 * Carries one job as an id and target pair and runs it on whatever thread or handler executes it.
 * The constructors only store the two values. run() switches on id, casts target to the type that
 * branch expects, and acts on that object's own fields. Ids 17 and 21 post this same instance
 * again on the target's handler, and id 8 submits a new instance for the same target while more
 * work remains. Branches 8 and 12 and the default branch guard shared state with the target's own
 * locks, while this class holds no mutable state of its own.
 */
package app.task

import android.accounts.Account
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.view.WindowManager

import com.facebook.imagepipeline.producers.Q_2
import com.google.android.exoplayer2.Player
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.auth.api.signin.internal.zbm
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.common.api.internal.OptionalPendingResultImpl
import com.google.android.gms.common.api.internal.zaaw
import com.google.android.gms.common.api.internal.zabq
import com.google.android.gms.common.api.internal.zact
import com.google.android.gms.common.internal.Objects
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.e
import com.google.android.gms.common.logging.Logger
import com.google.android.gms.internal.ads.Cc
import com.google.android.gms.internal.ads.j0_2
import com.google.android.gms.internal.appset.zzl
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.nl.translate.internal.TranslateJni
import com.google.mlkit.nl.translate.internal.TranslatorImpl
import com.reactnativegooglesignin.RNGoogleSigninModule
import com.reactnativeradioplayer.RadioPlayerService
import com.rnfs.k_2

import app.adapters.MultiAdapter
import app.ads.AdLoaderHelper
import app.connection.EventLogs
import billing.BillingOutcome as OperationResult
import app.connection.ServiceConnectionHandler
import app.connection.StreamInfo
import app.deferred.DeferredCall
import app.errors.ModelException
import app.install.ReflectiveInvocationHandler
import app.loader.LoaderTask
import app.location.FrameworkLocationClient
import app.location.FusedLocationClient
import app.location.LocationErrorType
import app.mlkit.ModelType
import app.network.ConnectivityMonitor
import app.queue.QueueTask
import app.queue.QueueWorker
import app.radio.validation.RadioCallback
import app.references.RefHandle
import app.signin.GoogleSignInResultConverter
import app.signinrequest.SilentSignInCall
import app.transfer.TransferResult
import app.translate.LegacyModelMigrator
import app.translate.LogUtil
import app.translate.ModelLoader
import app.translate.TranslateModelFiles
import app.video.FullscreenPlayerDialog

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

/**
 * Runs one of several jobs, chosen by id. target is cast to the type that
 * job expects, so pairing an id with the wrong object throws ClassCastException. Any id outside 0
 * to 21 runs the AdLoaderHelper branch.
 */
class DispatchRunnable: Runnable {

    /**
     * Selects the branch in run() and never changes, so an instance that is posted again repeats
     * the same job.
     */
    val id: Int
    /**
     * Object the chosen branch works on, cast without a check. For id 21 it holds a WeakReference
     * rather than the dialog itself.
     */
    val target: Any?

    constructor(target: Any?, id: Int) {
        this.target = target

        this.id = id
    }

    /**
     * Wraps the dialog in a WeakReference under id 21, so the repeating keep-screen-on check holds
     * the dialog only weakly. Once the reference clears, branch 21 stops posting itself.
     */
    constructor(dialog: FullscreenPlayerDialog) : this(WeakReference(dialog), 21)

    override fun run() {
        // The else branch covers every unlisted id, including negative ones, so a mistyped id
        // lands in the AdLoaderHelper cast.
        when(id){
            0 -> {
                // Clears the stored app set ID once it has expired
                val mContext: Context = (target as zzl).a
                // A missing timestamp reads as -1, which leaves expiryTime at -1, so nothing is
                // cleared.
                val lastUsedTime: Long = zzl.a(mContext).getLong("app_set_id_last_used_time", -1L)
                var expiryTime = -1L
                if (lastUsedTime != -1L) {
                    // Expiry is the last-used time plus a fixed offset in milliseconds. For
                    // example, with lastUsedTime 1000 the ID is cleared once the clock passes 1000
                    // + 33696000000.
                    expiryTime = lastUsedTime + 33696000000L
                }
                if (expiryTime != -1L) {
                    if (System.currentTimeMillis() > expiryTime) {
                        // commit() writes synchronously and returns false on failure. A failure
                        // here does not stop the timestamp removal below.
                        if (!zzl.a(mContext).edit().remove("app_set_id").commit()) {
                            val packageName: String = java.lang.String.valueOf(mContext.packageName)
                            if (packageName.length != 0) {
                                "Failed to clear app set ID generated for App " + packageName
                            }
                        }
                        // Removing the timestamp as well means later runs read -1 and do nothing
                        // until a new last-used time is stored.
                        if (!mContext.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit()
                                .remove("app_set_id_last_used_time").commit()
                        ) {
                            val packageName: String = java.lang.String.valueOf(mContext.packageName)
                            if (packageName.length != 0) {
                                "Failed to clear app set ID last used time for App " + packageName
                            }
                        }
                    }
                }
            }
            1 -> {
                // stopped is tested only between tasks, so a task already being handled runs to
                // completion first.
                while (!((target as QueueWorker).stopped)) {
                    try {
                        target.handle(target.queue.remove() as QueueTask)
                    } catch (unused : InterruptedException) {
                        // Restores the interrupt status that the catch consumed. The loop then
                        // tests stopped again instead of exiting.
                        Thread.currentThread().interrupt()
                    }
                }
            }
            2 -> {
                // Moves translate models out of the legacy models directory
                val context: Context = (target as LegacyModelMigrator).context
                // Entries in this legacy folder are expected to be two Base64 parts joined by '+'.
                // Skipped entries are not migrated before the folder itself is passed to
                // deleteRecursively at the end.
                val file : File = File(context.noBackupFilesDir, "com.google.firebase.ml.translate.models")
                val listFiles = file.listFiles()
                // listFiles returns null when the folder is missing or unreadable. Nothing is
                // migrated then, but the migration result is still set below.
                if (listFiles != null) {
                    var i = 0
                    while (i < listFiles.size) {
                        val entry = listFiles[i]
                        val textSplit =
                            entry.name.split("\\+".toRegex()).toTypedArray()
                        // Example: 'abc+def' splits into two parts and goes on to decoding, while
                        // 'abc' or 'a+b+c' is skipped.
                        if (textSplit.size != 2) {
                            i++
                            continue
                        }
                        try {
                            // Each part must decode as URL-safe Base64 without padding, or the
                            // entry is skipped.
                            Base64.decode(textSplit[0], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                            Base64.decode(textSplit[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                        } catch (ignored: IllegalArgumentException) {
                            i++
                            continue
                        }
                        // Only directories are walked. A plain file with a valid name falls
                        // through to i++ without being moved.
                        if (entry.isDirectory) {
                            val modelDirs = entry.listFiles()
                            if (modelDirs != null) {
                                var j = 0
                                while (j < modelDirs.size) {
                                    val modelDir = modelDirs[j]
                                    val name = modelDir.name
                                    val length = try {
                                        TranslateModelFiles.DEFAULT_FILE_NAMES
                                        // Accepts names such as en_fr or deu_spa: two or three
                                        // lowercase letters on each side of a single underscore.
                                        if (!name.matches("[a-z]{2,3}_[a-z]{2,3}".toRegex())) {
                                            throw IllegalArgumentException("Model name expected to be matching [a-z]{2,3}_[a-z]{2,3}")
                                        }
                                        // Once the regex has matched, splitting on '_' yields
                                        // exactly two parts.
                                        name.split("_").size
                                    } catch (ignored: IllegalArgumentException) {
                                        j++
                                        continue
                                    }
                                    if (length != 2) {
                                        j++
                                        continue
                                    }
                                    if (modelDir.isDirectory) {
                                        val destinationDir = try {
                                            // If the new directory cannot be obtained, this model
                                            // is skipped. Its legacy files are not moved before
                                            // entry is passed to deleteRecursively.
                                            target.fileHelper.getModelDir(name, ModelType.TRANSLATE, false)
                                        } catch (unused: ModelException) {
                                            "Error creating model directory for " + name
                                            j++
                                            continue
                                        }
                                        // Only the files named for this model are moved. Any other
                                        // file in modelDir is not copied before modelDir is passed
                                        // to deleteRecursively.
                                        val fileNames = TranslateModelFiles.forModel(name)
                                        for (i3 in 0 until fileNames.f) {
                                            val fileName = fileNames.get(i3) as String
                                            val source = File(modelDir, fileName)
                                            val destination = File(destinationDir, fileName)
                                            if (source.exists()) {
                                                // An existing destination is never overwritten. The
                                                // source is then deleted anyway, so the copy already
                                                // in the new directory is kept.
                                                if (!destination.exists() && !source.renameTo(destination)) {
                                                    source.toString()
                                                    destination.toString()
                                                }
                                                if (source.exists() && !source.delete()) {
                                                    "Error deleting model file " + source.toString()
                                                }
                                            }
                                        }
                                        LegacyModelMigrator.deleteRecursively(modelDir)
                                    }
                                    j++
                                }
                                LegacyModelMigrator.deleteRecursively(entry)
                            }
                        }
                        i++
                    }
                    LegacyModelMigrator.deleteRecursively(file)
                }
                // Reached on every path, including when the legacy folder is absent, so anything
                // waiting on migrationResult is completed.
                target.migrationResult.setResult(null)
            }
            3 -> {
                // TranslatorImpl
                (target as TranslatorImpl).i.cancel()
                // getAndSet(null) takes the JNI object and leaves null behind, so a later run of
                // this branch on the same translator reads null.
                val jni: TranslateJni? = target.e.getAndSet(null) as TranslateJni?
                Preconditions.l(jni != null)
                val executor: Executor = target.g
                Preconditions.l(jni!!.b.get() > 0)
                val taskCompletionSource = TaskCompletionSource<Any?>()
                jni.a.e(Cc(jni, taskCompletionSource, 3), executor)
                taskCompletionSource.task
            }
            4 -> {
                // trySetResult returns false instead of throwing if the task was already
                // completed, so repeated runs are harmless.
                ModelLoader.LOGGER
                (target as TaskCompletionSource<Any?>).trySetResult(null)
            }
            5 -> {
                // Any Exception from perform() is swallowed, so a failing deferred call ends
                // silently. Errors still propagate.
                try {
                    (target as DeferredCall).target.perform()
                } catch (ignored: Exception) {
                }
            }
            6 -> {
                //ReflectiveInvocationHandler
                target as ReflectiveInvocationHandler
            }
            // Releases threads waiting on the latch once its count reaches zero.
            7 -> {
                (target as CountDownLatch).countDown()
            }
            8 -> {
                val scheduler = target as Q_2
                // Reads g and h together under the scheduler's monitor and nulls g in the same
                // block. This run therefore owns the reference it took and must close it.
                val pair = synchronized(scheduler) {
                    val current = Pair(scheduler.g, scheduler.h)
                    scheduler.g = null
                    scheduler.i = false
                    current
                }
                val reference = pair.first
                // The finally closes the reference even when Q_2.m throws, so the reference taken
                // above is always released.
                if (RefHandle.isValid(reference)) {
                    try {
                        Q_2.m(scheduler, reference, pair.second)
                    } finally {
                        RefHandle.closeSafely(reference)
                    }
                }
                // j is reset and q() is evaluated under the same lock. When it returns true, a new
                // id 8 instance goes to the executor rather than this run looping.
                val hasMore = synchronized(scheduler) {
                    scheduler.j = false
                    scheduler.q()
                }
                if (hasMore) {
                    (scheduler.k.d as Executor).execute(DispatchRunnable(scheduler, 8))
                }
            }
            9 -> {
                // zaaw
                val context = (target as zaaw).c
                // getAndSet(true) lets the cancel happen only for the first run that finds the
                // flag false. Every later run sees true and skips it.
                if (!GooglePlayServicesUtilLight.a.getAndSet(true)) {
                    // A SecurityException from the notification service is ignored. The flag stays
                    // set, so the cancel is not retried.
                    try {
                        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)
                            ?.cancel(10436)
                    } catch (securityException: SecurityException) {
                    }
                }
            }
            10 -> {
                // zabq
                (target as zabq).e()
            }
            11 -> {
                // zact
                (target as zact).i.b(ConnectionResult(4))
            }
            12 -> {
                val apiClient = target as com.google.android.gms.common.api.internal.a
                // The lock is released in finally, so an exception from the static call does not
                // leave o held.
                apiClient.o.lock()
                try {
                    com.google.android.gms.common.api.internal.a.n(apiClient)
                } finally {
                    apiClient.o.unlock()
                }
            }
            13 -> {
                val task = target as com.rnfs.b_2
                try {
                    // On success the same result object c goes to h.a. On failure the exception is
                    // first stored on c, so exactly one report is made either way.
                    com.rnfs.b_2.a(task, task.a, task.c)
                    task.a.h.a(task.c)
                } catch (e: Exception) {
                    val result: j0_2 = task.c
                    result.f = e
                    task.a.h.a(result)
                }
            }
            14 -> {
                val transfer = target as k_2
                try {
                    // Same pattern as id 13: the TransferResult b is reported through g.b whether
                    // the call succeeds or its exception is stored in it.
                    k_2.a(transfer, transfer.a)
                    transfer.a.g.b(transfer.b)
                } catch (e: Exception) {
                    val result: TransferResult = transfer.b
                    result.exception = e
                    transfer.a.g.b(result)
                }
            }
            15 -> {
                val monitor: ConnectivityMonitor = target as ConnectivityMonitor
                // Clearing isMonitoring ends the cycle, because the next run neither broadcasts
                // nor posts checkRunnable again.
                if (monitor.isMonitoring) {
                    val intent = Intent("com.amazon.tv.networkmonitor.CONNECTIVITY_CHECK")
                    monitor.context.sendBroadcast(intent)
                    // Posts checkRunnable again after 10000 ms, so checks repeat every ten seconds
                    // while monitoring is on.
                    monitor.handler.postDelayed(monitor.checkRunnable, 10000L)
                }
            }
            16 -> {
                // RNGoogleSigninModule silent sign-in: reuse a saved result when it matches the requested options
                val signInClient: GoogleSignInClient = RNGoogleSigninModule.a(target as RNGoogleSigninModule)
                val client: GoogleApiClient = signInClient.asGoogleApiClient()
                val mContext: Context = signInClient.applicationContext
                val mGoogleSignInOptions: GoogleSignInOptions = signInClient.apiOptions

                // Only consulted when no saved result is eligible; in that case a fixed failure
                // status is returned without a sign-in call.
                val requiresSignIn: Boolean = signInClient.e() == 3
                val logger: Logger = zbm.a
                logger.a("silentSignIn()")
                logger.a("getEligibleSavedSignInResult()")

                Preconditions.checkNotNull(mGoogleSignInOptions)
                val optionsStore = zbn.a(mContext)
                val savedOptions: GoogleSignInOptions? = synchronized(optionsStore) { optionsStore.c }
                var savedResult: GoogleSignInResult? = null
                if (savedOptions != null) {
                    val savedAccount: Account? = savedOptions.e
                    val requestedAccount: Account? = mGoogleSignInOptions.e
                    // Reuse requires the same account, g unset in the request, and f either unset
                    // in the request or set in both with equal i. Every element of the requested
                    // w() set must also be in the saved one. For example, saved {A,B} with
                    // requested {A} passes, but requested {A,C} fails.
                    if (savedAccount == requestedAccount && !mGoogleSignInOptions.g
                        && (!mGoogleSignInOptions.f || savedOptions.f && Objects.equal(mGoogleSignInOptions.i, savedOptions.i))
                        && HashSet(savedOptions.w()).containsAll(HashSet(mGoogleSignInOptions.w()))
                    ) {
                        val accountStore = zbn.a(mContext)
                        val signInAccount: GoogleSignInAccount? = synchronized(accountStore) { accountStore.b }
                        if (signInAccount != null) {
                            // Only reuse the account while its token is valid for at least five more minutes
                            if (System.currentTimeMillis() / 1000L < signInAccount.j - 300L) {
                                savedResult = GoogleSignInResult(signInAccount, Status.g)
                            }
                        }
                    }
                }

                val result: OptionalPendingResultImpl<*>
                // Three outcomes: an eligible saved result is set directly on a new pending
                // result, the e() == 3 case is set to status code 4, and otherwise a
                // SilentSignInCall is submitted through client.c.
                if (savedResult != null) {
                    logger.a("Eligible saved sign in result found")
                    val pendingResult = com.google.android.gms.common.api.b_2(client)
                    pendingResult.h(savedResult)
                    result = OptionalPendingResultImpl(pendingResult)
                } else if (requiresSignIn) {
                    val signInRequired = GoogleSignInResult(null, Status(4, null, null, null))
                    val pendingResult = com.google.android.gms.common.api.b_2(client)
                    pendingResult.h(signInRequired)
                    result = OptionalPendingResultImpl(pendingResult)
                } else {
                    logger.a("trySilentSignIn()")
                    result = OptionalPendingResultImpl(
                        client.c(
                            SilentSignInCall(client, mContext, mGoogleSignInOptions)
                        )
                    )
                }

                val sGoogleSignInResultConverter: GoogleSignInResultConverter =
                    GoogleSignInClient.a

                val taskCompletionSource: TaskCompletionSource<GoogleSignInAccount> = TaskCompletionSource()
                val statusListener: e = e(result, taskCompletionSource, sGoogleSignInResultConverter)
                val basePendingResult: BasePendingResult<*> = result.a
                // The listener is attached to the pending result wrapped in result, which is the
                // only link from that pending result to taskCompletionSource shown here.
                basePendingResult.c(statusListener)

                val task: Task<GoogleSignInAccount> =
                    taskCompletionSource.task

                // If the task is already successful, the module receives it synchronously.
                // Otherwise MultiAdapter with id 20 is registered to run when it completes.
                if (task.isSuccessful()) {
                    RNGoogleSigninModule.d(target, task)
                } else {
                    task.addOnCompleteListener(MultiAdapter(this,20))
                }
            }
            17 -> {
                // RadioPlayerService
                val player: Player? = (target as RadioPlayerService).player
                if (player != null) {
                    // currentPosition is in milliseconds and integer division floors it, so 2999
                    // ms reports 2 seconds.
                    val timeInSeconds = player.currentPosition / 1000
                    val callback: RadioCallback? = target.callback
                    if (callback != null) {
                        callback.callbackTime(timeInSeconds)
                    }
                    // Posts this same runnable again every 1000 ms. The loop stops only when
                    // player is null, and a null callback skips reporting without stopping it.
                    target.handler.postDelayed(this, 1000)
                }
            }
            18 -> {
                val client: FusedLocationClient = target as FusedLocationClient
                // Reports TIMEOUT to the listener, then removes updates using the same callback
                // object that was registered.
                client.listener.onLocationError(client, LocationErrorType.TIMEOUT, null)
                client.locationProvider.removeLocationUpdates(client.locationCallback)
            }
            19 -> {
                val client: FrameworkLocationClient = target as FrameworkLocationClient
                // Same timeout handling as id 18, but stopping through the framework client's own
                // stopUpdates().
                client.listener.onLocationError(client, LocationErrorType.TIMEOUT, null)
                client.stopUpdates()
            }
            20 -> {
                val client = (target as ServiceConnectionHandler).client

                // The client state is reset to 0 and the service dropped before reporting, so the
                // setup callback already sees the reset state.
                client.connectionState = 0
                client.service = null
                val result: OperationResult = StreamInfo.SERVICE_TIMEOUT
                // The same SERVICE_TIMEOUT result is both logged and passed to
                // notifySetupFinished.
                client.logEvent(EventLogs.create(24, 6, result))
                target.notifySetupFinished(result)
            }
            21 -> {
                try {
                    // get() returns null once the dialog has been collected. Nothing is done then,
                    // and the loop is not posted again.
                    val dialog: FullscreenPlayerDialog? =
                        (target as WeakReference<*>).get() as FullscreenPlayerDialog?
                    if (dialog != null) {
                        val window = dialog.window
                        if (window != null) {
                            val player: androidx.media3.common.Player? =
                                dialog.exoPlayerView.playerView.player
                            // Keeps the screen on only while a player is attached and playing. A
                            // missing or paused player clears the flag.
                            if (player != null && player.isPlaying) {
                                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            } else {
                                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            }
                        }
                        // Posts again every 200 ms while the dialog exists, even when its window
                        // is null. An exception thrown before this point skips the post and ends
                        // the loop.
                        dialog.handler.postDelayed(this, 200)
                    }
                } catch (exception: Exception) {
                    // Both the fixed message and the exception text go to the same tag.
                    LogUtil.log("ExoPlayer Exception", "Failed to flag FLAG_KEEP_SCREEN_ON on fullscreen.")
                    LogUtil.log("ExoPlayer Exception", exception.toString())
                }
            } else -> {
                //AdLoaderHelper
                val helper: AdLoaderHelper = target as AdLoaderHelper
                // Swap the pending and active lists, then process the swapped-in items
                val batch = synchronized(helper.lock) {
                    // The swap under helper.lock gives producers the list emptied at the end of
                    // the last run, while this run processes the old pending list outside the
                    // lock.
                    val pending = helper.pendingTasks
                    helper.pendingTasks = helper.activeTasks
                    helper.activeTasks = pending
                    pending
                }
                // After the swap, batch and activeTasks are the same list. For example, three
                // pending tasks are processed at indexes 0 to 2 and the list is then cleared.
                val size = (batch as ArrayList<*>).size
                for (i in 0 until size) {
                    ((helper.activeTasks as ArrayList<*>)[i] as LoaderTask).process()
                }
                (helper.activeTasks as ArrayList<*>).clear()
            }
        }
    }
}
