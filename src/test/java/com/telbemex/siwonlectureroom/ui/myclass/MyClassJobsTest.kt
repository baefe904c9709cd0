package com.telbemex.siwonlectureroom.ui.myclass

import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.until
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.obvelio.login.LoginStorage
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.adapter.MyClassAdapter
import com.telbemex.siwonlectureroom.ui.adapter.ReferenceAdapter
import com.telbemex.siwonlectureroom.ui.adapter.ReferenceAdapter2
import com.telbemex.siwonlectureroom.ui.adapter.SoundTrackAdapter
import com.telbemex.siwonlectureroom.ui.adapter.StudyQuestionAdapter
import com.telbemex.siwonlectureroom.ui.workbook.QRCodeReaderActivity
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.DeviceIdManager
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
        AndroidHost.installedOnDevice()
        LoginStorage.saveLoginData(app, "token-student1", "student1", 0, false)
    }

    private fun main(screen: String?): NewMainActivity = Robolectric.buildActivity(NewMainActivity::class.java,
        Intent(app, NewMainActivity::class.java).putExtra("screen", screen).putParcelableArrayListExtra("category_list",
            arrayListOf(Category("english", "English"), Category("japan", "Japanese")))).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    /** The list whose adapter is of the given type, laid out so that its rows exist. */
    private fun Activity.list(adapter: Class<*>): RecyclerView? =
        window.decorView.all(RecyclerView::class.java).find { adapter.isInstance(it.adapter) }?.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 5000)
        }

    private fun RecyclerView.texts() = all(TextView::class.java).map { it.text.toString() }

    @Test
    fun j17MyCoursesListsTheStudentsProducts() {
        val main = main("myclass")
        until("my courses") { main.list(MyClassAdapter::class.java)?.adapter?.itemCount == 2 }
        assertTrue(main.list(MyClassAdapter::class.java)!!.texts().contains("English Package"))
    }

    @Test
    fun j18SearchedReferenceOpensWithItsFile() {
        val main = main("myclass")
        main.findViewById<View>(R.id.fr_reference)!!.performClick()
        until("references") { main.list(ReferenceAdapter2::class.java)?.adapter?.itemCount == 2 }
        // the shown end of the list asks for page 2; its (empty) answer comes before the search's
        val settled = System.currentTimeMillis() + 500
        until("page 2") { System.currentTimeMillis() > settled }
        val page = main.list(ReferenceAdapter2::class.java)!!.parent as View
        page.findViewById<EditText>(R.id.et_search)!!.setText("workbook")
        page.findViewById<View>(R.id.ib_search)!!.performClick()
        until("search result") { main.list(ReferenceAdapter2::class.java)?.adapter?.itemCount == 1 }

        main.list(ReferenceAdapter2::class.java)!!.getChildAt(0).performClick()
        until("reference detail") { main.list(ReferenceAdapter::class.java)?.adapter?.itemCount == 2 }
        assertTrue(main.list(ReferenceAdapter::class.java)!!.texts().contains("workbook.pdf"))
    }

    @Test
    fun j19TappedSoundTrackPlays() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/audio/1011.mp3"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val main = main(null)
        main.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, SoundTrackFragment.newInstance("101", "")).commitNow()
        until("sound tracks") { main.list(SoundTrackAdapter::class.java)?.adapter?.itemCount == 2 }

        val tracks = main.list(SoundTrackAdapter::class.java)!!
        shadowOf(Looper.getMainLooper()).idle()
        val binding = (tracks.getChildViewHolder(tracks.getChildAt(0)) as SoundTrackAdapter.SoundTrackViewHolder).itemBinding
        binding.thumbnail.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.track!!.isPlay)
    }

    /** The board's write button opens the writer; the saved post is listed after the board's refresh. */
    private fun writeFromBoard(board: Fragment, writer: Class<out Activity>, subject: String) {
        val main = main(null)
        main.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, board).commitNow()
        until("the board") { main.list(StudyQuestionAdapter::class.java)?.adapter?.itemCount == 1 }
        board.requireView().findViewById<View>(R.id.tv_write)!!.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(writer.name, started.intent.component!!.className)
        val form = Robolectric.buildActivity(writer, started.intent).setup().get()
        form.window.decorView.all(EditText::class.java).zip(listOf(subject, "Body of $subject")).forEach { (input, text) -> input.setText(text) }
        form.findViewById<View>(R.id.btn_registration)!!.performClick()
        until("the post is saved") { form.isFinishing }
        shadowOf(main).receiveResult(started.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        board.requireView().findViewById<View>(R.id.tv_refresh)!!.performClick()
        until("the post") { main.list(StudyQuestionAdapter::class.java)?.texts()?.contains(subject) == true }
    }

    @Test
    fun j20WrittenQuestionIsListed() =
        writeFromBoard(StudyQnaFragment.newInstance("101", 1), StudyQnaWritingActivity::class.java, "Past tense")

    @Test
    fun j21WrittenReviewIsListed() =
        writeFromBoard(StudyQnaListFragment.newInstance("101", 1), ReviewWritingActivity::class.java, "Clear voice")

    @Test
    fun j22ScannedWorkbookCodePlaysItsLecture() {
        DeviceIdManager(app)
        val uuid = AppPreferences(app).getDeviceId()
        val api = ApiService.create()
        assertEquals("1", api.updateDevice("token-student1", uuid, "Phone").execute().body()!!.code)
        try {
            val main = main(null)
            main.startQrReader()
            val scan = shadowOf(main).nextStartedActivityForResult
            assertEquals(QRCodeReaderActivity::class.java.name, scan.intent.component!!.className)
            shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "https://example.com/qr-1012"))
            until("the scanned lecture plays") { main.currentVideo?.lno == "1012" }
        } finally {
            val device = api.getDeviceSetting("token-student1", uuid, "Phone").execute().body()!!.result!!.devices!!.first { it.deviceid == uuid }
            api.deleteDevice("token-student1", uuid, "Phone", device.idx).execute()
        }
    }
}
