/*
 * Seeks the player by mode. Mode 0 moves forward by amount milliseconds, mode 1 moves back, and
 * any other mode jumps to amount as an absolute position. Only relative seeks report the target in
 * whole seconds, so 61500 ms is reported as 61.
 */
package app.radio.validation

import com.reactnativeradioplayer.RadioPlayerService

class SeekRunnable(private val service: RadioPlayerService, private val amount: Int, private val mode: Int) :
    Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val pos = service.player!!.currentPosition + amount
                service.player!!.seekTo(pos)
                service.callback?.callbackTime(pos / 1000)
            }
            1 -> {
                val pos = service.player!!.currentPosition - amount
                service.player!!.seekTo(pos)
                service.callback?.callbackTime(pos / 1000)
            }
            else -> {
                service.player!!.seekTo(amount.toLong())
            }
        }
    }
}
