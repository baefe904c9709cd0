/*
 * Declares what the login view model delegates: closing, moving to other screens, alerts, and each
 * kind of login.
 */
package com.obvelio.loginmodule.ui.login

interface LoginNavigator {
    fun onFinish()
    fun goToFindId()
    fun goToFindPassword()
    fun goToSignUp()
    fun showAlert(message: String, buttonText: String)
    fun login(loginId: String, password: String)
    fun loginWithNaver()
    fun loginWithKakao()
    fun loginWithGoogle()
    fun loginWithFacebook()
}
