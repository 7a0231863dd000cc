/*
 * Links the module to the bound radio service. On connect it stores the service and attaches the
 * ref's RadioCallback; on disconnect it clears the service and stops headphone monitoring. The
 * casts throw on any other binder or callback type.
 */
package app.radio.validation

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.reactnativeradioplayer.RadioPlayerModule
import kotlin.jvm.internal.Ref

class RadioServiceConnection(private val module: RadioPlayerModule, private val callback: Ref.ObjectRef<*>) :
    ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        module.foregroundService = (service as RadioPlayerBinder).service
        module.foregroundService?.callback = callback.element as RadioCallback
    }

    override fun onServiceDisconnected(name: ComponentName) {
        module.foregroundService = null
        module.stopHeadphoneMonitoring()
    }
}
