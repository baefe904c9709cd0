/*
 * Adapts a Kotlin lambda to a Runnable that runs it once per run() call.
 */
package app.video.player

class CallbackRunnable(private val callback: () -> Unit) : Runnable {
    override fun run() {
        callback()
    }
}
