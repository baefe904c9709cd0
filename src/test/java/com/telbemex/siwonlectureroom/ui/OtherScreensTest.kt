/*
 * Drives four screens under Robolectric, each built from an Intent that carries its extras and
 * then checked through shadows: the push popup's settings tap, the two web-view screens' loaded
 * URLs, the main screen's video campaign popup and the writing form's character counter. Only the
 * campaign test starts the replacement server. It edits one of the server's rows in place and
 * restores that row in a finally block, so later tests see it as it was.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.Intent
import android.webkit.WebView
import android.widget.EditText
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.laidOut
import com.telbemex.siwonlectureroom.start.shownTexts
import com.telbemex.siwonlectureroom.start.tap
import com.telbemex.siwonlectureroom.start.until
import com.telbemex.siwonlectureroom.ui.popup.PopupActivity
import com.telbemex.siwonlectureroom.ui.settings.SettingWebViewActivity
import com.telbemex.siwonlectureroom.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J41: the push popup, the two web pages, the banner video popup and the writing form. */
@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    /**
     * The application Robolectric creates for each test, used as the Context for Intents, strings
     * and preferences.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pushPopupSettingsGoesThroughTheSplashBeforeCategoriesLoad() {
        // The popup is reached by an implicit action limited to the app's own package, and it gets
        // both a page and an image extra to show.
        val intent = Intent("OPEN_POPUP_ACTIVITY").setPackage(app.packageName)
            .putExtra("url", "http://127.0.0.1/event").putExtra("image_url", "http://127.0.0.1/e.png")
        Robolectric.buildActivity(PopupActivity::class.java, intent).setup().use { controller ->
            val popup = controller.get()
            // The settings tap must finish the popup and start the splash screen, not settings,
            // with the category extra set to "popup".
            popup.tap(R.id.btn_setting)
            assertTrue(popup.isFinishing)
            val next = shadowOf(popup).nextStartedActivity
            assertEquals(SplashActivity::class.java.name, next.component!!.className)
            assertEquals("popup", next.getStringExtra("category"))
        }
    }

    @Test
    fun webPagesLoadTheirUrl() {
        val web = Intent(app, WebViewActivity::class.java).putExtra("web_url_params", "http://127.0.0.1/page")
        Robolectric.buildActivity(WebViewActivity::class.java, web).setup().use { controller ->
            val view = controller.get().findViewById<WebView>(R.id.web_view)
            // lastLoadedUrl records what was passed to loadUrl, so this shows the web_url_params
            // extra was loaded unchanged.
            assertEquals("http://127.0.0.1/page", shadowOf(view).lastLoadedUrl)
        }
        val setting = Intent(app, SettingWebViewActivity::class.java)
            .putExtra("web_url_params", "http://127.0.0.1/privacy").putExtra("title_params", "Privacy")
        Robolectric.buildActivity(SettingWebViewActivity::class.java, setting).setup().use { controller ->
            val view = controller.get().findViewById<WebView>(R.id.web_view)
            assertEquals("http://127.0.0.1/privacy", shadowOf(view).lastLoadedUrl)
        }
    }

    @Test
    fun theMainScreensVideoCampaignClosedStopsTheMainAd() {
        ReplacementServer.start()
        AndroidHost.mainThreadCallbacks()
        // the campaign of the day is a video
        val campaign = ReplacementServer.rows("banners").first { it.get("bid").asString == "MAIN_POP" }
        // With a video URL on this row, the test expects the main screen to show a VideoDialog.
        campaign.addProperty("vod_url", "http://127.0.0.1/vod/banner1.mp4")
        try {
            val intent = Intent(app, NewMainActivity::class.java)
                .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English")))
            Robolectric.buildActivity(NewMainActivity::class.java, intent).setup().use {
                // The popup appears only after the banner request answers, so the test polls
                // instead of checking once after setup.
                until("the video popup") { ShadowDialog.getShownDialogs().any { it is VideoDialog } }
                // single also fails if more than one VideoDialog is showing.
                val video = ShadowDialog.getShownDialogs().single { it is VideoDialog }
                video.window!!.decorView.tap(R.id.tv_close)
                assertFalse(video.isShowing)
                // Closing the video must both dismiss the popup and set the main-ad-stop
                // preference, read back through a new AppPreferences.
                assertTrue(AppPreferences(app).isMainAdStop)
            }
        } finally {
            // The row was edited in place, so without this reset its video URL would stay in the
            // campaign for any later test, even after a failed assertion.
            campaign.addProperty("vod_url", "")
        }
    }

    @Test
    fun writingFormCountsWhatIsTyped() {
        // With this review type, the form is expected to show the review title, as checked on the
        // next line.
        val intent = Intent(app, WritingActivity::class.java).putExtra("qna_review_type", 2)
        Robolectric.buildActivity(WritingActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val screen = activity.window.decorView
            assertTrue(screen.shownTexts().contains(app.getString(R.string.title_review)))
            // The detail field is picked by its hint because the form has more than one EditText;
            // single fails if no field, or more than one, carries that hint.
            screen.laidOut().all(EditText::class.java).single { it.hint == app.getString(R.string.hint_detail) }.setText("hello")
            // "hello" is 5 characters long, so the counter formatted with text_count_format must
            // read "5".
            assertTrue(screen.shownTexts().contains(app.getString(R.string.text_count_format, "5")))
            activity.tap(R.id.ib_back)
            assertTrue(activity.isFinishing)
        }
    }
}
