/*
 * Runs Facebook login through LoginManager. The constructor activates app events and registers
 * this handler on a CallbackManager; startLogin asks for the email read permission, and the host
 * must forward activity results to onActivityResult so the manager can call onSuccess, onCancel or
 * onError. On success, a Graph me request fetches the email, and FacebookEmailCallback passes the
 * email and user id to requestLogin.
 */
package app.login.facebook

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.login.LoginConfig
import app.login.LoginProvider
import app.obvelio.login.Constants
import app.obvelio.login.LogUtil
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.appevents.AppEventsLogger
import org.json.JSONException
import org.json.JSONObject

internal class FacebookLoginHandler(config: LoginConfig) : LoginProvider(config),
    FacebookCallback<LoginResult> {

    /**
     * One manager instance is kept so that the manager given results in onActivityResult is the
     * same one registered here and unregistered later.
     */
    private val loginManager = CallbackManager.Factory.create()

    init {
        // 페이스북 로그인 이벤트 콜백 설정
        val application = config.context.applicationContext as Application
        AppEventsLogger.activateApp(application)
        LoginManager.getInstance().registerCallback(loginManager, this)
    }

    /**
     * A null error is ignored, and loading is not hidden in either case.
     */
    override fun onError(error: FacebookException?) {
        if (error != null) {
            LogUtil.error("LoginLog", "facebook login : error = ${error.message}")
            config.listener?.onError(Constants.LoginType.facebook, error.message)
        }
    }

    override fun startLogin() {
        config.listener?.showLoading()

        // Throws ClassCastException unless config.context is an Activity.
        val activity: Activity = config.context as Activity
        LoginManager.getInstance().logInWithReadPermissions(activity, arrayListOf("email"))
    }

    override fun logout(loginToken: String) {
        LoginManager.getInstance().unregisterCallback(loginManager)
        super.logout(loginToken)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loginManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun cancelRequests() {
        super.cancelRequests()
        LoginManager.getInstance().unregisterCallback(loginManager)
    }

    override fun clearSession() {
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().unregisterCallback(loginManager)
    }

    override fun onSuccess(loginResult: LoginResult?) {
        val context = config.context

        if (context is Activity && context.isFinishing) return

        config.listener?.showLoading()

        // A null result requests nothing and leaves loading shown.
        if (loginResult != null) {
            val userId = loginResult.accessToken.userId

            LogUtil.debug("LoginLog", "facebook login : userId = $userId")

            val request = GraphRequest.newMeRequest(
                loginResult.accessToken,
                FacebookEmailCallback(userId, this)
            )

            val parameters = Bundle()
            // Only the email field of the me object is requested.
            parameters.putString("fields", "email")
            request.setParameters(parameters)
            request.executeAsync()
        }
    }

    override fun onCancel() {
        LogUtil.debug("LoginLog", "facebook login : cancel")
        config.listener?.hideLoading()
        // A cancel returns the user to the login view with no error reported.
        config.listener?.showLoginView()
    }

    private class FacebookEmailCallback(
        private val userId: String,
        private val handler: FacebookLoginHandler
    ) : GraphRequest.GraphJSONObjectCallback {

        override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
            // The email stays empty when the response is null or has no email, and also when
            // parsing fails, since getString throws on a missing key; login is requested in every
            // case.
            var email = ""

            if (response != null) {
                try {
                    email = response.getJSONObject()?.getString("email") ?: ""
                    LogUtil.debug("LoginLog", "facebook login : email = $email")
                } catch (e: JSONException) {
                    LogUtil.error("LoginLog", "facebook login : error = $e")
                }
            }
            handler.requestLogin(email, userId)
        }
    }
}
