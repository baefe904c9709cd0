/*
 * Singleton that sends debug and error lines to Android's Log, tagged with the caller's file,
 * method and line, only while enabled is true.
 */
package app.player.util

import android.util.Log

object Logger {
    /**
     * Logger that centralizes output and implements formatting. Usage:
     * `Logger.debug(TAG, msg)`
     */
    private val enabled: Boolean = false

    val instance: Logger get() = this

    private fun formatWithCaller(msg: String): String {
        val elements = Thread.currentThread().stackTrace
        // The fixed depth assumes debug or error calls this directly, so another frame in between
        // shifts which caller is reported; output reads like "[[Player.kt>onStart>#42]] msg".
        val e = elements[4]
        return "[[" + e.fileName + ">" + e.methodName + ">#" + e.lineNumber + "]] " + msg
    }

    fun debug(tag: String, msg: String) {
        if (enabled) {
            Log.d(tag, formatWithCaller(msg))
        }
    }

    fun error(tag: String, msg: String) {
        if (enabled) {
            Log.e(tag, formatWithCaller(msg))
        }
    }
}
