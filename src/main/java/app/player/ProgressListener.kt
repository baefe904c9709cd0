/*
 * Callbacks that report progress start, pause state and playback speed changes.
 */
package app.player

interface ProgressListener {

    fun onProgressStart()

    fun onProgressPaused(isPaused: Boolean)

    fun onSpeedChanged(value: Float, largeVal: Int)
}
