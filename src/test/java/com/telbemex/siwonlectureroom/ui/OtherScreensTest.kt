package com.telbemex.siwonlectureroom.ui

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import android.webkit.WebView
import com.telbemex.siwonlectureroom.R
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

/** J41: the push popup, the two web pages, the banner video popup and the writing form. */
@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pushPopupSettingsGoesThroughTheSplashBeforeCategoriesLoad() {
        val intent = Intent("OPEN_POPUP_ACTIVITY").setPackage(app.packageName)
            .putExtra("url", "http://127.0.0.1/event").putExtra("image_url", "http://127.0.0.1/e.png")
        Robolectric.buildActivity(PopupActivity::class.java, intent).setup().use { controller ->
            val popup = controller.get()
            popup.findViewById<TextView>(R.id.btn_setting).performClick()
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
    fun bannerVideoCloseStopsTheMainAd() {
        Robolectric.buildActivity(WritingActivity::class.java).setup().use { controller ->
            val dialog = VideoDialog(controller.get(), "http://127.0.0.1/v.mp4", "", "http://127.0.0.1/link", true)
            dialog.show()
            shadowOf(Looper.getMainLooper()).idle()
            dialog.findViewById<TextView>(R.id.tv_close).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isShowing)
            assertTrue(AppPreferences(app).isMainAdStop)
        }
    }

    @Test
    fun writingFormCountsWhatIsTyped() {
        val intent = Intent(app, WritingActivity::class.java).putExtra("qna_review_type", 2)
        Robolectric.buildActivity(WritingActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            assertEquals(app.getString(R.string.title_review), activity.findViewById<TextView>(R.id.tv_title).text)
            activity.findViewById<EditText>(R.id.et_write_text).setText("hello")
            assertEquals(app.getString(R.string.text_count_format, "5"), activity.findViewById<TextView>(R.id.tv_text_count).text)
        }
    }
}
