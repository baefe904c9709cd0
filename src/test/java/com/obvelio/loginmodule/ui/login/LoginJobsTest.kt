/*
 * Runs three login journeys from the main screen in Robolectric against ReplacementServer. The
 * first is member login and logout. The second covers the failure paths of four social logins. The
 * third covers the find-id, find-password and sign-up links and the close view. @Before prepares
 * the host and starts the server, and main() builds a fresh NewMainActivity for each journey. A
 * finished login screen's result is handed back to the main screen by hand with receiveResult.
 * Robolectric does not pass one built activity's result to another on its own.
 */
package com.obvelio.loginmodule.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.login.dialog.LoadingDialog
import app.login.network.LoginApi
import app.login.network.ServiceFactory
import app.obvelio.login.Constants
import app.obvelio.login.LoginStorage
import com.obvelio.loginmodule.ui.web.ObvelioWebActivity
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.drawFrames
import com.telbemex.siwonlectureroom.start.logIn
import com.telbemex.siwonlectureroom.start.openLogin
import com.telbemex.siwonlectureroom.start.shownTexts
import com.telbemex.siwonlectureroom.start.tap
import com.telbemex.siwonlectureroom.start.tapText
import com.telbemex.siwonlectureroom.start.until
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.DeviceIdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J4, J5, J6: the login screen as the main screen opens it, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * The Robolectric application, read once when the test instance is created.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        AndroidHost.mainThreadCallbacks()
        AndroidHost.installedOnDevice()
        AndroidHost.startProviders()
        AndroidHost.noCustomTabService()
        ReplacementServer.start()
    }

    /**
     * A main screen set up with one category; callers close the controller with use, so the
     * activity is torn down at the end of each journey.
     */
    private fun main() = Robolectric.buildActivity(NewMainActivity::class.java,
        Intent(app, NewMainActivity::class.java)
            .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English")))).setup()

    private fun ObvelioLoginActivity.screen() = window.decorView
    /**
     * Taps whatever view shows the string resource's text, so the steps follow visible labels
     * rather than view ids.
     */
    private fun ObvelioLoginActivity.tapText(id: Int) = screen().tapText(getString(id))

    @Test
    fun j4MemberLogsInAndOut() {
        main().use { c ->
            val main = c.get()
            // The drawer's views (tvName, txtLogin, root) are read through the binding field
            // errorState.
            val drawer = main.getActivityBinding()!!.errorState
            // logged in and out while Settings is shown: its id row is the member's, then a guest's
            main.tap(R.id.menu_setting)
            // Settings is opened before login so the same fragment instance can be checked after
            // login and again after logout.
            val settings = main.supportFragmentManager.findFragmentByTag("SettingFragment")!!
            // openLogin gives the login screen's controller and the intent that started it; the
            // intent is needed to hand its result back.
            val (loginScreen, intent) = main.openLogin()
            val login = loginScreen.get()

            // A wrong password first: the screen stays open and shows the server's message.
            login.logIn("student1", "wrong")
            until("the server's message") { login.screen().shownTexts().contains("Wrong id or password") }

            // Auto-login is turned on before the right password, which the later isAutoLogin
            // assertion depends on.
            login.tapText(R.string.login_form_auto_login)
            login.logIn("student1", "pass1234")
            until("the login screen's result") { login.isFinishing }
            // Delivers the finished login screen's result code and data to the main screen as its
            // activity result.
            shadowOf(main).receiveResult(intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
            until("the member in the drawer") { drawer.tvName.text == "Student One" }
            assertEquals(View.GONE, drawer.txtLogin.visibility)
            assertTrue(LoginStorage.getLoginData(main)!!.isAutoLogin)
            until("the member's id in Settings") { settings.view?.shownTexts()?.contains("student1") == true }

            // the member's drawer offers "Log out": the server ends the session and the drawer offers "Log in" again
            val token = LoginStorage.getLoginData(main)!!.loginToken
            // A separate LoginApi client asks the server about the token directly, apart from
            // anything the app stores.
            val server = ServiceFactory.createService(false, Constants.Url.baseUrl).create(LoginApi::class.java)
            main.tap(R.id.ib_menu)
            main.drawFrames()
            main.tap(R.id.txt_logout)
            // until keeps re-sending the check until the server answers 401 for the old token,
            // showing the session was ended.
            until("the server's logout") { server.checkLogin(mapOf("login_token" to token)).execute().body()!!.code == "401" }
            assertNull(LoginStorage.getLoginData(main))
            assertEquals(main.getString(R.string.app_name), drawer.tvName.text)
            assertTrue(drawer.root.shownTexts().contains(main.getString(R.string.login)))
            assertFalse(drawer.root.shownTexts().contains(main.getString(R.string.logout)))
            // requireView fails if Settings is no longer showing, so this also checks that the
            // fragment survived the logout.
            assertFalse(settings.requireView().shownTexts().contains("student1"))
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * True while any LoadingDialog is on screen; each social failure must leave this false.
     */
    private fun loading() = ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().any { it.isShowing }

    @Test
    fun j5SocialLoginsTakeTheirFailurePaths() {
        // A stored member login, so the drawer offers Log out.
        LoginStorage.saveLoginData(app, "token-student1", "student1", 0, false)
        // The manager is built only for its constructor's effect; the instance is dropped before
        // the device id is read from AppPreferences.
        DeviceIdManager(app)
        val device = AppPreferences(app).getDeviceId()
        main().use { c ->
            val main = c.get()
            // after a member's Log out, the login screen still gets the device's id, which the social logins post
            main.tap(R.id.ib_menu)
            main.drawFrames()
            main.tap(R.id.txt_logout)
            // Kakao: its SDK's login screen cannot reach Kakao and ends; the login screen comes back, says so, and stops loading
            val (kakaoLogin, intent) = main.openLogin()
            // Even after logout, the login intent carries the device id read before the main
            // screen was built.
            assertEquals(device, intent.getStringExtra(Constants.PrefKey.deviceId))
            val kakao = kakaoLogin.get()
            kakao.tapText(R.string.siwonlogin_popup_btn_title_kakao_login)
            assertTrue(loading())
            // The SDK's screen is taken from the next activity the login screen started for a
            // result.
            val sdk = shadowOf(kakao).nextStartedActivityForResult
            // The login screen is paused and stopped while the SDK screen runs, as when another
            // activity covers it, and restarted before the result comes.
            kakaoLogin.pause().stop()
            // The activity class is loaded by name from the intent, so the test needs no
            // compile-time reference to it. The screen has finished by the end of setup.
            val sdkScreen = Robolectric.buildActivity(Class.forName(sdk.intent.component!!.className).asSubclass(Activity::class.java), sdk.intent).setup().get()
            assertTrue(sdkScreen.isFinishing)
            kakaoLogin.restart()
            shadowOf(kakao).receiveResult(sdk.intent, shadowOf(sdkScreen).resultCode, shadowOf(sdkScreen).resultIntent)
            idle()
            // Resumed only after the result and the looper's pending work, so the failure text is
            // read on a resumed screen.
            kakaoLogin.resume()
            until("Kakao's failure") { kakao.screen().shownTexts().contains("Login failed.") }
            assertFalse(loading())
            // Naver: its stand-in reaches no service, and the screen says the login failed
            val naver = main.openLogin().first.get()
            naver.tapText(R.string.siwonlogin_popup_btn_title_naver_login)
            until("Naver's failure") { naver.screen().shownTexts().contains("Login failed.") }
            assertFalse(loading())
            // Facebook: its login screen is started; cancelled, the code tells of the missing e-mail, and OK closes that
            val facebook = main.openLogin().first.get()
            facebook.tapText(R.string.siwonlogin_popup_btn_title_facebook_login)
            val fb = shadowOf(facebook).nextStartedActivityForResult
            assertEquals("com.facebook.FacebookActivity", fb.intent.component?.className)
            // A cancel with no data must lead to the notice about the missing social e-mail.
            shadowOf(facebook).receiveResult(fb.intent, Activity.RESULT_CANCELED, null)
            idle()
            val notice = ShadowDialog.getLatestDialog()
            assertTrue(notice.window!!.decorView.shownTexts().contains(app.getString(R.string.siwonlogin_popup_msg_empty_sns_email)))
            notice.window!!.decorView.tapText(app.getString(R.string.siwonlogin_popup_btn_title_confirm))
            assertFalse(notice.isShowing)
            // Google: the sign-in screen is started for its request code; cancelled, the login screen stays
            val google = main.openLogin().first.get()
            google.tapText(R.string.siwonlogin_popup_btn_title_google_login)
            val g = shadowOf(google).nextStartedActivityForResult
            // The sign-in screen must be started with the request code Constants names
            // permissionRequest.
            assertEquals(Constants.RequestCode.permissionRequest, g.requestCode)
            shadowOf(google).receiveResult(g.intent, Activity.RESULT_CANCELED, null)
            idle()
            // After a cancel the login screen stays open.
            assertFalse(google.isFinishing)
        }
    }

    @Test
    fun j6LinksOpenTheirPages() {
        main().use { c ->
            val login = c.get().openLogin().first.get()
            // Each link label is paired with the URL its tap must open; every tap starts one
            // activity whose data string is checked.
            for ((link, url) in listOf(R.string.login_link_find_id to Constants.Url.findUrl,
                    R.string.login_link_find_password to Constants.Url.findPwUrl, R.string.login_link_sign_up to Constants.Url.joinUrl)) {
                login.tapText(link)
                assertEquals(url, shadowOf(login).nextStartedActivity.dataString)
            }
            // its close view leaves the login screen
            login.tapText(R.string.close)
            assertTrue(login.isFinishing)
        }
        // The web screen is built on its own with the sign-up URL extra, and its WebView must have
        // loaded exactly that URL.
        val web = Robolectric.buildActivity(ObvelioWebActivity::class.java, Intent(app,
            ObvelioWebActivity::class.java).putExtra(Constants.PrefKey.webUrl, Constants.Url.joinUrl)).setup().get()
        assertEquals(Constants.Url.joinUrl, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
