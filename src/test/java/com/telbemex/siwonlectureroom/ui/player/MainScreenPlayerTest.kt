package com.telbemex.siwonlectureroom.ui.player

import android.content.Intent
import android.os.Looper
import android.view.View
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import app.obvelio.login.LoginStorage
import app.player.util.PlayerPrefs
import app.video.player.R as PlayerR
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.telbemex.player.services.BackGroundService
import com.telbemex.player.services.PlayerService
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.drawFrames
import com.telbemex.siwonlectureroom.start.laidOut
import com.telbemex.siwonlectureroom.start.seen
import com.telbemex.siwonlectureroom.start.shownTexts
import com.telbemex.siwonlectureroom.start.tap
import com.telbemex.siwonlectureroom.start.tapPictureOf
import com.telbemex.siwonlectureroom.start.tapRow
import com.telbemex.siwonlectureroom.start.until
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** J13, J15, J16: a course's lecture in the main screen's player, as student1 on a registered device. */
@RunWith(RobolectricTestRunner::class)
class MainScreenPlayerTest {
    private val app get() = RuntimeEnvironment.getApplication() as TelbeMexApp
    private lateinit var headset: PlayerService

    @Before
    fun logIn() {
        ReplacementServer.start()
        AndroidHost.mainThreadCallbacks()
        headset = AndroidHost.bindsPlayerService()
        LoginStorage.saveLoginData(app, "token-student1", "student1", 0, false)
        AppPreferences(app).setDeviceId("device-old")
    }

    private fun mainScreen() = Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java)
        .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English")))).setup()

    /** The drawer's "Continue watching": the member's last lecture (Small talk, left at 5:00) opens in the player. */
    private fun continueFromDrawer(main: NewMainActivity): SimpleExoPlayer {
        main.tap(R.id.ib_menu)
        until("the drawer's lecture") { main.drawFrames(); main.window.decorView.shownTexts().contains("Continue watching") }
        main.tap(R.id.btn_continue_watching)
        main.drawFrames()
        until("the lecture room") { main.supportFragmentManager.findFragmentByTag("MyLectureFragment")?.view != null }
        return main.getActivityBinding()!!.videoPlayer.getPlayerView().player as SimpleExoPlayer
    }

    /** A tap on the video, when its controls are hidden, shows them. */
    private fun showControls(main: NewMainActivity) {
        if (main.window.decorView.laidOut().findViewById<View>(PlayerR.id.exo_play)?.isShown != true)
            main.getActivityBinding()!!.videoPlayer.getPlayerView().performClick()
    }

    private fun lectureRate(lno: String) = ApiService.create().getCourseDetail("token-student1", "english", "101", "9001", "", "N")
        .execute().body()!!.result!!.lecture.single { it.lectureSno == lno }.rate

    @Test
    fun aLecturePlaysFromTheDrawerAndItsControlsAnswerTaps() {
        assertEquals("40", lectureRate("1012"))
        val main = mainScreen().get()
        val exo = continueFromDrawer(main)
        val screen = main.window.decorView
        // the room's app bar and the player's top bar name the lecture's course
        showControls(main)
        main.drawFrames()
        assertEquals(2, screen.shownTexts().count { it == "Everyday Speaking" })
        val playerView = main.getActivityBinding()!!.videoPlayer.getPlayerView()
        assertTrue((exo.mediaSource as ProgressiveMediaSource).uri.toString().endsWith("/vod/1012.mp4"))
        assertEquals(300_000L, exo.currentPosition)

        // A tap on the video shows its controls; play asks first on mobile data.
        showControls(main)
        screen.tap(PlayerR.id.exo_play)
        ShadowAlertDialog.getLatestAlertDialog().window!!.decorView.tap(android.R.id.button1)
        assertTrue(exo.playWhenReady)

        // The top bar's "more" menu: speed 1.5x, then a 10 s skip step.
        screen.tap(PlayerR.id.iv_etc)
        screen.tap(R.id.rl_speed)
        screen.tap(R.id.tv_playback_speed_15)
        assertEquals(1.5f, exo.playbackParameters.speed)
        screen.tap(PlayerR.id.iv_etc)
        screen.tap(R.id.rl_skip)
        screen.tap(R.id.tv_skip_time_10)
        showControls(main)
        screen.tap(PlayerR.id.exo_ffwd)
        assertEquals(310_000L, exo.currentPosition)

        // Repeat and full screen, from the toggles beside the controls.
        showControls(main)
        screen.tap(PlayerR.id.iv_toggle_repeatplay)
        assertEquals(Player.REPEAT_MODE_ONE, exo.repeatMode)
        screen.tap(PlayerR.id.iv_toggle_fullscreen)
        assertEquals(main.getActivityBinding()!!.pdfFrame, main.getActivityBinding()!!.videoPlayer.parent)
        main.onBackPressed()
        assertEquals(main.getActivityBinding()!!.llVideoView, main.getActivityBinding()!!.videoPlayer.parent)

        // The lock keeps the controls away until it is tapped again.
        screen.tap(PlayerR.id.iv_screen_lock)
        assertFalse(playerView.useController)
        screen.tap(PlayerR.id.iv_screen_lock)
        assertTrue(playerView.useController)

        // Pausing sends the watched time: the lecture's rate on the server rises.
        showControls(main)
        screen.tap(PlayerR.id.exo_pause)
        assertFalse(exo.playWhenReady)
        until("the watched time reported") { lectureRate("1012") != "40" }

        // the room's list in select mode: select all offers to clear all, and clear all to select all
        val room = main.supportFragmentManager.findFragmentByTag("MyLectureFragment")!!.view!!
        room.tap(R.id.tv_select)
        room.tap(R.id.tv_all_select)
        assertTrue(app.getString(R.string.course_all_unselect) in room.shownTexts())
        room.tap(R.id.tv_all_select)
        assertTrue(app.getString(R.string.course_all_select) in room.shownTexts())
    }

    @Test
    fun aLecturesNoteIsDownloadedAndShown() {
        // the course tab, Grammar in Use, its lecture Tenses: it plays in the lecture room
        val main = mainScreen().get()
        fun screen(tag: String) = main.supportFragmentManager.findFragmentByTag(tag)?.view
        main.tap(R.id.menu_course)
        until("the courses") { screen("CourseListFragment")?.shownTexts()?.contains("Grammar in Use") == true }
        screen("CourseListFragment")!!.tapPictureOf("Grammar in Use")
        until("the course's lectures") { screen("CourseDetailFragment")?.shownTexts()?.contains("Tenses") == true }
        screen("CourseDetailFragment")!!.tapRow("Tenses")
        until("the lecture room") { screen("MyLectureFragment") != null && main.currentVideo?.lno == "1021" }
        val b = main.getActivityBinding()!!
        // under the player, the cover of the lecture's note (not downloaded yet): its button downloads it, and it shows
        until("the note's cover") { b.rlNoteCover.visibility == View.VISIBLE }
        assertEquals(null, b.noteView.file)
        // a download the server refuses says so; the next one shows the note
        val tenses = ReplacementServer.rows("courses").single { it.get("cno").asString == "102" }.getAsJsonArray("lectures")[0].asJsonObject
        val link = tenses.get("pdflink")
        tenses.addProperty("pdflink", "")
        main.tap(R.id.btn_show_note)
        until("the failure") { main.window.decorView.shownTexts().contains(app.getString(R.string.download_msg_failed)) }
        tenses.add("pdflink", link)
        main.tap(R.id.btn_show_note)
        until("the note") { b.noteView.file != null }
        assertTrue(b.noteView.file!!.readText().startsWith("%PDF") && b.noteView.file!!.readText().contains("(Tenses)"))
        assertEquals(View.VISIBLE, b.noteView.visibility)
        assertEquals(View.GONE, b.rlNoteCover.visibility)
        // the player's Note toggle shows it in the lecture room too
        showControls(main)
        main.tap(PlayerR.id.ll_show_note_on_off)
        fun roomNotes() = screen("MyLectureFragment")!!.laidOut().all(PDFView::class.java).filter { it.seen }
        until("the room's note") { roomNotes().singleOrNull()?.file?.readText()?.contains("(Tenses)") == true }
        // the room's next lecture, Articles, has no note: neither Tenses' note nor a cover is shown, and the room says so
        screen("MyLectureFragment")!!.tapRow("Articles")
        until("Articles plays") { main.currentVideo?.lno == "1022" }
        assertEquals(View.GONE, b.noteView.visibility)
        assertEquals(View.GONE, b.rlNoteCover.visibility)
        assertEquals(emptyList<PDFView>(), roomNotes())
        assertTrue(main.window.decorView.shownTexts().contains(app.getString(R.string.dont_have_note_info_msg)))
        // with the toggle still on, a room opened again (Tenses from the course) shows its lecture's note
        main.onBackPressed()
        until("the course's lectures") { screen("CourseDetailFragment")?.shownTexts()?.contains("Tenses") == true }
        screen("CourseDetailFragment")!!.tapRow("Tenses")
        until("Tenses' room note") { screen("MyLectureFragment") != null && roomNotes().singleOrNull()?.file?.readText()?.contains("(Tenses)") == true }
    }

    @Test
    fun backgroundPlayShowsTheLectureAndButtonsToggleIt() {
        val controller = mainScreen()
        val main = controller.get()
        val exo = continueFromDrawer(main)
        showControls(main)
        main.tap(PlayerR.id.exo_play)
        ShadowAlertDialog.getLatestAlertDialog().window!!.decorView.tap(android.R.id.button1)
        controller.pause().stop()
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component!!.className == BackGroundService::class.java.name }

        val service = Robolectric.buildService(BackGroundService::class.java, started).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(service).lastForegroundNotification!!
        assertEquals(9878878, shadowOf(service).lastForegroundNotificationId)
        assertTrue(notification.contentView != null)

        app.sendBroadcast(Intent("notification_play").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(exo.playWhenReady)

        // A headset press reaches PlayerService's session callback (the host delivers it to the active session).
        val press = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK))
        val callback = Class.forName(PlayerService::class.java.name + "\$MediaButtonCallback").declaredConstructors.first()
            .apply { isAccessible = true }.newInstance(headset) as MediaSessionCompat.Callback
        callback.onMediaButtonEvent(press)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(exo.playWhenReady)
    }
}
