package com.obvelio.tortator.view

import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.until
import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.network.WordApi
import app.obvelio.login.LoginStorage
import com.obvelio.tortator.model.dto.Word
import com.obvelio.tortator.util.TortaTorAlarmReceiver
import com.obvelio.tortator.util.WordStorage
import app.tortator.storage.TortaTorPrefs
import com.obvelio.tortator.view.adapter.HistoryAdapter
import com.obvelio.tortator.view.adapter.WordAdapter
import com.obvelio.tortator.view.custom.SettingView
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.AndroidHost
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.SplashActivity
import org.junit.Assert.assertEquals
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
import java.text.SimpleDateFormat
import java.util.Date

/** J37-J40: the word mission from the main screen, against the replacement server, as student1. */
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

    /** The texts of the list whose adapter is of the given type, laid out so that its rows exist. */
    private fun View.listTexts(adapter: Class<*>): List<String> =
        all(RecyclerView::class.java).find { adapter.isInstance(it.adapter) }?.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 3000)
            all(TextView::class.java).map { it.text.toString() }
        } ?: emptyList()

    private fun View.tap(text: Int) = all(TextView::class.java).first { it.text == app.getString(text) }.performClick()

    /** The main screen with the home card showing today's words (its mission check has come back). */
    private fun main(screen: String? = null): Pair<NewMainActivity, Fragment> {
        val main = Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java).putExtra("screen", screen)
            .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English")))).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("HomeFragment")!!
        until("the home card's words") { home.view!!.listTexts(WordAdapter::class.java).containsAll(words) }
        return main to home
    }

    private fun todayCleared() = WordApi.create().getResultList("token-student1", "5001").execute().body()!!.result!!.data!!
        .any { it.setdate == SimpleDateFormat("yyyy-MM-dd").format(Date()) }

    @Test
    fun j40HomeCardPlaysTodaysWordsAndReportsTheClear() {
        TortaTorPrefs.setTortaTorCount(app, 6)
        val (main, home) = main()
        home.view!!.tap(R.string.today_word_btn_mission_start)
        val play = shadowOf(main).nextStartedActivityForResult
        assertEquals(TortaTorMissionPlayerActivity::class.java.name, play.intent.component!!.className)
        assertEquals(words, play.intent.getParcelableArrayListExtra<Word>("key_word")!!.map { it.word })
        // the player comes back after both rounds: the card is cleared and the server keeps today's result
        shadowOf(main).receiveResult(play.intent, Activity.RESULT_OK, Intent().putExtra("key_word_text", "way")
            .putExtra("key_continue_lno", "1013").putExtra("key_current_repeat_count", 2))
        until("today's result on the server") { todayCleared() }
        // the seventh clear asks for a store review
        assertEquals(app.getString(R.string.popup_review_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun j37IntroSetsTheAlarmWhoseNotificationOpensTheMission() {
        val (main, _) = main()
        main.showTodayMission()
        shadowOf(Looper.getMainLooper()).idle()
        val intro = main.supportFragmentManager.findFragmentByTag("TortaTorIntroFragment")!!.view!!
        // the alarm's time and days: the dialog opens on the default (08:00, Mon/Wed/Fri) and is confirmed
        intro.findViewById<View>(R.id.ll_torta_tor_alarm_setting_info).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertEquals(TortaTorAlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        // the repeat count: three times, sent with the next day's words
        intro.findViewById<View>(R.id.tv_torta_tor_repeat_setting_info).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_repeat_3))
        assertEquals(3, TortaTorPrefs.getRepeat(app)!!.repeat)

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
        val (main, _) = main()
        main.showTodayMission()
        shadowOf(Looper.getMainLooper()).idle()
        main.supportFragmentManager.findFragmentByTag("TortaTorIntroFragment")!!.view!!.tap(R.string.today_word_btn_mission_start)
        val mission = Robolectric.buildActivity(TortaTorMissionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val screen = mission.window.decorView
        until("the mission's words") { screen.listTexts(WordAdapter::class.java).containsAll(words) }

        screen.tap(R.string.today_word_btn_mission_start)
        val play = shadowOf(mission).nextStartedActivityForResult
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val player = Robolectric.buildActivity(TortaTorMissionPlayerActivity::class.java, play.intent).setup().get()
        // three videos a round, two rounds (the default repeat); then the player returns where it ended
        repeat(6) { player.onStop2() }
        assertTrue(player.isFinishing)
        assertEquals(2, shadowOf(player).resultIntent.getIntExtra("key_current_repeat_count", 0))
        shadowOf(mission).receiveResult(play.intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        until("today's result on the server") { todayCleared() }
    }

    @Test
    fun j39HistoryListsTheClearedDays() {
        val (main, _) = main()
        main.showTodayMission()
        shadowOf(Looper.getMainLooper()).idle()
        main.supportFragmentManager.findFragmentByTag("TortaTorIntroFragment")!!.view!!.tap(R.string.today_word_btn_mission_start)
        val mission = Robolectric.buildActivity(TortaTorMissionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        mission.window.decorView.tap(R.string.today_word_mssion_clear_history_title)
        val history = Robolectric.buildActivity(TortaTorHistoryActivity::class.java, shadowOf(mission).nextStartedActivity).setup().get()
        until("the cleared day") { history.window.decorView.listTexts(HistoryAdapter::class.java).containsAll(listOf("2024-04-01", "greet\ntalk\nway")) }
    }
}
