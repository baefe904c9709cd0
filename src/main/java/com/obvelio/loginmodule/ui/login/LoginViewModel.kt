package com.obvelio.loginmodule.ui.login

import android.app.Application
import androidx.databinding.ObservableBoolean
import app.login.R
import app.obvelio.login.LogUtil

class LoginViewModel(
    private val application: Application,
    private val navigator: LoginNavigator
) {
    /**
     * Starts unchecked, and only toggleSimpleLogin flips it. Nothing in this class reads it when
     * logging in.
     */
    val simpleLoginChecked = ObservableBoolean(false)
    private var loginId = ""
    private var password = ""
    /**
     * Resets only the stored values. Any bound text fields are not cleared.
     */
    fun clearInputs() {
        loginId = ""
        password = ""
    }

    fun toggleSimpleLogin() {
        simpleLoginChecked.set(!simpleLoginChecked.get())
        LogUtil.debug("LoginLog", "자동 로그인 체크 : mSimpleLoginChecked = ${simpleLoginChecked.get()}")
    }

    fun onExitClicked() {
        LogUtil.debug("LoginLog", "종료버튼!!!")
        navigator.onFinish()
    }

    fun onFacebookLoginClicked() {
        LogUtil.debug("LoginLog", "페이스북계정 로그인 버튼!!!")
        navigator.loginWithFacebook()
    }

    fun onFindIdClicked() {
        LogUtil.debug("LoginLog", "아이디 찾기 버튼!!!")
        navigator.goToFindId()
    }

    fun onFindPasswordClicked() {
        LogUtil.debug("LoginLog", "비밀번호 찾기 버튼!!!")
        navigator.goToFindPassword()
    }

    fun onGoogleLoginClicked() {
        LogUtil.debug("LoginLog", "구글계정 로그인 버튼!!!")
        navigator.loginWithGoogle()
    }

    fun onSignUpClicked() {
        LogUtil.debug("LoginLog", "회원가입 버튼!!!")
        navigator.goToSignUp()
    }

    fun onKakaoLoginClicked() {
        LogUtil.debug("LoginLog", "카카오계정 로그인 버튼!!!")
        navigator.loginWithKakao()
    }

    fun onLoginClicked() {
        LogUtil.debug("LoginLog", "로그인 버튼!!!")
        // Whitespace-only input counts as empty. An ID of "  " shows the empty-ID alert and
        // returns, so the password is not checked.
        if (loginId.trim().isEmpty()) {
            navigator.showAlert(
                application.getString(R.string.siwonlogin_toast_msg_empty_id),
                application.getString(R.string.siwonlogin_popup_btn_title_confirm)
            )
            return
        }
        if (password.trim().isEmpty()) {
            navigator.showAlert(
                application.getString(R.string.siwonlogin_toast_msg_empty_password),
                application.getString(R.string.siwonlogin_popup_btn_title_confirm)
            )
            return
        }

        // Trimmed values are sent while the stored fields keep the raw text, so " abc " is sent as
        // "abc".
        navigator.login(loginId.trim(), password.trim())
    }

    fun onNaverLoginClicked() {
        LogUtil.debug("LoginLog", "네이버계정 로그인 버튼!!!")
        navigator.loginWithNaver()
    }

    /**
     * Only the full text is kept. The start, before and count arguments are ignored and exist only
     * to match a text-change callback.
     */
    fun onIdChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        loginId = s.toString()
    }

    fun onPasswordChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        password = s.toString()
    }
}
