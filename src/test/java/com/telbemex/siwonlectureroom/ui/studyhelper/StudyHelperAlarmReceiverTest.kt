package com.telbemex.siwonlectureroom.ui.studyhelper

import com.telbemex.siwonlectureroom.start.AndroidHost
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.obvelio.login.LoginStorage
import com.telbemex.replacement.ReplacementServer
import com.telbemex.siwonlectureroom.data.local.StudyHelperAlarmInfo
import com.telbemex.siwonlectureroom.util.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyHelperAlarmReceiverTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val today = Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1

    @Before
    fun start() {
        ReplacementServer.start().also { AndroidHost.mainThreadCallbacks() }
        LoginStorage.saveLoginData(app, "token-student1", "student1", 0, true)
    }

    @After
    fun stop() { ReplacementServer.stop() }

    private fun fire(todayOn: Boolean, done: () -> Boolean) {
        val time = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 0) }.timeInMillis
        AppPreferences(app).saveStudyHelperAlarm(StudyHelperAlarmInfo(time, mapOf(today to todayOn), "1", "101", cName = "English Basics"))
        StudyHelperAlarmReceiver().onReceive(app, Intent("obvelio.rectureroom.action.STUDYHELPER_ALARM").putExtra("STUDY_HELPER_SNO", "1"))
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    private fun assertNextAlarmTomorrowAt20() {
        val next = Calendar.getInstance().apply { timeInMillis = alarms.peekNextScheduledAlarm()!!.triggerAtMs }
        assertEquals(Calendar.getInstance().apply { add(Calendar.DATE, 1) }[Calendar.DAY_OF_YEAR], next[Calendar.DAY_OF_YEAR])
        assertEquals(20, next[Calendar.HOUR_OF_DAY])
    }

    @Test
    fun theAlarmOnItsWeekdayPostsTheNotificationAndSetsTheNextOne() {
        fire(todayOn = true) { notifications.allNotifications.isNotEmpty() }
        assertNextAlarmTomorrowAt20()
        assertEquals("English Basics", shadowOf(notifications.getNotification(1)).contentText)
    }

    @Test
    fun onAnOffWeekdayNothingIsShownButTheAlarmGoesOn() {
        fire(todayOn = false) { alarms.peekNextScheduledAlarm() != null }
        assertNextAlarmTomorrowAt20()
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
