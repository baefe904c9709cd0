/*
 * Wraps android.util.Log behind one switch: each public method checks isDebug and only then sends
 * the message, prefixed with the caller's location, to the Log level its body calls. DEBUG is a
 * private false constant, so every call currently writes nothing. Several names share a level; for
 * example, debug, log, d and logDebug all go to Log.d.
 */
package com.telbemex.siwonlectureroom.util

import android.util.Log

class AppLogger {

    companion object helper {
        private val DEBUG = false

        val isDebug: Boolean get() = DEBUG

        // Prefixes the message with the caller's file, method and line number
        private fun formatMessage(msg: String): String {
            // Index 4 skips the frames of the stack walk itself, formatMessage, and the public
            // logging method. That leaves the code that called, say, warn. Calling formatMessage
            // from any other depth would report the wrong frame.
            val trace = Thread.currentThread().stackTrace[4]
            return "[[${trace.fileName}>${trace.methodName}>#${trace.lineNumber}]] $msg"
        }

        fun warn(tag: String, msg: String) {
            if (isDebug) Log.w(tag, formatMessage(msg))
        }

        fun info(tag: String, msg: String) {
            if (isDebug) Log.i(tag, formatMessage(msg))
        }

        fun debug(tag: String, msg: String) {
            if (isDebug) Log.d(tag, formatMessage(msg))
        }

        fun error(tag: String, msg: String) {
            if (isDebug) Log.e(tag, formatMessage(msg))
        }

        // The same levels under the other names callers use.
        fun log(tag: String, msg: String) {
            if (isDebug) Log.d(tag, formatMessage(msg))
        }

        fun verbose(tag: String, msg: String) {
            if (isDebug) Log.v(tag, formatMessage(msg))
        }

        fun d(tag: String, msg: String) {
            if (isDebug) Log.d(tag, formatMessage(msg))
        }

        fun e(tag: String, msg: String) {
            if (isDebug) Log.e(tag, formatMessage(msg))
        }

        fun w(tag: String, msg: String) {
            if (isDebug) Log.w(tag, formatMessage(msg))
        }

        fun i(tag: String, msg: String) {
            if (isDebug) Log.i(tag, formatMessage(msg))
        }

        fun logDebug(tag: String, msg: String) {
            if (isDebug) Log.d(tag, formatMessage(msg))
        }

        fun logInfo(tag: String, msg: String) {
            if (isDebug) Log.i(tag, formatMessage(msg))
        }
    }
}
