package com.telbemex.siwonlectureroom.ui.myclass

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.obvelio.login.LoginStorage
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.source.ReferenceNetworkDataSource
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.drawFrames
import com.telbemex.siwonlectureroom.start.laidOut
import com.telbemex.siwonlectureroom.start.row
import com.telbemex.siwonlectureroom.start.seen
import com.telbemex.siwonlectureroom.start.shownTexts
import com.telbemex.siwonlectureroom.start.tap
import com.telbemex.siwonlectureroom.start.tapText
import com.telbemex.siwonlectureroom.start.until
import com.telbemex.siwonlectureroom.ui.HomeFragment
import com.telbemex.siwonlectureroom.ui.MyLectureFragment
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.workbook.ObvelioViewfinderView
import com.telbemex.siwonlectureroom.ui.workbook.QRCodeReaderActivity
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.DeviceIdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.URL
import java.time.Duration

/** J17-J22: the my-class screens, reached by taps from the main screen, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class MyClassJobsTest {
    private val app get() = org.robolectric.RuntimeEnvironment.getApplication() as TelbeMexApp
    private lateinit var server: String
    private var token = "token-student1"
    private val uuid get() = AppPreferences(app).getDeviceId()
    private lateinit var controller: ActivityController<NewMainActivity>

    @Before
    fun start() {
        server = ReplacementServer.start()
        AndroidHost.mainThreadCallbacks()
        AndroidHost.installedOnDevice()
    }

    /** The main screen of a member logged in on a device registered to the member (lectures play only there). */
    private fun main(member: String = "student1"): NewMainActivity {
        token = "token-$member"
        LoginStorage.saveLoginData(app, token, member, 0, false)
        DeviceIdManager(app)
        assertEquals("1", ApiService.create().updateDevice(token, uuid, "Phone").execute().body()!!.code)
        controller = Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java)
            .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English"), Category("japan", "Japanese"))))
        return controller.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @After
    fun unregisterDevice() {
        val api = ApiService.create()
        api.getDeviceSetting(token, uuid, "Phone").execute().body()?.result?.devices?.find { it.deviceid == uuid }
            ?.let { api.deleteDevice(token, uuid, "Phone", it.idx).execute() }
    }

    private val Activity.screen: View get() = window.decorView

    /** Taps the text a user sees, as a finger does: the touch lands on the nearest clickable view holding it. */
    private fun View.tapLabel(text: String) {
        val label = laidOut().all(TextView::class.java).firstOrNull { it.text.toString() == text && it.seen }
            ?: throw AssertionError("no \"$text\" is shown")
        generateSequence<View>(label) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun NewMainActivity.shows(text: String) = until("\"$text\"") { screen.shownTexts().contains(text) }

    /** My class tab; the course notice pops up on each load until confirmed, and Back closes it. */
    private fun NewMainActivity.openMyClass(firstRow: String) {
        tap(R.id.menu_myclass)
        shows(firstRow)
        closeNotice()
    }

    private fun closeNotice() {
        val notice = ShadowDialog.getLatestDialog()
        assertTrue("the course notice", notice != null && notice.isShowing)
        notice.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun j17MyCoursesExpandOpenRecommendedAndStart() {
        val main = main("student3")
        main.openMyClass("Complete Package")
        main.screen.tapText(main.getString(R.string.view_all))
        main.shows("Katakana First")
        main.screen.tapText(main.getString(R.string.close))
        assertFalse(main.screen.shownTexts().contains("Katakana First"))

        main.tap(R.id.fl_enter_myclass)
        main.shows("Greetings")
        main.onBackPressed()
        main.shows("Kana Start")
        closeNotice()

        main.screen.tapLabel("Katakana First" + main.getString(R.string.text_course))
        main.shows("Katakana vowels")
        main.onBackPressed()
        main.shows("Kana Start")
        closeNotice()

        // the package being studied opens its lecture room over My class; back, My class is the server's current one
        main.screen.tapLabel(main.getString(R.string.course_play_lecture))
        until("the lecture room") { main.supportFragmentManager.findFragmentByTag("MyLectureFragment")?.view != null }
        ReplacementServer.rows("products").single { it.get("tno").asString == "9004" }.addProperty("pname", "Complete Package Plus")
        main.onBackPressed()
        main.shows("Complete Package Plus")
        closeNotice()

        main.screen.tapLabel(main.getString(R.string.course_start_lecture))
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        main.shows("Vowels")
    }

    @Test
    fun j18SearchedReferenceOpensWithItsFile() {
        val main = main()
        main.openMyClass("English Package")
        main.tap(R.id.fr_reference)
        main.shows("Grammar tables")
        // Laid out, the list asks for its next page; a user types once that (empty) page is in, as its late answer
        // would clear the results of a search sent before it.
        until("the next page") { ReferenceNetworkDataSource.mReferenceResponseLiveData.value?.result?.contents?.isEmpty() == true }
        val search = main.findViewById<EditText>(R.id.et_search).apply { setText("workbook") }
        // the reference's own search button, beside its field (the app bar has one too)
        generateSequence<View>(search) { it.parent as? View }.first { it.findViewById<View>(R.id.ib_search) != null }.tap(R.id.ib_search)
        main.shows("Speaking workbook")
        assertFalse(main.screen.shownTexts().contains("Grammar tables"))
        main.screen.tapLabel("Speaking workbook")
        main.shows("workbook.pdf")

        main.screen.tapLabel("workbook.pdf")
        val link = generateSequence { shadowOf(main).nextStartedActivity }.last().data.toString()
        assertEquals(server + "files/workbook.pdf", link)
        assertTrue(URL(link).readBytes().decodeToString().startsWith("%PDF"))
        // the screen made again (turned, or its process restored) shows the same reference
        controller.recreate()
        controller.get().shows("workbook.pdf")
    }

    /** Continues the first package's lecture, then opens the tab under the player: the page that tab shows. */
    private fun NewMainActivity.openLectureTab(tab: Int, page: Class<out Fragment>): View {
        openMyClass("English Package")
        screen.tapLabel(getString(R.string.continue_play))
        until("the lecture plays") { currentVideo?.lno == "1012" }
        screen.tapLabel(getString(tab))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return supportFragmentManager.fragments.single { page.isInstance(it) }.requireView()
    }

    /** J19: a lecture started from the room's list is marked there, and the sound-track tab lists and plays its tracks. */
    @Test
    fun j19TappedSoundTrackPlays() {
        var played: DataSource? = null
        ShadowMediaPlayer.setMediaInfoProvider { source -> played = source; ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val main = main()
        val tracks = main.openLectureTab(R.string.title_soundtrack, SoundTrackFragment::class.java)
        until("the tracks") { tracks.shownTexts().contains("Small talk audio") }
        main.screen.tapLabel("All")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.screen.tapLabel("Greetings")
        until("Greetings plays") { main.currentVideo?.lno == "1011" }
        assertEquals(main.getColor(R.color.colorPrimaryDark), (main.screen.row("Greetings").background as ColorDrawable).color)
        main.screen.tapLabel(main.getString(R.string.title_soundtrack))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val page = main.supportFragmentManager.fragments.single { it is SoundTrackFragment }.requireView()
        until("its tracks") { page.shownTexts().contains("Greetings audio") }
        page.tap(R.id.iv_play)
        assertEquals(DataSource.toDataSource(server + "audio/1011.mp3"), played)
        page.laidOut()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // the rows' next frame draws their bindings
        val icon = page.laidOut().all(View::class.java).first { it.id == R.id.iv_play && it.seen }
        assertEquals(R.drawable.ico_soundtrack_stop, shadowOf(icon.background).createdFromResId)
    }

    /** The screen the last tap started, as the system starts it. */
    private fun Activity.started(): Activity {
        val intent = generateSequence { shadowOf(this).nextStartedActivityForResult }.last().intent
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /** Opens the post a user sees on the board with this subject: its detail screen. */
    private fun NewMainActivity.openPost(board: View, subject: String): Activity {
        board.tapLabel(subject)
        return started()
    }

    /** Returns what the screen finished with to the main screen, as the system does. */
    private fun NewMainActivity.back(from: Activity) {
        until("the screen closes") { from.isFinishing }
        shadowOf(this).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Fills the writer a tap opened and saves it; the board's count refreshes the list. */
    private fun NewMainActivity.write(board: View, writer: Class<out Activity>, subject: String, stars: Int = 0) {
        val form = started()
        assertEquals(writer, form.javaClass)
        val inputs = form.screen.laidOut().all(EditText::class.java)
        inputs[0].setText(subject)
        inputs[1].setText("Body of $subject")
        if (stars > 0) form.screen.all(RatingBar::class.java).single().touchStar(stars)
        form.tap(R.id.btn_registration)
        back(form)
        board.tap(R.id.tv_refresh)
        until("\"$subject\"") { board.shownTexts().contains(subject) }
    }

    /** A finger on the given star of the laid-out bar. */
    private fun RatingBar.touchStar(star: Int) {
        val x = paddingLeft + (width - paddingLeft - paddingRight) * (star - 0.25f) / numStars
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            dispatchTouchEvent(MotionEvent.obtain(now, now, it, x, height / 2f, 0))
        }
    }

    /** J20 and J21: the board under the player lists, opens, writes, edits and deletes a post. */
    private fun board(tab: Int, page: Class<out Fragment>, writer: Class<out Activity>, existing: String, reply: String?, stars: Int) {
        val main = main()
        val board = main.openLectureTab(tab, page)
        until("\"$existing\"") { board.shownTexts().contains(existing) }
        main.openPost(board, existing).also { detail ->
            if (reply != null) assertTrue(detail.screen.shownTexts().contains(reply))
            detail.tap(R.id.ib_close)
        }

        board.tap(R.id.btn_qna_click)
        main.write(board, writer, "Past tense", stars)
        if (stars > 0) {
            assertEquals(stars.toFloat(), board.row("Past tense").all(RatingBar::class.java).single().rating)
        }
        main.openPost(board, "Past tense").also { detail ->
            if (stars > 0) assertEquals(stars.toFloat(), detail.screen.all(RatingBar::class.java).single().rating)
            detail.tap(R.id.tv_modify)
            main.back(detail)
        }
        // a review edited down to one star still shows that star on its detail
        main.write(board, writer, "Past tense, edited", if (stars > 0) 1 else 0)

        main.openPost(board, "Past tense, edited").also { detail ->
            if (stars > 0) assertEquals(1f, detail.screen.laidOut().all(RatingBar::class.java).single { it.seen }.rating)
            detail.tap(R.id.tv_delete)
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            main.back(detail)
        }
        until("the post is deleted") { !board.shownTexts().contains("Past tense, edited") }
    }

    @Test
    fun j20StudyQuestionListedOpenedWrittenEditedDeleted() = board(R.string.title_qna, StudyQnaFragment::class.java, StudyQnaWritingActivity::class.java, "Question on greetings", "No, it is casual.", 0)

    @Test
    fun j21ReviewListedWithStarsWrittenEditedDeleted() = board(R.string.title_review, StudyQnaListFragment::class.java, ReviewWritingActivity::class.java, "Great start", null, 4)

    @Test
    fun j22ScannedWorkbookCodePlaysItsLecture() {
        val main = main()
        // a lecture room is open, the drawer's Continue watching (Small talk)
        main.tap(R.id.ib_menu)
        until("the drawer's lecture") { main.drawFrames(); "Continue watching" in main.screen.shownTexts() }
        main.tap(R.id.btn_continue_watching)
        until("the lecture room") { main.currentVideo?.lno == "1012" }
        // the drawer's "Workbook QR" opens the reader, its viewfinder the app's own
        main.tap(R.id.ib_menu)
        main.drawFrames()
        main.tap(R.id.txt_workbook_qr)
        val reader = main.started()
        assertTrue(reader is QRCodeReaderActivity)
        assertTrue(reader.findViewById<View>(R.id.zxing_viewfinder_view) is ObvelioViewfinderView)
        reader.tap(R.id.tv_help)
        ShadowDialog.getLatestDialog().window!!.decorView.tap(R.id.tv_confirm)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // the camera reads the workbook's code; the reader hands it back as the library's scan result
        val scan = CaptureManager.resultIntent(BarcodeResult(Result("https://example.com/qr-1011", null, null, BarcodeFormat.QR_CODE), null), null)
        shadowOf(main).receiveResult(reader.intent, Activity.RESULT_OK, scan)
        until("the scanned lecture plays") { main.currentVideo?.lno == "1011" }
        // its lecture room takes the open one's place, with the course's lectures; back leaves both
        until("the scanned lecture's room") {
            main.supportFragmentManager.fragments.filterIsInstance<MyLectureFragment>().singleOrNull()?.view?.shownTexts()
                ?.containsAll(listOf("Greetings", "Small talk")) == true
        }
        main.drawFrames()
        main.onBackPressed()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is HomeFragment)
    }
}
