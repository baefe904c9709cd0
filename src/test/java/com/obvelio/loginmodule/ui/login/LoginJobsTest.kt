package com.obvelio.loginmodule.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsService
import app.login.network.LoginApi
import app.login.network.ServiceFactory
import app.obvelio.login.Constants
import app.obvelio.login.LoginStorage
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.obvelio.loginmodule.ui.web.ObvelioWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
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
    @Before
    fun host() {
        AndroidHost.mainThreadCallbacks()
        AndroidHost.installedOnDevice()
        AndroidHost.startProviders()
        ReplacementServer.start()
    }

    private fun main() = Robolectric.buildActivity(NewMainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), NewMainActivity::class.java)
            .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English")))).setup()

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("$what did not happen")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The main screen's login tap, and the login screen it starts. */
    private fun openLogin(main: NewMainActivity): Pair<ObvelioLoginActivity, Intent> {
        main.getActivityBinding()!!.errorState.txtLogin.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(Constants.RequestCode.loginRequest, started.requestCode)
        return Robolectric.buildActivity(ObvelioLoginActivity::class.java, started.intent).setup().get() to started.intent
    }

    /** The form's rows: id, password, auto-login, login, Kakao, Naver, Facebook, Google; then the links. */
    private fun form(login: ObvelioLoginActivity) =
        ((login.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
    private fun links(login: ObvelioLoginActivity) =
        (login.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup

    private fun logIn(login: ObvelioLoginActivity, id: String, password: String) {
        (form(login).getChildAt(0) as EditText).setText(id)
        (form(login).getChildAt(1) as EditText).setText(password)
        form(login).getChildAt(3).performClick()
    }

    @Test
    fun j4MemberLogsInAndOut() {
        main().use { c ->
            val main = c.get()
            val drawer = main.getActivityBinding()!!.errorState
            val (login, intent) = openLogin(main)

            logIn(login, "student1", "wrong")
            await("the server's message") { texts(login.window.decorView).contains("Wrong id or password") }

            form(login).getChildAt(2).performClick()
            logIn(login, "student1", "pass1234")
            await("the login screen's result") { login.isFinishing }
            shadowOf(main).receiveResult(intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
            await("the member in the drawer") { drawer.tvName.text == "Student One" }
            assertEquals(View.GONE, drawer.txtLogin.visibility)
            assertTrue(LoginStorage.getLoginData(main)!!.isAutoLogin)

            val token = LoginStorage.getLoginData(main)!!.loginToken
            val server = ServiceFactory.createService(false, Constants.Url.baseUrl).create(LoginApi::class.java)
            main.resetLocalData()
            await("the server's logout") { server.checkLogin(mapOf("login_token" to token)).execute().body()!!.code == "401" }
            assertNull(LoginStorage.getLoginData(main))
            assertEquals(main.getString(R.string.app_name), drawer.tvName.text)
        }
    }

    @Test
    fun j5SocialLoginsTakeTheirFailurePaths() {
        main().use { c ->
            val main = c.get()
            // Kakao and Naver: their stand-ins reach no service, and the screen says the login failed
            for (row in listOf(4, 5)) {
                val (login, _) = openLogin(main)
                form(login).getChildAt(row).performClick()
                await("the failure of row $row") { texts(login.window.decorView).contains("Login failed.") }
            }
            // Facebook: its login screen is started; cancelled, the code asks again (the no-e-mail notice)
            val (facebook, _) = openLogin(main)
            form(facebook).getChildAt(6).performClick()
            val fb = shadowOf(facebook).nextStartedActivityForResult
            assertEquals("com.facebook.FacebookActivity", fb.intent.component?.className)
            shadowOf(facebook).receiveResult(fb.intent, Activity.RESULT_CANCELED, null)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Your social account has no e-mail address."))
            // Google: the sign-in screen is started for its request code; cancelled, the login screen stays
            val (google, _) = openLogin(main)
            form(google).getChildAt(7).performClick()
            val g = shadowOf(google).nextStartedActivityForResult
            assertEquals(Constants.RequestCode.permissionRequest, g.requestCode)
            shadowOf(google).receiveResult(g.intent, Activity.RESULT_CANCELED, null)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(google.isFinishing)
        }
    }

    @Test
    fun j6LinksOpenTheirPages() {
        // this host has no browser with a custom-tab service
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        main().use { c ->
            val (login, _) = openLogin(c.get())
            for ((row, url) in listOf(0 to Constants.Url.findUrl, 1 to Constants.Url.findPwUrl, 2 to Constants.Url.joinUrl)) {
                links(login).getChildAt(row).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(url, shadowOf(login).nextStartedActivity.dataString)
            }
        }
        val web = Robolectric.buildActivity(ObvelioWebActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            ObvelioWebActivity::class.java).putExtra(Constants.PrefKey.webUrl, Constants.Url.joinUrl)).setup().get()
        assertEquals(Constants.Url.joinUrl, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
