package com.obvelio.tortator.util

/**
 * Intent and argument keys shared by the word-mission screens.
 */
object IntentExtras {
    object ExtraKeys {
        const val lessonIdxKey = "key_lesson_idx"
        const val checkResultKey = "key_check_result"
        const val stateFlagKey = "key_state_flag"
        const val loginTokenKey = "key_login_token"
        const val cnoKey = "key_cno"
    }
}
