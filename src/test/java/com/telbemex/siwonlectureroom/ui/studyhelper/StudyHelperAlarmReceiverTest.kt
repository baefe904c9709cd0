/*
 * Robolectric tests of the study helper alarm for student1. The first test drives the UI from the
 * home fragment through the course dialog and the alarm dialog. It then takes the alarm scheduled
 * for StudyHelperAlarmReceiver from the shadow AlarmManager and broadcasts its saved intent to
 * check the notification. The second test stores an alarm straight into AppPreferences, calls the
 * receiver's onReceive itself and checks the alarm it schedules next. Before each test the
 * replacement server is started and student1's login is stored.
 */
package com.telbemex.siwonlectureroom.ui.studyhelper

import com.telbemex.siwonlectureroom.start.AndroidHost
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ExpandableListView
import app.obvelio.login.LoginStorage
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.local.StudyHelperAlarmInfo
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.start.all
import com.telbemex.siwonlectureroom.start.seen
import com.telbemex.siwonlectureroom.start.shownTexts
import com.telbemex.siwonlectureroom.start.row
import com.telbemex.siwonlectureroom.start.tap
import com.telbemex.siwonlectureroom.start.tapRow
import com.telbemex.siwonlectureroom.start.until
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.util.AppPreferences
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
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** J35: the study helper, as student1 against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyHelperAlarmReceiverTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Calendar numbers weekdays 1 (Sunday) to 7 (Saturday), so this is 0 to 6. On a Wednesday it
     * is 4 - 1 = 3, which picks tv_wednesday from the Sunday-first list below and keys the weekday
     * map in fire.
     */
    private val today = Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1

    @Before
    fun start() {
        ReplacementServer.start().also { AndroidHost.mainThreadCallbacks() }
        LoginStorage.saveLoginData(app, "token-student1", "student1", 0, true)
    }

    // a phone-sized screen (1080 x 1920 px), on which the course dialog shows its list
    @Test
    @Config(application = TelbeMexApp::class, qualifiers = "w360dp-h640dp-xxhdpi")
    fun aCourseAddedThroughTheDialogGetsAnAlarmThatRings() {
        val main = Robolectric.buildActivity(NewMainActivity::class.java, Intent(app, NewMainActivity::class.java)
            .putParcelableArrayListExtra("category_list", arrayListOf(Category("english", "English")))).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("HomeFragment")!!.view!!
        until("the home's study helper") { app.getString(R.string.home_study_helper_message) in home.shownTexts() }
        home.tap(R.id.tv_study_helper)
        // The fragment is looked up right after the tap, so it must already be added by then, or
        // the !! fails the test.
        val screen = main.supportFragmentManager.findFragmentByTag("StudyHelperFragment")!!.view!!
        until("the study helper list") { "Everyday Speaking" in screen.shownTexts() }

        // the dialog lists the member's packages; the first one opens on its courses, and Grammar in Use is chosen
        screen.tap(R.id.btn_study_helper_popup)
        // The newest dialog is the course dialog just opened. Its own decor view is searched,
        // since its views are not in the activity's hierarchy.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // its list makes new rows whenever its size changes, so the dialog is read as its own window lays it out
        fun dialogTexts() = dialog.all(TextView::class.java).filter { it.seen }.map { it.text.toString() }
        until("the packages") { "English Package" in dialogTexts() }
        // single() fails unless the dialog holds exactly one ExpandableListView. The click goes to
        // its first laid-out row, at flat position 0.
        dialog.all(ExpandableListView::class.java).single().run { performItemClick(getChildAt(0), 0, getItemIdAtPosition(0)) }
        until("the package's courses") { "Grammar in Use" in dialogTexts() }
        dialog.all(View::class.java).first { it.seen && it.hasOnClickListeners() && it.all(TextView::class.java).any { t -> t.text == "Grammar in Use" } }
            .performClick()
        dialog.tap(R.id.tv_confirm)
        until("the new entry") { "Grammar in Use" in screen.shownTexts() }

        // its alarm: today's weekday, at the time the picker shows
        screen.tapRow("Grammar in Use")
        val alarmDialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The ids follow Calendar's Sunday-first order, so today's 0 to 6 index taps today's day
        // button.
        alarmDialog.tap(listOf(R.id.tv_sunday, R.id.tv_monday, R.id.tv_tuesday, R.id.tv_wednesday, R.id.tv_thursday, R.id.tv_friday, R.id.tv_saturday)[today])
        alarmDialog.tap(R.id.tv_confirm)
        // The row text starts with the alarm_on string and a comma once the alarm is set. Nothing
        // after the comma is checked.
        until("the alarm set") { screen.row("Grammar in Use").shownTexts().any { it.startsWith(app.getString(R.string.alarm_on) + ", ") } }
        // single() fails unless exactly one scheduled alarm targets StudyHelperAlarmReceiver by
        // class name. Alarms for other components are ignored.
        val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == StudyHelperAlarmReceiver::class.java.name }

        // it rings: a notification names the course
        app.sendBroadcast(shadowOf(alarm.operation).savedIntent)
        until("the notification") { notifications.allNotifications.isNotEmpty() }
        assertEquals("Grammar in Use", shadowOf(notifications.allNotifications.single()).contentText)
    }

    /**
     * Stores an alarm for 20:00 today whose map holds only today's weekday, on or off by todayOn.
     * It then runs a new receiver once and waits for done.
     */
    private fun fire(todayOn: Boolean, done: () -> Boolean) {
        val time = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 0) }.timeInMillis
        AppPreferences(app).saveStudyHelperAlarm(StudyHelperAlarmInfo(time, mapOf(today to todayOn), "1", "101", cName = "English Basics"))
        StudyHelperAlarmReceiver().onReceive(app, Intent("obvelio.rectureroom.action.STUDYHELPER_ALARM").putExtra("STUDY_HELPER_SNO", "1"))
        // Polls for up to 10 s. Each round runs the main looper's queued work and sleeps 20 ms, so
        // there are at most about 500 rounds. A timeout returns quietly and leaves the failure to
        // the caller's assertions.
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    @Test
    fun onAnOffWeekdayNothingIsShownButTheAlarmGoesOn() {
        fire(todayOn = false) { alarms.peekNextScheduledAlarm() != null }
        val next = Calendar.getInstance().apply { timeInMillis = alarms.peekNextScheduledAlarm()!!.triggerAtMs }
        // The expected day is tomorrow, although the stored map holds only today, switched off.
        // Both sides are computed dates, so across a year's end both give day 1.
        assertEquals(Calendar.getInstance().apply { add(Calendar.DATE, 1) }[Calendar.DAY_OF_YEAR], next[Calendar.DAY_OF_YEAR])
        assertEquals(20, next[Calendar.HOUR_OF_DAY])
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
