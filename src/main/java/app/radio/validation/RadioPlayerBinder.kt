/*
 * A binder whose only job is to give code that binds to it the service instance.
 */
package app.radio.validation

import android.os.Binder
import com.reactnativeradioplayer.RadioPlayerService

class RadioPlayerBinder(val service: RadioPlayerService) : Binder()
