/*
 * Runs the site's own member login. startLogin posts the configured body fields to the configured
 * auth URL through Retrofit, and MemberLoginCallback turns the asynchronous reply into at most one
 * listener call: onLoginSuccess with the token and member id, or onError with the site login type.
 * showLoading is raised before the request is sent. Nothing is kept between calls, so the
 * activity-result and session hooks have no work.
 */
package app.login.member

import android.content.Intent
import app.login.LoginConfig
import app.login.LoginProvider
import app.login.network.LoginApi
import app.login.network.ServiceFactory
import app.obvelio.login.Constants
import app.obvelio.login.LogUtil
import com.obvelio.loginmodule.dto.ObvelioLoginResponseDto
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MemberLoginHandler(config: LoginConfig) : LoginProvider(config) {

    override fun startLogin() {
        val authUrl = config.authUrl
        config.listener?.showLoading()

        // authUrl and bodyData must both be set before startLogin; if either is null, a
        // NullPointerException is thrown here or at the login call below.
        val loginApi = ServiceFactory
            .createService(true, authUrl!!)
            .create(LoginApi::class.java)

        // Only the field names are logged; the values carry the user's credentials
        LogUtil.accessor.debug("LoginLog", "body = ${config.bodyData?.keys}")

        val call = loginApi.login(config.bodyData!!)
        LogUtil.accessor.debug("LoginLog", "request url = ${call.request()?.url()?.url()}")
        call.enqueue(MemberLoginCallback(config))
    }

    class MemberLoginCallback(private val config: LoginConfig) : Callback<ObvelioLoginResponseDto> {
        override fun onFailure(call: Call<ObvelioLoginResponseDto>?, t: Throwable?) {
            LogUtil.accessor.error("LoginLog", "member login : error = ${t?.toString()}")
            config.listener?.onError(Constants.LoginType.site, "")
        }

        override fun onResponse(call: Call<ObvelioLoginResponseDto>?, response: Response<ObvelioLoginResponseDto>?) {
            // Stays null unless a branch sets it. A null response, an empty body or a missing
            // result therefore reach the final onError with a null message. A non-200 body code
            // passes the server's message, and an HTTP failure passes an empty string.
            var errorMessage: String? = null
            
            response?.let {
                if (it.isSuccessful) {
                    val dto = it.body() ?: return@let
                    LogUtil.accessor.info("LoginLog", "member login : code = ${dto.code}")
                    // Success needs both a 2xx HTTP status and the body's own code equal to
                    // httpOk.
                    if (dto.code.toInt() == Constants.ResponseCode.httpOk) {
                        val resultDto = dto.result
                        if (resultDto != null) {
                            // memberId and loginToken must both be non-null and non-empty; for
                            // example, a valid id with an empty token is reported as onError with
                            // an empty message.
                            if (resultDto.memberId?.isEmpty() == false && resultDto.loginToken?.isEmpty() == false) {
                                config.listener?.onLoginSuccess(Constants.LoginType.site, resultDto.loginToken!!, resultDto.memberId!!)
                                return
                            }
                            LogUtil.accessor.error("LoginLog", "member login : error = [${it.code()}] ${it.message()}")
                            config.listener?.onError(Constants.LoginType.site, "")
                            return
                        }
                    } else {
                        errorMessage = dto.message
                    }
                } else {
                    LogUtil.accessor.error("LoginLog", "member login : error = [${it.code()}] ${it.message()}")
                    errorMessage = ""
                }
            }
            config.listener?.onError(Constants.LoginType.site, errorMessage)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun clearSession() {
    }
}
