/*
 * Wires the Naver SDK into the LoginProvider contract. The constructor initialises the shared
 * OAuthLogin with the configured client id, secret and display name. It also builds a
 * NaverLoginHandler whose profile results are forwarded to requestLogin. startLogin opens the
 * SDK's OAuth activity with that handler, clearSession deletes the SDK token on a background
 * thread, and cancelRequests cancels pending calls and drops the handler.
 */
package app.login.naver

import android.app.Activity
import android.content.Intent
import app.login.LoginConfig
import app.login.LoginProvider
import app.login.R
import app.obvelio.login.LogUtil
import com.nhn.android.naverlogin.OAuthLogin

class NaverLoginProvider(config: LoginConfig) : LoginProvider(config) {

    private var naverLogin: OAuthLogin? = null
    private var handler: NaverLoginHandler? = null
    private var listener: LoginResultListener? = null

    interface LoginResultListener {
        fun onResult(email: String, userId: String)
    }

    init {
        naverLogin = OAuthLogin.getInstance()
        naverLogin?.let {
            it.showDevelopersLog(false)
            val clientName = config.context.getString(R.string.siwonlogin_client_name)
            it.init(config.context, config.naverClientId, config.naverClientSecret, clientName)
            
            // Profile results from the handler come back through this listener and continue into
            // the inherited requestLogin.
            val resultListener = object : LoginResultListener {
                override fun onResult(email: String, userId: String) {
                    requestLogin(email, userId)
                }
            }
            this.listener = resultListener
            handler = NaverLoginHandler(config.context, it, config, resultListener)
        }
    }

    override fun startLogin() {
        config.listener?.showLoading()
        // config.context must be an Activity here; any other Context makes the cast throw
        // ClassCastException.
        naverLogin?.startOauthLoginActivity(config.context as Activity, handler)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Not handled via ActivityResult in this flow, it uses oAuthLogin.startOauthLoginActivity and handler
    }

    override fun clearSession() {
        val context = config.context
        if (context is Activity && context.isFinishing) {
            return
        }
        naverLogin?.let {
            // The daemon thread keeps the SDK logout off the caller's thread and does not keep the
            // JVM alive.
            val thread = Thread(NaverLogoutTask(config, it, this))
            thread.isDaemon = true
            thread.start()
        }
    }

    override fun logout(loginToken: String) {
        // In-flight requests are cancelled first, so the logout request itself is not.
        cancelRequests()
        super.logout(loginToken)
    }
    
    override fun cancelRequests() {
        // Base cancellation runs first. The Naver user-info call and logoutCall are then each
        // cancelled only if they are not already cancelled.
        super.cancelRequests()
        handler?.let { currentHandler ->
            currentHandler.userInfoCall?.let {
                if (!it.isCanceled) it.cancel()
            }
            logoutCall?.let {
                if (!it.isCanceled) it.cancel()
            }
        }
        handler = null
    }

    private class NaverLogoutTask(
        private val config: LoginConfig,
        private val login: OAuthLogin,
        private val provider: NaverLoginProvider
    ) : Runnable {
        override fun run() {
            // The result is only logged; a failed deletion still clears the handler.
            val isSuccess = login.logoutAndDeleteToken(config.context)
            LogUtil.accessor.debug("LoginLog", "naver sdk logout : isSuccessDeleteToken = $isSuccess")
            provider.handler = null // Clear handler after logout
        }
    }
}
