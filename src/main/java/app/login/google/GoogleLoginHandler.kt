/*
 * Signs in with Google. The constructor builds a sign-in client that requests an ID token for
 * config.googleClientId and the email; startLogin launches its intent under a fixed request code,
 * and onActivityResult reads the account and hands its email and id to requestLogin. Logout signs
 * out of FirebaseAuth, and clearSession also signs the Google client out and only logs the
 * outcome.
 */
package app.login.google

import android.app.Activity
import android.content.Intent
import app.login.LoginConfig
import app.login.LoginProvider
import app.obvelio.login.Constants
import app.obvelio.login.LogUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth

internal class GoogleLoginHandler(config: LoginConfig) : LoginProvider(config) {

    private val signInClient: GoogleSignInClient
    private val firebaseAuth: FirebaseAuth

    init {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        gso.requestIdToken(config.googleClientId)
        gso.requestEmail()
        val googleSignInOptions = gso.build()

        signInClient =
            GoogleSignIn.getClient(config.context, googleSignInOptions)
        firebaseAuth = FirebaseAuth.getInstance()
    }

    override fun startLogin() {
        val context = config.context

        // Only an Activity can launch the sign-in; any other context does nothing and shows no
        // loading.
        if (context is Activity) {
            if (context.isFinishing) return
            config.listener?.showLoading()

            context.startActivityForResult(
                signInClient.signInIntent,
                Constants.RequestCode.permissionRequest
            )
        }
    }

    override fun logout(loginToken: String) {
        firebaseAuth.signOut()
        super.logout(loginToken)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored, so the host can forward every result here.
        if (requestCode == Constants.RequestCode.permissionRequest) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)

            try {
                // getResult throws ApiException when sign-in failed; that case is only logged,
                // with no listener call, and loading stays shown.
                val account = task.getResult(ApiException::class.java)!!
                handleAccount(account)
            } catch (e: ApiException) {
                LogUtil.error("LoginLog", "error = $e")
            }
        }
    }

    override fun clearSession() {
        firebaseAuth.signOut()

        val context = config.context

        if (context is Activity) {
            // When the Activity is finishing, only Firebase is signed out and the Google client
            // stays signed in.
            if (context.isFinishing) return

            signInClient.signOut().addOnCompleteListener(
                context,
                GoogleLogoutCallback.instance
            )
        }
    }

    private fun handleAccount(account: GoogleSignInAccount) {
        LogUtil.debug("LoginLog", "account.id = ${account.id}")
        LogUtil.debug("LoginLog", "account.email = ${account.email}")
        config.listener?.showLoading()

        // A missing email or id becomes an empty string before requestLogin.
        val email = account.email ?: ""
        val id = account.id ?: ""
        requestLogin(email, id)
    }

    private class GoogleLogoutCallback private constructor() :
        OnCompleteListener<Void?> {

        override fun onComplete(task: Task<Void?>) {
            if (task.isSuccessful) {
                LogUtil.info("LoginLog", "google sdk logout success")
            } else {
                LogUtil.error("LoginLog", "google sdk logout failed")
            }
        }

        companion object {
            /**
             * One shared listener serves every sign-out, since it holds no state.
             */
            val instance = GoogleLogoutCallback()
        }
    }
}
