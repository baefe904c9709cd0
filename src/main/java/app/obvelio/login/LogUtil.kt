/*
 * Wraps android.util.Log at four levels, prefixing each message with the caller's file, method and
 * line, and writes only while isDebug is true.
 */
package app.obvelio.login

import android.util.Log

/**
 * 디버그 모드일 때만 호출 위치(파일명>메서드명>#라인)를 붙여 로그를 출력한다.
 * 예) LogUtil.debug("result", message)
 */
class LogUtil {
    companion object accessor {
        // 디버그 모드 여부
        val isDebug: Boolean = false

        private fun formatMessage(message: String): String {
            val thread = Thread.currentThread()
            val stackTrace = thread.stackTrace
            // Index 4 skips the stack-capture frames, formatMessage and the level method, landing
            // on the caller of debug, info, warn or error.
            val target = stackTrace[4]

            return "[[" + target.fileName + ">" + target.methodName + ">#" + target.lineNumber + "]] " + message
        }

        fun debug(tag: String, msg: String) {
            if (isDebug) {
                val message = formatMessage(msg)
                Log.d(tag, message)
            }
        }

        fun error(tag: String, msg: String) {
            if (isDebug) {
                val message = formatMessage(msg)
                Log.e(tag, message)
            }
        }

        fun info(tag: String, msg: String) {
            if (isDebug) {
                val message = formatMessage(msg)
                Log.i(tag, message)
            }
        }

        fun warn(tag: String, msg: String) {
            if (isDebug) {
                val message = formatMessage(msg)
                Log.w(tag, message)
            }
        }
    }
}
