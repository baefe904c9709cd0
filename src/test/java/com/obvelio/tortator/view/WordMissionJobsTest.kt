package com.obvelio.tortator.view

import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.drawFrames
import com.telbemex.siwonlectureroom.start.laidOut
import com.telbemex.siwonlectureroom.start.logIn
import com.telbemex.siwonlectureroom.start.openLogin
import com.telbemex.siwonlectureroom.start.shownTexts
import com.telbemex.siwonlectureroom.start.tap
import com.telbemex.siwonlectureroom.start.tapRow
import com.telbemex.siwonlectureroom.start.tapText
import com.telbemex.siwonlectureroom.start.until
import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Switch
import app.network.WordApi
import app.obvelio.login.LoginStorage
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.obvelio.tortator.model.dto.Word
import com.obvelio.tortator.util.TortaTorAlarmReceiver
import com.obvelio.tortator.util.WordStorage
import app.tortator.storage.TortaTorPrefs
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.SplashActivity
import com.telbemex.siwonlectureroom.util.AppPreferences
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

/** J37-J40: the word mission from the main screen, against the replacement server, as student1 (J40 then logs in student3). */
@RunWith(RobolectricTestRunner::class)
// a sandbox of its own (a config no other test has), so that Retrofit's platform is made after the host's part in logIn,
// whatever ran before: the callbacks come on the main thread, as on a device
@Config(instrumentedPackages = ["com.obvelio.tortator.view"])
class WordMissionJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as TelbeMexApp
    private val words = listOf("greet", "talk", "way")

    @Before
    fun logIn() {
        ReplacementServer.start()
        AndroidHost.mainThreadCallbacks()
        LoginStorage.saveLoginData(app, "token-student1", "student1", 0, false)
        // the stored day lives in this test's app files, not in the store's handle left from another test
        WordStorage::class.java.getDeclaredField("database").apply { isAccessible = true }.set(WordStorage, null)
    }

    /** The main screen with the home's mission card showing today's words (its mission check has come back). */
    private fun main(screen: String? = null): Pair<NewMainActivity, View> {
        val main = Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java).putExtra("screen", screen)
            .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English")))).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("HomeFragment")!!.view!!
        until("the home card's words") { home.shownTexts().containsAll(words) }
        return main to home
    }

    /** The mission intro, opened by the home card's title. */
    private fun intro(main: NewMainActivity, home: View): View {
        home.tap(R.id.cl_today_mission_title)
        return main.supportFragmentManager.findFragmentByTag("TortaTorIntroFragment")!!.view!!
    }

    /** The mission screen, opened by the intro's start. */
    private fun mission(main: NewMainActivity, home: View): TortaTorMissionActivity {
        intro(main, home).tap(R.id.tv_start)
        val mission = Robolectric.buildActivity(TortaTorMissionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        until("the mission's words") { mission.window.decorView.shownTexts().containsAll(words) }
        return mission
    }

    /** Plays the mission player's videos to the end of its rounds (the renderer stand-in decodes nothing, so each
     *  video's end is told as the player tells it); returns the clips it played. */
    private fun playToTheEnd(player: TortaTorMissionPlayerActivity): List<String> {
        val played = ArrayList<String>()
        while (!player.isFinishing) {
            val exo = player.window.decorView.all(PlayerView::class.java).single().player as SimpleExoPlayer
            played += (exo.mediaSource as ProgressiveMediaSource).uri.toString()
            player.onStop2()
            shadowOf(Looper.getMainLooper()).idle()
        }
        return played
    }

    /** A finger on the laid-out screen where the view with this id stands: what lies on top there gets the tap. */
    private fun View.touchWhere(id: Int) {
        val view = laidOut().findViewById<View>(id)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            dispatchTouchEvent(MotionEvent.obtain(now, now, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun todayCleared() = WordApi.create().getResultList("token-student1", "5001").execute().body()!!.result!!.data!!
        .any { it.setdate == SimpleDateFormat("yyyy-MM-dd").format(Date()) }

    /** Plays a lecture of the home's free lectures and goes back: the home, whose card has been shown again. */
    private fun freeLectureAndBack(main: NewMainActivity, first: View): () -> View? {
        first.tap(R.id.cl_free_lecture_title)
        val free = { main.supportFragmentManager.findFragmentByTag("FreeLectureFragment")!!.view!! }
        until("the free lectures") { "The TH sound" in free().shownTexts() }
        free().tapRow("The TH sound")
        until("the free lecture playing") { main.currentVideo != null }
        main.onBackPressed()
        return { main.supportFragmentManager.findFragmentByTag("HomeFragment")?.view }
    }

    @Test
    fun j40HomeCardPlaysTodaysWordsAndReportsTheClear() {
        TortaTorPrefs.setTortaTorCount(app, 6)
        AndroidHost.installedOnDevice()
        val (main, first) = main()
        // after a free lecture (the home's free lectures), the home's card is still the recent course's mission
        val home = freeLectureAndBack(main, first)
        until("the home card's words again") { home()?.shownTexts()?.containsAll(words) == true }
        home()!!.tapText(app.getString(R.string.today_word_btn_mission_start))
        val play = shadowOf(main).nextStartedActivityForResult
        assertEquals(words, play.intent.getParcelableArrayListExtra<Word>("key_word")!!.map { it.word })
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val player = Robolectric.buildActivity(TortaTorMissionPlayerActivity::class.java, play.intent).setup().get()
        playToTheEnd(player)
        // the player comes back after both rounds: the server keeps today's result
        shadowOf(main).receiveResult(play.intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        until("today's result on the server") { todayCleared() }
        // the seventh clear asks for a store review
        assertEquals(app.getString(R.string.popup_review_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        // the drawer's Log out: a guest's card, whose title opens no mission
        main.tap(R.id.ib_menu)
        main.drawFrames()
        main.tap(R.id.txt_logout)
        until("the guest's card") { app.getString(R.string.home_mission_need_login) in home()!!.shownTexts() }
        home()!!.tap(R.id.cl_today_mission_title)
        assertNull(main.supportFragmentManager.findFragmentByTag("TortaTorIntroFragment"))
        // the drawer's Log in as a member whose courses have no recent lecture (the playing one is free): no words, no failure
        val (login, intent) = main.openLogin()
        val form = login.get()
        form.logIn("student3", "kana9012")
        until("the login screen's result") { form.isFinishing }
        shadowOf(main).receiveResult(intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        until("the member's card") { home()?.shownTexts()?.containsAll(listOf("Student Three, keep going!", app.getString(R.string.today_word_btn_mission_start))) == true }
        assertFalse(runCatching {
            until(3_000, "a mission check") { home()!!.shownTexts().let { shown -> app.getString(R.string.home_mission_wrong) in shown || words.any { it in shown } } }
        }.isSuccess)
    }

    @Test
    fun j37IntroSetsTheAlarmWhoseNotificationOpensTheMission() {
        val (main, home) = main()
        val intro = intro(main, home)
        // notifications are off: the alarm's switch asks to turn them on, and they go on as the settings turn them on
        intro.tap(R.id.sw_today_word_alarm)
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.today_word_push_enable_check), shadowOf(ask).message)
        ask.window!!.decorView.tap(android.R.id.button1)
        until("push on") { AppPreferences(app).isPushAlarmEnable() }
        assertTrue(ReplacementServer.rows("pushSettings").any { it.get("member").asString == "student1" && it.get("pushYN").asString == "Y" })
        // the alarm's time and days: the dialog opens on the default (08:00, Mon/Wed/Fri) and is confirmed
        ShadowDialog.getLatestDialog().window!!.decorView.tap(R.id.tv_confirm)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertEquals(TortaTorAlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // the row shows it, its switch on
        assertTrue(intro.shownTexts().toString(), intro.shownTexts().containsAll(listOf("AM", "8:00", "Mon, Wed, Fri")))
        assertTrue(intro.all(Switch::class.java).single { it.id == R.id.sw_today_word_alarm }.isChecked)

        // the repeat count: three times, sent with the next day's words
        intro.tap(R.id.tv_torta_tor_repeat_setting_info)
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.menu_repeat_3, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, TortaTorPrefs.getRepeat(app)!!.repeat)
        assertTrue("3 times" in intro.shownTexts())

        // it rings: the notification opens the app on the mission's deep link, which the main screen follows
        app.sendBroadcast(shadowOf(alarm.operation).savedIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val open = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        val (again, _) = main(open.data!!.getQueryParameter("screen"))
        val intro2 = shadowOf(again).nextStartedActivity
        assertEquals(TortaTorIntroActivity::class.java.name, intro2.component!!.className)
        val skip = Robolectric.buildActivity(TortaTorIntroActivity::class.java, intro2).setup().get()
        assertEquals(TortaTorMissionActivity::class.java.name, shadowOf(skip).nextStartedActivity.component!!.className)
    }

    @Test
    fun j38DailyMissionShowsTheWordsPlaysTheVideosAndReportsTheClear() {
        val (main, home) = main()
        val mission = mission(main, home)
        mission.tap(R.id.tv_mission_start)
        val play = shadowOf(mission).nextStartedActivityForResult
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val player = Robolectric.buildActivity(TortaTorMissionPlayerActivity::class.java, play.intent).setup().get()
        // the controls a tap on the video shows are locked during the mission: fast-forward shows a toast, the video stays
        val exo = player.window.decorView.all(PlayerView::class.java).single().player!!
        player.tap(R.id.video_view)
        player.window.decorView.touchWhere(R.id.exo_ffwd)
        assertEquals(app.getString(R.string.message_controller_tortator_block), ShadowToast.getTextOfLatestToast())
        assertEquals(0L, exo.currentPosition)
        // three videos a round, two rounds (the default repeat), each word's clip as the server serves it
        val played = playToTheEnd(player)
        assertEquals(listOf("w1", "w2", "w3", "w1", "w2", "w3"), played.map { it.substringAfterLast('/').removeSuffix(".mp4") })
        played.forEach { assertEquals(it, 200, (URL(it).openConnection() as HttpURLConnection).responseCode) }
        // the player returns where it ended; the mission keeps today's result
        assertEquals(2, shadowOf(player).resultIntent.getIntExtra("key_current_repeat_count", 0))
        shadowOf(mission).receiveResult(play.intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        until("today's result on the server") { todayCleared() }
    }

    @Test
    fun j39HistoryListsTheClearedDays() {
        val (main, home) = main()
        val mission = mission(main, home)
        mission.tap(R.id.tv_mission_history)
        val history = Robolectric.buildActivity(TortaTorHistoryActivity::class.java, shadowOf(mission).nextStartedActivity).setup().get()
        until("the cleared day") { history.window.decorView.shownTexts().containsAll(listOf("2024-04-01", "greet\ntalk\nway")) }
    }
}
