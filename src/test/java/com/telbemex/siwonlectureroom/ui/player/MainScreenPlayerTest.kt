package com.telbemex.siwonlectureroom.ui.player

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import androidx.viewpager.widget.ViewPager
import com.telbemex.siwonlectureroom.start.all
import androidx.media.MediaBrowserServiceCompat
import app.obvelio.login.LoginStorage
import app.player.util.PlayerPrefs
import com.github.barteksc.pdfviewer.PDFView
import app.video.player.R as PlayerR
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.telbemex.player.services.BackGroundService
import com.telbemex.player.services.PlayerService
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.network.dto.MovInfo
import com.telbemex.siwonlectureroom.start.AndroidHost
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

/** J13, J15, J16: a course's lecture in the main screen's player, as student1 on a registered device. */
@RunWith(RobolectricTestRunner::class)
class MainScreenPlayerTest {
    private val app get() = RuntimeEnvironment.getApplication() as TelbeMexApp
    private lateinit var headset: PlayerService

    @Before
    fun logIn() {
        ReplacementServer.start()
        AndroidHost.mainThreadCallbacks()
        LoginStorage.saveLoginData(app, "token-student1", "student1", 0, false)
        AppPreferences(app).setDeviceId("device-old")
        // The system binds the app's own media browser service when the player connects to it.
        headset = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java),
            headset.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
    }

    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("waited for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens a lecture as the home screen's continue-watching card does, resuming at 30 s. */
    private fun playFromCourse(cno: String, tno: String, lno: String): NewMainActivity {
        val main = Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java)
            .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English")))).setup().get()
        main.requestPlayInfo(cno, tno, "", "english", "N", MovInfo(lessonIdx = "", lectureSno = lno, tradeSno = tno, cno = cno,
            curriculum = "", lname = "", rmin = "", rsec = "", mlink3 = "", thumbnail = "", site = "english", place = "30", playPlace = ""))
        until("the lecture room") { main.supportFragmentManager.findFragmentByTag("MyLectureFragment")?.view != null }
        return main
    }

    @Test
    fun aCourseLecturePlaysInTheMainScreenPlayer() {
        PlayerPrefs(app).setPlaybackSpeed(1.5f)
        PlayerPrefs(app).setSkipInterval(10_000)
        val main = playFromCourse("101", "9001", "1011")

        val player = main.getActivityBinding()!!.videoPlayer.mVideoPlayer!!
        val exo = main.getActivityBinding()!!.videoPlayer.getPlayerView().player as SimpleExoPlayer
        assertTrue((exo.mediaSource as ProgressiveMediaSource).uri.toString().endsWith("/vod/1011.mp4"))
        assertEquals(30_000L, exo.currentPosition)
        main.toggleVideoPlayback(true)
        assertTrue(exo.playWhenReady)
        assertEquals(1.5f, exo.playbackParameters.speed)
        player.onProgressPaused(false)
        assertEquals(40_000L, exo.currentPosition)
        main.toggleVideoPlayback(false)
        assertFalse(exo.playWhenReady)

        until("the lecture's start reported") {
            ApiService.create().getLastMovInfo("token-student1", "", "9001", "").execute().body()?.result?.movinfo?.lectureSno == "1011"
        }
    }

    @Test
    fun aLecturesNoteIsDownloadedAndShown() {
        val main = playFromCourse("102", "9001", "1021")
        main.getActivityBinding()!!.videoPlayer.findViewById<View>(PlayerR.id.ll_show_note_on_off).performClick()
        // The lecture room's own note view and cover button (its pages hold views of the same ids).
        val room = main.supportFragmentManager.findFragmentByTag("MyLectureFragment")!!.requireView()
        val own = room.all(View::class.java).filter { v -> generateSequence(v.parent as? View) { it.parent as? View }.none { it is ViewPager } }
        val note = own.filterIsInstance<PDFView>().single()
        assertEquals(null, note.file)
        own.single { it.id == com.telbemex.siwonlectureroom.R.id.btn_show_note }.performClick()
        until("the note") { note.file != null }
        assertTrue(note.file!!.readText().startsWith("%PDF") && note.file!!.readText().contains("(Tenses)"))
        assertEquals(View.VISIBLE, note.visibility)
    }

    @Test
    fun backgroundPlayShowsTheLectureAndButtonsToggleIt() {
        val controller = Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java)
            .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English")))).setup()
        val main = controller.get()
        main.setLectureData("101", "Everyday Speaking", "Greetings", "http://127.0.0.1/vod/1011.mp4", false, 0, arrayListOf())
        main.toggleVideoPlayback(true)
        controller.pause().stop()
        val started = shadowOf(app).nextStartedService
        assertEquals(BackGroundService::class.java.name, started.component!!.className)

        val service = Robolectric.buildService(BackGroundService::class.java, started).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(service).lastForegroundNotification!!
        assertEquals(9878878, shadowOf(service).lastForegroundNotificationId)
        assertTrue(notification.contentView != null)

        val exo = main.getActivityBinding()!!.videoPlayer.getPlayerView().player as SimpleExoPlayer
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
