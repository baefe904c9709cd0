/*
 * Wraps Android Log so that each debug, error or info message gets a prefix naming the calling
 * file, method and line. One constant switch gates all three calls.
 */
package com.obvelio.tortator.util

import android.util.Log

object TortaTorLogger {

    /**
     * While this is false, none of the three public methods calls Log or builds the caller prefix.
     */
    private const val enabled = false

    private fun formatMessage(msg: String): String {
        // Index 4 is meant to skip the frames of formatMessage and the public logger method and
        // land on the caller. The depth therefore only holds when formatMessage is called straight
        // from debug, error or info.
        val stackTrace = Thread.currentThread().stackTrace[4]
        val fileName = stackTrace.fileName
        val methodName = stackTrace.methodName
        val lineNumber = stackTrace.lineNumber
        return "[[$fileName>$methodName>#$lineNumber]] $msg"
    }

    fun debug(tag: String, message: String) {
        if (enabled) {
            Log.d(tag, formatMessage(message))
        }
    }

    fun error(tag: String, msg: String) {
        if (enabled) {
            Log.e(tag, formatMessage(msg))
        }
    }

    fun info(tag: String, msg: String) {
        if (enabled) {
            Log.i(tag, formatMessage(msg))
        }
    }
}
