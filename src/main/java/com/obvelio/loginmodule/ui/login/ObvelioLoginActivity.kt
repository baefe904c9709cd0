/*
 * Runs the login screen: the activity hands itself to LoginViewModel and implements
 * LoginNavigator, whose methods start logins, open account pages and show dialogs. Each social or
 * password login builds a LoginProvider from a LoginConfig, stores it in loginTask and starts it,
 * with this activity as its LoginListener. Results come back through onLoginSuccess, onError,
 * onLoginRetry or showLoginView, and success always ends in finishWithResult, which returns the
 * token to the caller and closes the screen. The loading dialog, the in-progress flag and the
 * current provider are shared by these paths, and web pages open in a reused custom tab with an
 * ACTION_VIEW intent as fallback.
 */
package com.obvelio.loginmodule.ui.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.login.LoginConfig
import app.login.LoginListener
import app.login.LoginProvider
import app.login.LoginProviderFactory
import com.obvelio.loginmodule.R
import com.obvelio.loginmodule.databinding.ActivityObvelioLoginBinding
import app.login.dialog.LoadingDialog
import app.login.dialog.NotiDialog
import app.obvelio.login.Constants
import app.obvelio.login.Constants.AppName
import app.obvelio.login.Constants.LoginType
import app.obvelio.login.Constants.PrefKey
import app.obvelio.login.Constants.RequestCode
import app.obvelio.login.Constants.Url
import app.obvelio.login.CustomTabHelper
import app.obvelio.login.LogUtil
import app.obvelio.login.LoginStorage
import com.google.android.material.snackbar.Snackbar

class ObvelioLoginActivity : AppCompatActivity(), LoginNavigator, LoginListener {

    /**
     * The layout is inflated and set as the content view lazily, on the first read of this
     * property, which happens in onCreate when the view model is assigned.
     */
    private val mDatabinding: ActivityObvelioLoginBinding by lazy { 
        DataBindingUtil.setContentView<ActivityObvelioLoginBinding>(this, R.layout.activity_obvelio_login)
    }
    /**
     * Only the most recent provider is kept; every login method replaces it, and cancelLogin,
     * onActivityResult and onDestroy act on whichever one is current, doing nothing while it is
     * null.
     */
    private var loginTask : LoginProvider? = null
    /**
     * Created on demand by showLoading and set back to null by hideLoading after dismissal, so
     * each showing uses a fresh dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Filled from the launching intent and passed as is, possibly null, to every LoginConfig;
     * requestSnsLogin replaces a null or empty value with AppName.appScheme, and that replacement
     * stays for later logins.
     */
    private var deviceId: String? = null
    private var sessionId: String? = null
    private var extraData: String? = null
    /**
     * Stays -1 when the launching intent carries no value for this key.
     */
    private var dimAmount : Float = -1f
    /**
     * Created by the first openUrl2 call and reused afterwards with a new URL; unbound in
     * onDestroy.
     */
    private var webLoginHelper: CustomTabHelper? = null
    /**
     * onActivityResult finishes with these three only for a successful sign-up result and only
     * when the token is non-empty; with the initial values shown here, that check fails.
     */
    private var pendingLoginType = 0
    private var pendingLoginToken = ""
    private var pendingLoginId = ""
    /**
     * Read and written through isRequesting and setRequesting; onError and the start of every
     * login call reset it to false.
     */
    private var loginInProgress = false
    /**
     * The field is what makes the notice dialog one-at-a-time: showLoginView skips work while it
     * is showing, and its dismiss listener nulls it.
     */
    private var confirmDialog : NotiDialog? = null
    /**
     * Same one-at-a-time role for the retry dialog built in onLoginRetry.
     */
    private var snsDialog : NotiDialog? = null

    /**
     * Does nothing when no view in the window has focus, because hiding the soft keyboard needs
     * that view's window token.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = window.currentFocus
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun applyDimAmount(dimAmount : Float) {
    }

    /**
     * Returns RESULT_OK with type and token, saves the login, then finishes. Only obvelio logins
     * take the auto-login flag from the checkbox; every other type saves it as true.
     */
    private fun finishWithResult(loginType : Int, loginToken : String, loginId : String) {
        // Only type and token go into the result extras; the id reaches storage but not the
        // caller.
        var intent = Intent()
        intent.putExtra(PrefKey.loginType, loginType)
        intent.putExtra(PrefKey.loginToken, loginToken)

        // If the view model is null here, a obvelio login is neither stored nor given an autoLogin
        // extra.
        if (loginType == LoginType.site) {
            val vm = mDatabinding.viewModel
            if (vm != null) {
                intent.putExtra(PrefKey.autoLogin, vm.simpleLoginChecked.get())
                LoginStorage.saveLoginData(application, loginToken, loginId, loginType, vm.simpleLoginChecked.get())
            }

        } else {
            LoginStorage.saveLoginData(application, loginToken, loginId, loginType, true)
        }

        // Inputs are cleared for every login type, after storage and before the result is set.
        val vm = mDatabinding.viewModel
        vm?.clearInputs()
        // The result has to be set before finish() so the caller receives RESULT_OK together with
        // the extras.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Clears the in-progress flag and loading dialog first. Only obvelio errors show the server
     * text; a null or empty message, and every other login type, fall back to the generic failure
     * string.
     */
    override fun onError(loginType : Int, errorMsg : String?) {
        LogUtil.debug("LoginLog", "loginType = ${loginType}")
        LogUtil.debug("LoginLog", "errorMsg = ${errorMsg}")
        loginInProgress = false
        hideLoading()
        if (loginType == LoginType.site) {
            if (errorMsg == null || errorMsg.length == 0) {
                val snackbar: Snackbar = Snackbar.make(mDatabinding.root, R.string.siwonlogin_toast_msg_login_failed, Snackbar.LENGTH_SHORT)
                snackbar.show()
            } else {
                val snackbar: Snackbar = Snackbar.make(mDatabinding.root, errorMsg, Snackbar.LENGTH_SHORT)
                snackbar.show()
            }
        } else {
            val snackbar: Snackbar = Snackbar.make(mDatabinding.root, R.string.siwonlogin_toast_msg_login_failed, Snackbar.LENGTH_SHORT)
            snackbar.show()
        }
    }

    /**
     * Builds a new dialog on every call, unlike the reused retry and notice dialogs; its single
     * negative button only dismisses it.
     */
    override fun showAlert(msg: String, btnTitle : String) {
        val dialog = NotiDialog(this)
        dialog.setMessage(msg)
        dialog.setNegativeButton(btnTitle, DismissClickListener(dialog))
        dialog.show()
    }

    /** 로그인 성공 */
    override fun onLoginSuccess(loginType : Int, loginToken : String, loginId : String) {
        // The token is masked in the log, while type and id are printed in full.
        LogUtil.debug("LoginLog", "loginType = ${loginType}")
        LogUtil.debug("LoginLog", "loginToken = ***")
        LogUtil.debug("LoginLog", "loginId = ${loginId}")
        // The loading dialog is closed before finishWithResult calls finish().
        hideLoading()
        finishWithResult(loginType, loginToken, loginId)
    }

    /**
     * Offers two choices for the SNS account: the positive button opens Url.modifyUrl, and the
     * negative one restarts login in the browser through requestSnsLogin with the same sns id,
     * type and email.
     */
    override fun onLoginRetry(loginType : Int, snsId : String, snsType : String, email : String) {
        hideLoading()
        val strMsg = getString(R.string.siwonlogin_popup_msg_noti)
        val strSettingBtn = getString(R.string.siwonlogin_popup_btn_title_setting)

        // The negative label names the provider, for example kakao gives the kakao login title;
        // any type not listed, including site, gets the generic login title.
        val strSnsLoginBtn = when {
            loginType == LoginType.kakao -> {
                getString(R.string.siwonlogin_popup_btn_title_kakao_login)
            }
            loginType == LoginType.naver -> {
                getString(R.string.siwonlogin_popup_btn_title_naver_login)
            }
            loginType == LoginType.facebook -> {
                getString(R.string.siwonlogin_popup_btn_title_facebook_login)
            }
            loginType == LoginType.google -> {
                getString(R.string.siwonlogin_popup_btn_title_google_login)
            }
            else -> {
                getString(R.string.siwonlogin_popup_btn_title_login)
            }
        }
        // An existing dialog that is already showing makes this call do nothing; otherwise it is
        // filled and shown, and the dismiss listener nulls the field so the next call builds a new
        // one.
        if (snsDialog == null)
            snsDialog = NotiDialog(this)
        if (snsDialog != null && !snsDialog!!.isShowing) {
            snsDialog!!.setMessage(strMsg)
            snsDialog!!.setMessageGravity(Gravity.CENTER_HORIZONTAL)
            snsDialog!!.setPositiveButton(strSettingBtn, OpenUrlClickListener(snsDialog!!, this, strMsg, strSettingBtn, strSnsLoginBtn, snsId, snsType, email))
            snsDialog!!.setNegativeButton(strSnsLoginBtn, SnsLoginClickListener(snsDialog!!, this, strMsg, strSettingBtn, strSnsLoginBtn, snsId, snsType, email))
            snsDialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    snsDialog = null
                }
            })
            snsDialog!!.show()
        }
    }

    /**
     * Dismisses the retry dialog, then has the activity open Url.modifyUrl.
     */
    internal class OpenUrlClickListener(private val dialog : NotiDialog,
                                        private val activity: ObvelioLoginActivity,
                                        strMsg: String,
                                        strSettingBtn: String,
                                        strSnsLoginBtn: String,
                                        snsId: String,
                                        snsType: String,
                                        email: String) : View.OnClickListener {

        override fun onClick(v: View?) {
            dialog.dismiss()
            activity.openUrl(Url.modifyUrl)
        }

    }

    /**
     * Public entry used by OpenUrlClickListener; it logs the URL and hands it to openUrl2.
     */
    fun openUrl(url : String) {
        LogUtil.debug("LoginLog", "url = ${url}")
        hideLoading()
        openUrl2(url)
    }

    /**
     * One CustomTabHelper is reused for every link: the first call creates it with the URL, and
     * later calls only change its URL before launching.
     */
    private fun openUrl2(url : String) {
        hideLoading()
        try {
            if (webLoginHelper == null)
                webLoginHelper = CustomTabHelper(this, url)
            else
                webLoginHelper?.setUrl(url)

            webLoginHelper?.launchUrl(this)
        } catch (e: Exception) {
            // If creating, updating or launching the custom tab throws, the URL goes to whatever
            // app handles ACTION_VIEW instead.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
    }

    /**
     * Keeps the sns id, type and email from the retry callback and passes them to requestSnsLogin
     * after dismissing the dialog.
     */
    internal class SnsLoginClickListener(private val dialog: NotiDialog,
                                         private val activity: ObvelioLoginActivity,
                                         strMsg: String,
                                         strSettingBtn: String,
                                         strSnsLoginBtn: String,
                                         private val snsId: String,
                                         private val snsType: String,
                                         private val email: String) : View.OnClickListener {

        override fun onClick(v: View?) {
            dialog.dismiss()
            activity.requestSnsLogin(snsId, snsType, email)
        }

    }

    /**
     * Builds a web login URL from Url.loginUrl with Constants.buildSnsLoginUrl and opens it in the
     * custom tab, without creating a LoginProvider.
     */
    fun requestSnsLogin(snsId: String, snsType: String, email: String) {
        LogUtil.debug("LoginLog", "snsId = ${snsId}, snsType = ${snsType}, email = ${email}")
        hideLoading()
        // This fallback is what makes the deviceId!! below succeed when the intent gave no value.
        if (deviceId.isNullOrEmpty())
            deviceId = AppName.appScheme
        val url = Url.loginUrl
        val callUrl = Constants.buildSnsLoginUrl(url, deviceId!!, snsType, snsId, email)
        LogUtil.debug("LoginLog", "callUrl = ${callUrl}")
        openUrl2(callUrl)
    }

    /**
     * Shows the given text in a short snackbar and does nothing else.
     */
    override fun onTokenReceived(msg : String) {
        val snackbar: Snackbar = Snackbar.make(mDatabinding.root, msg, Snackbar.LENGTH_SHORT)
        snackbar.show()
    }

    /* sns 이메일이 없는 경우 안내 팝업. */
    override fun showLoginView() {
        hideLoading()
        val stMsg: String = getString(R.string.siwonlogin_popup_msg_empty_sns_email)
        val strMsgLink: String = getString(R.string.siwonlogin_popup_msg_empty_sns_email_link_msg)
        val strBtnLink: String = getString(R.string.siwonlogin_popup_msg_empty_sns_email_link)
        val strNegativeBtn: String = getString(R.string.siwonlogin_popup_btn_title_confirm)

        // Same one-at-a-time rule as the retry dialog. Any dismissal, whether from the confirm
        // button or otherwise, runs the listener below, so it calls cancelLogin before dropping
        // the reference.
        if (confirmDialog == null)
            confirmDialog = NotiDialog(this)
        if (confirmDialog != null && !confirmDialog!!.isShowing){
            confirmDialog!!.setMessageWithLink(stMsg, strMsgLink, strBtnLink, Url.noticeUrl)
            confirmDialog!!.setMessageGravity(Gravity.CENTER_HORIZONTAL)
            confirmDialog!!.setNegativeButton(strNegativeBtn, ConfirmClickListener(confirmDialog!!))
            confirmDialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    cancelLogin()
                    confirmDialog = null
                }
            })
            confirmDialog!!.show()
        }
    }

    /**
     * Forwards to the current provider's clearSession; no-op when no provider has been created
     * yet.
     */
    fun cancelLogin() {
        loginTask?.clearSession()
    }

    /**
     * Dismisses the notice dialog, which in turn fires its dismiss listener and therefore
     * cancelLogin.
     */
    internal class ConfirmClickListener(private val dialog : NotiDialog) : View.OnClickListener {

        override fun onClick(p0: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Dismisses the alert dialog from showAlert; no listener is attached there, so nothing else
     * runs.
     */
    internal class DismissClickListener(private val dialog : NotiDialog) : View.OnClickListener {
        override fun onClick(p0: View?) {
            dialog.dismiss()
        }
    }

    /**
     * The intent extras must be read before the view model is created, since the login methods it
     * can reach use deviceId, sessionId and extraData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on API 21 and 22 does the status bar get a fixed dark color and the system UI
        // visibility flags get reset to 0.
        if(Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
            this.window.statusBarColor = Color.parseColor("#2c2c2c")
            this.window.decorView.systemUiVisibility = 0
        }

        // Absent extras leave the strings null and dimAmount at -1; the login methods turn null
        // sessionId and extraData into empty strings.
        var intent = intent
        if (intent != null) {
            deviceId = intent.getStringExtra(PrefKey.appType)
            sessionId = intent.getStringExtra(PrefKey.deviceId)
            extraData = intent.getStringExtra(PrefKey.fcmId)
            dimAmount = intent.getFloatExtra(PrefKey.brightness, -1f)
        }

        // Assigning the view model is the first read of mDatabinding, so this line also inflates
        // and sets the layout.
        mDatabinding.viewModel = LoginViewModel(application, this)
        applyDimAmount(dimAmount)
    }

    /**
     * Unbinds the layout and the custom tab helper and cancels the current provider's requests
     * before the superclass call.
     */
    override fun onDestroy() {
        mDatabinding.unbind()
        webLoginHelper?.unbind()
        loginTask?.cancelRequests()
        super.onDestroy()
    }

    /**
     * Hides the keyboard first, while a focused view still has a window token, then closes the
     * screen without setting a result.
     */
    override fun onFinish() {
        hideKeyboard()
        finish()
    }

    /**
     * The activity resumes when it returns from a custom tab or another screen, so any loading
     * dialog still showing is closed here.
     */
    override fun onResume() {
        super.onResume()
        hideLoading()
    }

    override fun isRequesting(): Boolean {
        return loginInProgress
    }

    override fun setRequesting(isLoading: Boolean) {
        loginInProgress = isLoading
    }

    override fun goToSignUp() {
        openUrl2(Url.joinUrl)
    }

    override fun goToFindPassword() {
        openUrl2(Url.findPwUrl)
    }

    override fun goToFindId() {
        openUrl2(Url.findUrl)
    }

    /**
     * Returns early while the activity is finishing or when the dialog is already showing, so at
     * most one loading dialog is shown at a time.
     */
    override fun showLoading() {
        if(isFinishing) return

        if(loadingDialog == null) loadingDialog = LoadingDialog(this)
        if(loadingDialog == null || loadingDialog!!.isShowing) return
        LogUtil.debug("LoginLog", "로딩 다이얼로그 보여줌")
        loadingDialog!!.show()
    }

    /**
     * A dialog that exists but is not showing is kept as it is; only a showing one is dismissed
     * and dropped.
     */
    override fun hideLoading() {
        if(loadingDialog != null && loadingDialog!!.isShowing) {
            LogUtil.debug("LoginLog", "로딩 다이얼로그 꺼짐")
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Resets the in-progress flag, replaces loginTask with a new naver provider and starts it;
     * null sessionId and extraData become empty strings, while deviceId is passed as is.
     */
    override fun loginWithNaver() {
        if(isFinishing) return
        loginInProgress = false
        loginTask = LoginProviderFactory.createProvider(
            LoginConfig.createConfig(
                this, LoginType.naver, deviceId, sessionId ?: "", extraData ?: "", this
            )
        )
        loginTask?.startLogin()
    }

    /**
     * Same steps as loginWithNaver, with the google type.
     */
    override fun loginWithGoogle() {
        if(isFinishing) return
        loginInProgress = false
        loginTask = LoginProviderFactory.createProvider(
            LoginConfig.createConfig(
                this, LoginType.google, deviceId, sessionId ?: "", extraData ?: "", this
            )
        )
        loginTask?.startLogin()
    }

    /**
     * Same steps as loginWithNaver, with the kakao type.
     */
    override fun loginWithKakao() {
        if(isFinishing) return
        loginInProgress = false
        loginTask = LoginProviderFactory.createProvider(
            LoginConfig.createConfig(
                this, LoginType.kakao, deviceId, sessionId ?: "", extraData ?: "", this
            )
        )
        loginTask?.startLogin()
    }

    /**
     * Same steps as loginWithNaver, with the facebook type.
     */
    override fun loginWithFacebook() {
        if(isFinishing) return
        loginInProgress = false
        loginTask = LoginProviderFactory.createProvider(
            LoginConfig.createConfig(
                this, LoginType.facebook, deviceId, sessionId ?: "", extraData ?: "", this
            )
        )
        loginTask?.startLogin()
    }

    /**
     * Password login uses the obvelio type, so its saved auto-login flag comes from the checkbox in
     * finishWithResult.
     */
    override fun login(id: String, password: String) {
        // Unlike the social logins, this uses createBasicLoginConfig, which also takes the id and
        // password.
        if(isFinishing) return
        loginInProgress = false
        loginTask = LoginProviderFactory.createProvider(
            LoginConfig.createBasicLoginConfig(
                this, LoginType.site, deviceId,
                id, password, sessionId ?: "", extraData ?: "", this
            )
        )
        loginTask?.startLogin()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The sign-up result finishes with the pending values only when it succeeded and a token is
        // pending. Every other request goes to the current provider, if there is one.
        if(requestCode == RequestCode.signupRequest) {
            if (resultCode == Activity.RESULT_OK && pendingLoginToken.isNotEmpty())
                finishWithResult(pendingLoginType, pendingLoginToken, pendingLoginId)
        } else {
            // Every non-sign-up request code is forwarded unchanged, whatever its result code, and
            // is dropped when no provider exists.
            loginTask?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
