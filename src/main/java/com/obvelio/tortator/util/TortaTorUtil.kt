package com.obvelio.tortator.util

import android.view.View

/**
 * The host's login as the word-mission screens read it; WordStorage.saveLoginToken and saveLoginId
 * keep it current. Also the visibility adapter the home card's binding calls.
 */
object TortaTorUtil {
    object UserInfo2 {
        var loginToken = ""
        var loginId = ""
    }

    val loginToken: String
        get() = UserInfo2.loginToken

    fun getAccessToken(): String = UserInfo2.loginToken

    fun getLoginId(): String = UserInfo2.loginId

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
