/*
 * Drives Kakao login through the SDK's current Session. The constructor initializes the SDK if
 * needed and makes this handler the session's only callback; startLogin opens the session, and
 * onSessionOpened then fetches the account's email and id with UserManagement.me and passes them
 * to requestLogin. If the email scope is still missing, requestScope2 asks for it through
 * updateScopes and fetches the profile again. Two flags are shared by all these callbacks:
 * processing lets only the first profile success proceed, and retryPending allows at most one new
 * startLogin after a closed session. Callbacks are detached on a successful profile, on
 * authorization failure, and in logout, cancelRequests and clearSession.
 */
package app.kakao.exception

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.login.LoginConfig
import app.login.LoginProvider
import app.login.R
import app.obvelio.login.Constants
import app.obvelio.login.LogUtil
import com.kakao.auth.AuthType
import com.kakao.auth.ISessionCallback
import com.kakao.auth.KakaoSDK
import com.kakao.auth.Session
import com.kakao.util.exception.KakaoException

/**
 * Acts both as the login provider and as the Session's callback, so the instance that starts a
 * login also receives its open and open-failure events.
 */
internal class KakaoLoginHandler(config: LoginConfig) : LoginProvider(config), ISessionCallback {

    /**
     * Set true by the first profile success handled from onSessionOpened and never reset in this
     * class; while it is true, onSessionOpened and that success callback return at once.
     */
    private var processing = false

    /**
     * Guards the single retry after onSessionClosed. It is cleared on a cancel and on a profile
     * success that leads to login or to the login view, so a later closed session may retry again.
     */
    private var retryPending = false

    init {
        // The SDK adapter is global, so the SDK is initialized only once however many handlers are
        // created, and it gets the application context rather than the config's context.
        if (KakaoSDK.getAdapter() == null) {
            val context = config.context.applicationContext
            KakaoSDK.init(KakaoSdkAdapter(context))
        }
        // Clearing first leaves this handler as the only callback, so handlers created earlier no
        // longer receive session events.
        Session.getCurrentSession().clearCallbacks()
        Session.getCurrentSession().addCallback(this)
    }

    /**
     * A null exception does nothing at all. No branch here hides the loading indicator.
     */
    override fun onSessionOpenFailed(exception: KakaoException?) {
        if (exception != null) {
            val errorType = exception.errorType
            if (errorType != null) {
                when (errorType) {
                    // A user cancel only clears retryPending and tells the listener nothing.
                    KakaoException.ErrorType.CANCELED_OPERATION -> {
                        LogUtil.error("LoginLog", "kakao login : errorType = " + exception.errorType + ", message = " + exception.message)
                        retryPending = false
                        return
                    }
                    // Authorization failure detaches every callback and reports nothing, so
                    // session events stop reaching this handler until addCallback is called again,
                    // as onSessionClosed does.
                    KakaoException.ErrorType.AUTHORIZATION_FAILED -> {
                        LogUtil.error("LoginLog", "kakao login : errorType = " + exception.errorType + ", message = " + exception.message)
                        Session.getCurrentSession().removeCallback(this)
                        Session.getCurrentSession().clearCallbacks()
                        return
                    }
                    else -> {
                    }
                }
            }
            // A null errorType, and any type not handled above, ends up here. The failure text
            // goes to onError.
            LogUtil.error(
                "LoginLog",
                "kakao login : errorType = " + exception.errorType + ", message = " + exception.message
                        + " => SnackBar 호출~~"
            )
            // 로그인 실패 메세지 출력
            val listener = config.listener
            // The listener gets a localized generic message, not the exception text.
            listener?.onError(Constants.LoginType.kakao, config.context.getString(R.string.siwonlogin_toast_msg_login_failed))
        }
    }

    /**
     * Asks the user for the account_email scope on the open session and, once a token comes back,
     * fetches the profile again. config.context must be an Activity, because it is cast to one for
     * updateScopes.
     */
    private fun requestScope2() {
        LogUtil.debug("LoginLog", "call requestScope()")
        config.listener?.showLoading()

        val scopes = ArrayList<String>()
        scopes.add("account_email")
        // If the token is null, nothing happens and loading stays shown.
        val sessionCallback: com.kakao.auth.AccessTokenCallback = object : com.kakao.auth.AccessTokenCallback() {
            override fun onSuccess(token: com.kakao.auth.authorization.accesstoken.AccessToken?) {
                if (token != null) {
                    LogUtil.info("LoginLog", "kakao login : 동의 얻기 성공")
                    config.listener?.showLoading()

                    val propertyKeys = arrayListOf("kakao_account.email")
                    com.kakao.usermgmt.UserManagement.getInstance().me(
                        propertyKeys,
                        object : com.kakao.usermgmt.callback.MeV2ResponseCallback() {

                            override fun onFailure(errorResult: com.kakao.network.ErrorResult?) {
                                config.listener?.onError(Constants.LoginType.kakao, errorResult?.errorMessage)
                            }

                            override fun onSessionClosed(errorResult: com.kakao.network.ErrorResult?) {
                                config.listener?.onError(Constants.LoginType.kakao, errorResult?.errorMessage)
                            }

                            override fun onSuccess(account: com.kakao.usermgmt.response.MeV2Response?) {
                                if (account != null) {
                                    LogUtil.debug("LoginLog", "id = " + account.id)
                                    LogUtil.debug("LoginLog", "hasEmail = " + account.kakaoAccount.hasEmail())
                                    LogUtil.debug("LoginLog", "isEmailVerified = " + account.kakaoAccount.isEmailVerified)
                                    LogUtil.debug("LoginLog", "needsScopeAccountEmail = " + account.kakaoAccount.needsScopeAccountEmail())
                                    LogUtil.debug("LoginLog", "email = " + account.kakaoAccount.email)

                                    // The retry flag is cleared and the callbacks are detached
                                    // before branching, so neither the login view nor requestLogin
                                    // leaves this handler attached to the session.
                                    retryPending = false
                                    Session.getCurrentSession().removeCallback(this@KakaoLoginHandler)
                                    Session.getCurrentSession().clearCallbacks()

                                    // 이메일 필수 동의 하지 않았으면 로그인뷰 다시 노출
                                    if (account.kakaoAccount.needsScopeAccountEmail()) {
                                        // The user still has not granted the email, so no login
                                        // request is made.
                                        config.listener?.hideLoading()
                                        config.listener?.showLoginView()
                                    } else {
                                        val email = account.kakaoAccount.email
                                        // The id from getId() is turned into a String for
                                        // requestLogin.
                                        val userId = account.id.toString()
                                        this@KakaoLoginHandler.requestLogin(email, userId)
                                    }
                                } else {
                                    // A null profile is reported with an empty message.
                                    config.listener?.onError(Constants.LoginType.kakao, "")
                                }
                            }
                        })
                }
            }

            // When the scope request fails, loading is hidden and an empty message is reported;
            // retryPending and the session callbacks stay as they were.
            override fun onFailure(exception: com.kakao.network.ErrorResult?) {
                LogUtil.error("LoginLog", "kakao login : 동의 얻기 실패")
                config.listener?.hideLoading()
                config.listener?.onError(
                    Constants.LoginType.kakao, ""
                )
            }
        }

        Session.getCurrentSession().updateScopes(config.context as Activity, scopes, sessionCallback)
    }

    /**
     * Runs each time the session opens, including after the one retry started from
     * onSessionClosed.
     */
    override fun onSessionOpened() {
        LogUtil.debug("LoginLog", "mIsProcessing = $processing")

        val context = config.context
        // A finishing Activity gets no loading indicator and no profile request.
        if (context is Activity && context.isFinishing) return

        // Once a profile success has been taken, later openings are ignored.
        if (processing) return

        config.listener?.showLoading()

        val propertyKeys = arrayListOf("kakao_account.email")
        com.kakao.usermgmt.UserManagement.getInstance().me(propertyKeys, object : com.kakao.usermgmt.callback.MeV2ResponseCallback() {

            override fun onFailure(errorResult: com.kakao.network.ErrorResult?) {
                LogUtil.warn(
                    "LoginLog",
                    "call onFailed() : errorMessage = ${errorResult?.errorMessage}"
                )
                config.listener?.onError(Constants.LoginType.kakao, errorResult?.errorMessage)
            }

            override fun onSessionClosed(errorResult: com.kakao.network.ErrorResult?) {
                LogUtil.warn(
                    "LoginLog",
                    "call onFailed() : errorMessage = ${errorResult?.errorMessage}"
                )

                // Loading is hidden before the retry. startLogin shows it again only when isOpenable() is
                // false.
                config.listener?.hideLoading()

                // 재시도는 한번만
                if (retryPending) {
                    LogUtil.warn("LoginLog", "already called login()")
                    return
                }
                // The flag is set before startLogin, so a second closed session during the retry
                // stops at the guard above.
                retryPending = true

                // Re-adds this handler, because an authorization failure may have detached it and
                // the result of startLogin reaches this class only through the session callback.
                Session.getCurrentSession().addCallback(this@KakaoLoginHandler)
                this@KakaoLoginHandler.startLogin()
            }

            override fun onSuccess(account: com.kakao.usermgmt.response.MeV2Response?) {
                LogUtil.debug("LoginLog", "mIsProcessing = $processing")

                // The flag is set before anything else and stays set even when the scope request
                // follows, so a repeated success does nothing.
                if (processing) return
                processing = true

                if (account != null) {
                    LogUtil.debug("LoginLog", "id = " + account.id)
                    LogUtil.debug("LoginLog", "hasEmail = " + account.kakaoAccount.hasEmail())
                    LogUtil.debug("LoginLog", "isEmailVerified = " + account.kakaoAccount.isEmailVerified)
                    LogUtil.debug("LoginLog", "needsScopeAccountEmail = " + account.kakaoAccount.needsScopeAccountEmail())
                    LogUtil.debug("LoginLog", "email = " + account.kakaoAccount.email)

                    if (account.kakaoAccount.needsScopeAccountEmail()) {
                        LogUtil.warn("LoginLog", "call requestScope() ~~~~~")
                        // Callbacks stay attached on this path; requestScope2 detaches them only
                        // after its own profile fetch succeeds.
                        requestScope2()
                    } else {
                        retryPending = false

                        Session.getCurrentSession().removeCallback(this@KakaoLoginHandler)
                        Session.getCurrentSession().clearCallbacks()
                        val email = account.kakaoAccount.email
                        val userId = account.id.toString()
                        this@KakaoLoginHandler.requestLogin(email, userId)
                    }
                } else {
                    LogUtil.warn("LoginLog", "call onFailed() ~~~~~")
                    config.listener?.onError(Constants.LoginType.kakao, "")
                }
            }
        })
    }

    override fun startLogin() {
        try {
            val context = config.context
            LogUtil.debug("LoginLog", "kakao login : isOpenable = " + Session.getCurrentSession().isOpenable())
            // Nothing starts while isOpenable() returns true.
            if (!Session.getCurrentSession().isOpenable()) {
                config.listener?.showLoading()
                // Any other context type opens nothing, yet loading has already been shown.
                when (context) {
                    is Activity -> {
                        Session.getCurrentSession().open(AuthType.KAKAO_LOGIN_ALL, context)
                    }
                    is Fragment -> {
                        Session.getCurrentSession().open(AuthType.KAKAO_LOGIN_ALL, context)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from the Session are printed and swallowed; the listener is not told, and
            // loading may stay shown.
            e.printStackTrace()
        }
    }

    /**
     * Session events stop before the shared logout runs.
     */
    override fun logout(loginToken: String) {
        Session.getCurrentSession().removeCallback(this)
        super.logout(loginToken)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The host must forward its activity results here so the Session can complete an open or
        // updateScopes request and call back into this class.
        Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)
    }

    override fun cancelRequests() {
        super.cancelRequests()
        // The shared cancel runs first, then session events stop.
        Session.getCurrentSession().removeCallback(this)
    }

    /**
     * Detaches this handler and closes the session, then requests a Kakao logout whose completion
     * is only logged.
     */
    override fun clearSession() {
        Session.getCurrentSession().removeCallback(this)
        Session.getCurrentSession().close()
        com.kakao.usermgmt.UserManagement.getInstance().requestLogout(KakaoLogoutCallback())
    }

    private class KakaoLogoutCallback : com.kakao.usermgmt.callback.LogoutResponseCallback() {

        override fun onCompleteLogout() {
            LogUtil.debug("LoginLog", "kakao sdk logout complete.")
        }
    }
}
