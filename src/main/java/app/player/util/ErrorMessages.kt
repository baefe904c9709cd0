/*
 * Turns a player error code string into a localized message from the app's string resources, with
 * a generic playback failure message as the fallback.
 */
package app.player.util

import android.content.Context
import app.player.R

class ErrorMessages {
    /**
     * Maps a player error code to the message shown to the user.
     */
    companion object Resolver {
        fun resolveMessage(context: Context, code: String): String {
            // Codes match as exact strings, so "1004", "1007", "1008" and any unknown code such as
            // "9999" all yield message_fail_play; only "1006" passes the code itself as a format
            // argument.
            return when (code) {
                "1001" -> context.getString(R.string.message_license_ncg_fail)
                "1002" -> context.getString(R.string.message_auth_ncg_fail)
                "1003" -> context.getString(R.string.message_license_ncg_fail)
                "1004" -> context.getString(R.string.message_fail_play)
                "1005" -> context.getString(R.string.message_webserverlistiner_fail)
                "1006" -> context.getString(R.string.message_screen_recorder_detected, code)
                "1007" -> context.getString(R.string.message_fail_play)
                "1008" -> context.getString(R.string.message_fail_play)
                "1009" -> context.getString(R.string.message_failed_not_found)
                else -> context.getString(R.string.message_fail_play)
            }
        }
    }
}
