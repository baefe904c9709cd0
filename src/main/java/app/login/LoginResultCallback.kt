package app.login

/**
 * Told the login type once a logout has cleared the stored login.
 */
interface LoginResultCallback {
    fun onResult(loginType: Int)
}
