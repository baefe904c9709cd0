/*
 * Receives the Naver SDK's OAuth outcome and turns a granted access token into the user's Naver
 * email and id. The SDK calls run with the result. On success it reads the access token and
 * asynchronously fetches the profile from Naver's open API using a Bearer header.
 * NaverUserInfoCallback hands the email and id to the provider's LoginResultListener rather than
 * to the config listener, while failures go to config.listener.onError with the naver login type.
 * userInfoCall is kept so the owning provider can cancel a pending profile request.
 */
package app.login.naver

import android.app.Activity
import android.content.Context
import app.login.LoginConfig
import app.login.naver.NaverLoginProvider.LoginResultListener
import app.login.network.LoginApi
import app.login.network.ServiceFactory
import app.obvelio.login.Constants
import app.obvelio.login.LogUtil
import com.nhn.android.naverlogin.OAuthLogin
import com.nhn.android.naverlogin.OAuthLoginHandler
import com.nhn.android.naverlogin.data.OAuthErrorCode
import com.obvelio.loginmodule.dto.NaverUserInfoDto
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NaverLoginHandler(
    private val context: Context,
    private val oAuthLogin: OAuthLogin?,
    private val config: LoginConfig,
    private val callback: LoginResultListener
) : OAuthLoginHandler() {

    private val baseUrl = "https://openapi.naver.com/"
    /**
     * Replaced on each successful run with a token; only this class assigns it.
     */
    var userInfoCall: Call<NaverUserInfoDto>? = null
        private set

    override fun run(success: Boolean) {
        // A finishing activity gets no callbacks and no loading indicator.
        if (context is Activity && context.isFinishing) {
            return
        }

        if (success) {
            // With no OAuthLogin instance, neither branch reports anything to the listener.
            if (oAuthLogin != null) {
                val accessToken = oAuthLogin.getAccessToken(context)
                oAuthLogin.getRefreshToken(context)

                if (accessToken != null) {
                    LogUtil.accessor.debug("LoginLog", "naver login : accessToken received")
                    config.listener?.showLoading()

                    val loginApi = ServiceFactory.createService(false, baseUrl)
                        .create(LoginApi::class.java)

                    val header = mapOf(
                        Constants.ParamKey.accessor.authorization to "Bearer $accessToken"
                    )
                    userInfoCall = loginApi.getNaverUserInfo(header)
                    userInfoCall?.enqueue(NaverUserInfoCallback(config, accessToken, this))
                } else {
                    config.listener?.onError(Constants.LoginType.accessor.naver, "token is null.")
                }
            }
        } else {
            // A user cancel is ignored silently. Any other error is reported as its code and
            // description joined by a pipe, for example "CODE|description".
            if (oAuthLogin != null && oAuthLogin.getLastErrorCode(context) != OAuthErrorCode.CLIENT_USER_CANCEL) {
                val errorCodeString = oAuthLogin.getLastErrorCode(context).code
                val errorDesc = oAuthLogin.getLastErrorDesc(context)
                LogUtil.accessor.error("LoginLog", "naver login : error = [$errorCodeString] $errorDesc")
                config.listener?.onError(Constants.LoginType.accessor.naver, "$errorCodeString|$errorDesc")
            }
        }
    }

    class NaverUserInfoCallback(
        private val config: LoginConfig,
        accessToken: String,
        private val handler: NaverLoginHandler
    ) : retrofit2.Callback<NaverUserInfoDto> {

        override fun onFailure(call: Call<NaverUserInfoDto>?, t: Throwable?) {
            LogUtil.accessor.debug("LoginLog", "naver login : error = ${t?.toString()}")
            config.listener?.onError(Constants.LoginType.accessor.naver, t?.toString())
        }

        override fun onResponse(call: Call<NaverUserInfoDto>?, response: Response<NaverUserInfoDto>?) {
            // Without a config listener the response is dropped entirely, including the success
            // path.
            val listener = config.listener ?: return
            
            if (response == null) {
                listener.onError(Constants.LoginType.accessor.naver, "")
                return
            }

            if (!response.isSuccessful) {
                LogUtil.accessor.error("LoginLog", "naver login : error : [${response.code()}] ${response.message()}")
                listener.onError(Constants.LoginType.accessor.naver, response.message())
                return
            }

            // A missing body and a body without its response object are treated alike and produce
            // onError with an empty message.
            val userInfoDto = response.body()
            val nResponse = userInfoDto?.response
            if (nResponse != null) {
                LogUtil.accessor.debug("LoginLog", "naver : id = ${nResponse.id}")
                LogUtil.accessor.debug("LoginLog", "naver : email = ${nResponse.email}")
                // Email comes first and id second, matching onResult(email, userId).
                handler.callback.onResult(nResponse.email!!, nResponse.id!!)
            } else {
                listener.onError(Constants.LoginType.accessor.naver, "")
            }
        }
    }
}
