/*
 * Reports an invalid stream to the service callback, naming the format or "unknown format"; does
 * nothing without a callback.
 */
package app.radio.validation

import com.reactnativeradioplayer.RadioPlayerService

class StreamViolationNotifier(
    private val service: RadioPlayerService,
    private val info: ValidationResult,
) {
    fun run() {
        service.callback?.callbackViolation(
            "Invalid stream: ${info.format ?: "unknown format"}",
        )
    }
}
