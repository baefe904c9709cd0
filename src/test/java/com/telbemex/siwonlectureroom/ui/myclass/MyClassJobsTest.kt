package com.telbemex.siwonlectureroom.ui.myclass

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.obvelio.login.LoginStorage
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.MyClassAdapter
import com.telbemex.siwonlectureroom.ui.adapter.ReferenceAdapter
import com.telbemex.siwonlectureroom.ui.adapter.ReferenceAdapter2
import com.telbemex.siwonlectureroom.ui.adapter.SoundTrackAdapter
import com.telbemex.siwonlectureroom.ui.adapter.StudyQuestionAdapter
import com.telbemex.siwonlectureroom.ui.workbook.QRCodeReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** J17-J22: the my-class screens from the main screen, against the replacement server, as student1. */
@RunWith(RobolectricTestRunner::class)
class MyClassJobsTest {
    private val app get() = org.robolectric.RuntimeEnvironment.getApplication() as TelbeMexApp

    @Before
    fun logIn() {
        ReplacementServer.start()
        AndroidHost.mainThreadCallbacks()
        LoginStorage.saveLoginData(app, "token-student1", "student1", 0, false)
    }

    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("waited for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun main(screen: String?): NewMainActivity = Robolectric.buildActivity(NewMainActivity::class.java,
        Intent(app, NewMainActivity::class.java).putExtra("screen", screen).putParcelableArrayListExtra("category_list",
            arrayListOf(Category("english", "English"), Category("japan", "Japanese")))).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun <T : View> View.all(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
                ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

    /** The list whose adapter is of the given type, laid out so that its rows exist. */
    private fun Activity.list(adapter: Class<*>): RecyclerView? =
        window.decorView.all(RecyclerView::class.java).find { adapter.isInstance(it.adapter) }?.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 5000)
        }

    private fun RecyclerView.texts() = all(TextView::class.java).map { it.text.toString() }

    @Test
    fun j22ScannedWorkbookCodePlaysItsLecture() {
        val main = main(null)
        main.startQrReader()
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(QRCodeReaderActivity::class.java.name, scan.intent.component!!.className)
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "https://example.com/qr-1011"))
        until("the lecture") { main.currentLectureId == "101" }
    }
}
