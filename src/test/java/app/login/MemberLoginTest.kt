/*
 * Drives the member and social login handlers against ReplacementServer and reduces what each
 * reports to the login screen to one string. Each helper starts a login with a listener that keeps
 * the last of onLoginSuccess, onError or onLoginRetry. It then idles the main looper until one of
 * them has been called or ten seconds pass. The @Before step starts the server and routes
 * callbacks to the main thread. It also stores an ANDROID_ID before any login runs.
 */
package app.login

import com.telbemex.siwonlectureroom.start.AndroidHost
import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.login.member.MemberLoginHandler
import app.obvelio.login.Constants
import com.telbemex.replacement.ReplacementServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemberLoginTest {
    @Before
    fun start() {
        ReplacementServer.start().also { AndroidHost.mainThreadCallbacks() }
        // a device has an ANDROID_ID, from which the login's device id is made
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c2a9d3b7a61")
    }

    // what the login screen is told: "ok <type> <member>", "error <type> <message>" or "retry <type> <social> <key>"
    private fun login(id: String, password: String) = told {
        // Built with the site login type, which the expected strings show as type 0 in every
        // result.
        MemberLoginHandler(LoginConfig.createBasicLoginConfig(RuntimeEnvironment.getApplication(), Constants.LoginType.site,
            null, id, password, "", "", it)).startLogin()
    }

    // a social sign-in that gave the provider an access token and the account's key
    private fun social(type: Int, key: String) = told {
        // requestLogin gets a fixed access token and the given key, as if the provider's own
        // sign-in had already succeeded.
        LoginProviderFactory.createProvider(LoginConfig.createConfig(RuntimeEnvironment.getApplication(), type, null, "", "", it))
            .requestLogin("access-token", key)
    }

    private fun told(start: (LoginListener) -> Unit): String {
        var told: String? = null
        val screen = object : LoginListener {
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun onTokenReceived(token: String) {}
            override fun onError(loginType: Int, errorMessage: String?) { told = "error $loginType $errorMessage" }
            override fun onLoginSuccess(loginType: Int, loginToken: String, memberId: String) {
                // An empty login token is marked in the string, so a success without a token
                // cannot match a plain "ok" expectation.
                told = "ok $loginType $memberId" + if (loginToken.isEmpty()) " without token" else ""
            }
            override fun onLoginRetry(loginType: Int, socialKey: String, media: String, accessToken: String) { told = "retry $loginType $media $socialKey" }
            override fun showLoginView() {}
            override fun setRequesting(requesting: Boolean) {}
            override fun isRequesting() = false
        }
        start(screen)
        val end = System.currentTimeMillis() + 10000
        // Callbacks posted to the main looper run only when it is idled. The 20 ms sleep lets
        // other threads finish between idles, and after ten seconds the loop stops with told still
        // null.
        while (told == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // If nothing was reported in time, the !! throws and the test fails.
        return told!!
    }

    @Test
    fun aRightPasswordLogsTheMemberInAndAWrongOneGetsTheServersMessage() {
        assertEquals("ok 0 student1", login("student1", "pass1234"))
        assertEquals("error 0 Wrong id or password", login("student1", "wrong"))
    }

    @Test
    fun aLinkedSocialKeyLogsItsMemberInAndAnUnlinkedOneIsOfferedTheRetry() {
        assertEquals("ok 1 student1", social(Constants.LoginType.kakao, "kakao-1"))
        // An unlinked key gives a retry rather than an error; the string carries type 3, the media
        // name and then the key.
        assertEquals("retry 3 naver naver-9", social(Constants.LoginType.naver, "naver-9"))
    }
}
