/*
 * Runs one of six jobs on call(), chosen by kind, with first and second cast to whatever that
 * branch needs. Kind 0 queues an intent, starts the app's messaging service and returns an integer
 * code. Kind 1 evicts a key from an image cache's staging area and disk index. The rest hand both
 * arguments to a library routine and return its result. A wrong argument type surfaces only as a
 * ClassCastException when call() runs.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import android.util.Log

import androidx.media3.datasource.DataSourceBitmapLoader

import app.cachekey.CacheKey
import app.cacheutil.CacheKeys
import app.diskcache.FileCache
import app.imagecache.BufferedImageCache

import com.facebook.react.runtime.ReactHostImpl

import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.Callable

class SwitchCallable(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : Callable<Any?> {

    override fun call(): Any? {
        when (this.kind) {
            0 -> {
                val context = this.first as Context
                val intent = this.second as Intent?
                val starter = ServiceStarter.getInstance()
                Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                (starter.pendingIntents as ArrayDeque<Intent?>).offer(intent)
                // The incoming intent is queued on the shared starter just above, before
                // resolution or start, so it stays queued even when the start fails.
                val serviceIntent = Intent("com.google.firebase.MESSAGING_EVENT")
                serviceIntent.setPackage(context.packageName)
                var className: String? = null
                // the resolved service class name is cached on the starter
                synchronized(starter) {
                    className = starter.serviceClassName as String?
                    if (className == null) {
                        // Resolution runs only while no name is cached; if it finds nothing,
                        // nothing is cached and the next call tries again.
                        val info: ResolveInfo? = context.packageManager.resolveService(serviceIntent, 0)
                        if (info != null) {
                            val serviceInfo: ServiceInfo? = info.serviceInfo
                            // Only a service declared in this app's own package is accepted;
                            // otherwise the intent stays targeted by package alone.
                            if (serviceInfo != null && context.packageName == serviceInfo.packageName) {
                                val name = serviceInfo.name
                                if (name != null) {
                                    // A leading dot means a name relative to the package, so
                                    // package pkg and name .Svc give pkg.Svc.
                                    if (name.startsWith(".")) {
                                        starter.serviceClassName = context.packageName + serviceInfo.name
                                    } else {
                                        starter.serviceClassName = serviceInfo.name
                                    }
                                    className = starter.serviceClassName as String?
                                }
                            }
                        }
                    }
                }
                val resolvedName = className
                if (resolvedName != null) {
                    Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                    serviceIntent.setClassName(context.packageName, resolvedName)
                }
                // Result trace: the code starts at 401 and stays there on SecurityException, and
                // becomes 402 on IllegalStateException. Otherwise it is 404 when the start returns
                // no component and -1 when it returns one.
                var result = 401
                try {
                    // The starter decides between ServiceLauncher and a plain startService; both
                    // yield a component name or null.
                    val component = if (starter.useAlternateStart(context)) {
                        ServiceLauncher.launch(context, serviceIntent)
                    } else {
                        context.startService(serviceIntent)
                    }
                    result = if (component == null) 404 else -1
                } catch (e: SecurityException) {
                } catch (e: IllegalStateException) {
                    e.toString()
                    result = 402
                }
                return result
            }
            1 -> {
                val cache = this.first as BufferedImageCache
                val key = this.second as CacheKey
                // The staged copy is dropped first. Then, while holding the file cache lock, every
                // resource id for the key is removed from both the indexed and temporary id sets.
                cache.stagingArea.removeKey(key)
                val fileCache = cache.fileCache as FileCache
                synchronized(fileCache.lock) {
                    try {
                        val ids = CacheKeys.getResourceIds(key)
                        for (i in 0 until ids.size) {
                            val id = ids[i] as String
                            fileCache.indexedIds.remove(id)
                            fileCache.temporaryIds.remove(id)
                        }
                    } catch (e: IOException) {
                        // failures while removing the resource ids are ignored
                    }
                }
                return null
            }
            2 -> {
                return DataSourceBitmapLoader.a(this.first as DataSourceBitmapLoader?, this.second as ByteArray?)
            }
            3 -> {
                return DataSourceBitmapLoader.c(this.first as DataSourceBitmapLoader?, this.second as Uri?)
            }
            4 -> {
                return ReactHostImpl.r(this.first as ReactHostImpl?, this.second as String?)
            }
            else -> {
                return com.google.android.exoplayer2.upstream.DataSourceBitmapLoader.a(
                    this.first as com.google.android.exoplayer2.upstream.DataSourceBitmapLoader?,
                    this.second as Uri?
                )
            }
        }
    }
}
