/*
 * Base class for login providers; it holds a LoginConfig and makes the server calls that all login
 * types share, while subclasses supply startLogin, clearSession and onActivityResult. requestLogin
 * sends the social key and device data to the login api through Retrofit and reports the outcome
 * through config.listener. logout posts the token, clears the stored token and notifies
 * config.callback. Each Retrofit call is kept in a field so that cancelRequests can cancel it
 * later.
 */
package app.login

import android.app.Activity
import android.content.Intent
import app.login.network.LoginApi
import app.login.network.ServiceFactory
import app.obvelio.login.Constants
import app.obvelio.login.LogUtil
import app.obvelio.login.LoginStorage
import com.obvelio.loginmodule.dto.ObvelioLoginResponseDto
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class LoginProvider internal constructor(
    val config: LoginConfig
) {

    private var loginCall: Call<ObvelioLoginResponseDto>? = null
    var logoutCall: Call<String>? = null
        private set
    private var unlinkCall: Call<String>? = null
    private var joinCall: Call<ObvelioLoginResponseDto>? = null

    /**
     * accessToken is the provider's token and userId is sent as the social key; both are handed
     * back to the listener if the server asks for a retry.
     */
    fun requestLogin(accessToken: String?, userId: String) {
        // Without a token no request is sent, and the screen returns to the login view.
        if (accessToken.isNullOrEmpty()) {
            config.listener?.hideLoading()
            config.listener?.showLoginView()
            return
        }
        // ignore the call while an earlier request is still running
        val listener = config.listener
        // Without a listener the busy check is skipped, so repeated calls each send a request.
        if (listener != null) {
            if (listener.isRequesting()) {
                LogUtil.warn("LoginLog", "checkJoinMember() 호출된적 있음")
                return
            }
            listener.setRequesting(true)
        }
        config.listener?.showLoading()

        // Both LoginConfig factories always set authUrl, so the !! holds for configs made there.
        val service = ServiceFactory
                .createService(false, config.authUrl!!)
                .create(LoginApi::class.java)

        // type is tokenPrefix, derived from loginType in LoginConfig, and media is the redirect
        // value or "" when none was given.
        val bodys = hashMapOf(
                Constants.ParamKey.type to config.tokenPrefix,
                Constants.ParamKey.socialKey to userId,
                Constants.ParamKey.media to config.media,
                Constants.ParamKey.device to "ANDROID",
                Constants.ParamKey.deviceId to config.deviceId,
                Constants.ParamKey.fcmId to config.fcmId
        )


        LogUtil.debug("LoginLog", "bodys = $bodys")

        // The call is stored in joinCall rather than loginCall, and cancelRequests cancels it
        // through that field.
        joinCall = service.login(bodys)

        LogUtil.debug("LoginLog", "request url = ${joinCall?.request()?.url()?.url()}")

        joinCall?.enqueue(object : Callback<ObvelioLoginResponseDto> {
            override fun onFailure(call: Call<ObvelioLoginResponseDto>?, t: Throwable?) {
                LogUtil.error("LoginLog", "sns login : error = ${t?.toString()}")
                // Failures report an empty message; hideLoading is not called on this path, and
                // only the retry branch below calls it.
                config.listener?.onError(config.loginType, "")

            }

            override fun onResponse(
                    call: Call<ObvelioLoginResponseDto>?, response: Response<ObvelioLoginResponseDto>?) {
                if (response != null && response.isSuccessful) {
                    val loginSnsResponse = response.body()
                    if (loginSnsResponse != null) {
                        LogUtil.debug("LoginLog", "code = ${loginSnsResponse.code}")

                        // Only a code equal to httpOk that comes with a result counts as success;
                        // any other parsed code goes to onLoginRetry instead of onError.
                        if (loginSnsResponse.code.toInt() == Constants.ResponseCode.httpOk) {
                            val result = loginSnsResponse.result
                            if (result != null) {
                                LogUtil.debug("LoginLog", "memberId = ${result.memberId}")
                                config.listener?.onLoginSuccess(config.loginType, result.loginToken, result.memberId)
                            } else {
                                config.listener?.onError(config.loginType, "")
                            }
                        } else {
                            LogUtil.debug("LoginLog", "공지팝업 띄움!!")
                            config.listener?.hideLoading()
                            // Passes the social key, tokenPrefix as the media argument and the
                            // access token so the screen can retry the login.
                            config.listener?.onLoginRetry(config.loginType, userId, config.tokenPrefix, accessToken)


                        }
                        // Returning here keeps the generic error below from also firing once a
                        // body has been parsed.
                        return

                    }
                }

                // Reached for a null or unsuccessful response, or for an empty body.
                LogUtil.error("LoginLog", "로그인 실패 처리!!")
                config.listener?.onError(config.loginType,"")

            }
        })
    }


    abstract fun startLogin()

    abstract fun clearSession()
    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    open fun logout(loginToken: String) {

        // A finishing Activity stops the whole logout, so the server call, the token clearing and
        // the callback are all skipped.
        if (config.context is Activity) {
            val activity = config.context as Activity?
            if (activity!!.isFinishing) return
        }


        // An empty token skips only the server request; the local token clearing and the callback
        // below still run.
        if (loginToken.isNotEmpty()) {
            val service = ServiceFactory
                    .createService(false, config.authUrl!!)
                    .create(LoginApi::class.java)

            val bodys = hashMapOf(
                    Constants.ParamKey.loginToken to loginToken
            )
            logoutCall = service.logout(bodys)

            LogUtil.debug("LoginLog", "request url = ${logoutCall?.request()?.url()?.url()}")

            // The request runs in the background, and the stored token is cleared right away
            // without waiting for the answer.
            logoutCall?.enqueue(LogoutCallback())
        }


        LoginStorage.clearLoginToken(config.context)
        config.callback?.onResult(config.loginType)
    }

    /**
     * Only logs the outcome and changes no state.
     */
    class LogoutCallback : Callback<String> {
        override fun onFailure(call: Call<String>?, t: Throwable?) {
            LogUtil.error("LoginLog", "login : error = ${t?.toString()}")
        }

        override fun onResponse(call: Call<String>?, response: Response<String>?) {
            if (response != null && response.isSuccessful) {
                val logoutResponse = response.body()
                LogUtil.info("LoginLog", "logout : result = $logoutResponse")
            }
        }
    }

    /**
     * Each stored call is cancelled unless it is already cancelled; null fields are skipped, so
     * this can run before any request was made.
     */
    open fun cancelRequests() {
        loginCall?.takeIf { it.isCanceled.not() }?.cancel()
        logoutCall?.takeIf { it.isCanceled.not() }?.cancel()
        unlinkCall?.takeIf { it.isCanceled.not() }?.cancel()
        joinCall?.takeIf { it.isCanceled.not() }?.cancel()
    }
}
