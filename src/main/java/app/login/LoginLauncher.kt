/*
 * Offers two entry points into login. startLoginForResult hands the app type, device and push ids
 * and a dim amount to ObvelioLoginActivity as intent extras. loginWithToken builds a config, gets
 * a provider for it from LoginProviderFactory and calls that provider's logout with the given
 * token.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.obvelio.login.Constants
import com.obvelio.loginmodule.ui.login.ObvelioLoginActivity

object LoginLauncher {

    fun startLoginForResult(
            context: Context?,
            appType: String,
            requestCode: Int,
            deviceId: String,
            fcmId: String,
            dimAmount: Float
    ) {
        // A null context does nothing; a context that is not an Activity builds the intent but
        // never starts it, because only an Activity can start it for a result.
        context?.let { ctx ->
            val intent = Intent(ctx, ObvelioLoginActivity::class.java).apply {
                putExtra(Constants.PrefKey.appType, appType)
                putExtra(Constants.PrefKey.deviceId, deviceId)
                putExtra(Constants.PrefKey.fcmId, fcmId)
                putExtra(Constants.PrefKey.brightness, dimAmount)
            }

            if (ctx is Activity)
                ctx.startActivityForResult(intent, requestCode)
        }
    }

    fun loginWithToken(
            context: Context,
            loginToken: String,
            requestCode: Int,
            redirectUri: String?,
            options: Any?
    ) {
        // requestCode is passed in the loginType position, so it selects the provider; device and
        // push ids are empty, and the base logout sends only the token.
        val loginConfig = LoginConfig.createConfig(context, requestCode, redirectUri, "", "", options)
        val provider = LoginProviderFactory.createProvider(loginConfig)

        // Providers may override logout; the base version contacts the server only for a non-empty
        // token but clears the stored token either way.
        provider.logout(loginToken)
    }

}
