/*
 * Callbacks a login screen implements so a provider can show progress, report results or errors
 * and keep a busy flag against duplicate requests.
 */
package app.login

interface LoginListener {
    fun showLoading()
    fun hideLoading()
    fun onTokenReceived(token: String)
    fun onError(loginType: Int, errorMessage: String?)
    fun onLoginSuccess(loginType: Int, loginToken: String, memberId: String)

    fun onLoginRetry(loginType: Int, socialKey: String, media: String, accessToken: String)
    fun showLoginView()
    fun setRequesting(requesting: Boolean)
    fun isRequesting(): Boolean
}
