/*
 * Schedules the mission alarm for one chosen weekday and checks in Robolectric's AlarmManager
 * shadow that it fires on that day at 08:30. It then checks that cancelAlarm leaves nothing
 * scheduled. The weekday map uses keys 0 to 6 with 0 for Sunday, while Calendar.DAY_OF_WEEK runs
 * from 1 to 7.
 */
package com.obvelio.tortator.util

import android.app.AlarmManager
import android.app.Application
import com.obvelio.tortator.model.dto.TortaTorAlarm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmUtilsTest {
    @Test
    fun theMissionAlarmIsSetForTheNextChosenWeekdayAndCancelled() {
        val context = RuntimeEnvironment.getApplication()
        val shadow = shadowOf(context.getSystemService(AlarmManager::class.java))
        // Today at 08:30 local time; only the hour and minute are later checked on the alarm.
        val time = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 30) }.timeInMillis
        // only the weekday two days from today (key 0 = Sunday)
        val chosen = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 1) % 7
        // The next weekday is present but false, so only the chosen day may be scheduled.
        AlarmUtils.setAlarm(context, TortaTorAlarm(time, mapOf(chosen to true, (chosen + 1) % 7 to false)))

        val fires = Calendar.getInstance().apply { timeInMillis = shadow.peekNextScheduledAlarm()!!.triggerAtMs }
        val expected = Calendar.getInstance().apply { add(Calendar.DATE, 2) }
        // The alarm must fall two days from now; only day of year, hour and minute are compared.
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), fires.get(Calendar.DAY_OF_YEAR))
        assertEquals(8, fires.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, fires.get(Calendar.MINUTE))

        AlarmUtils.cancelAlarm(context)
        // After cancelAlarm, no alarm remains in the shadow's schedule.
        assertNull(shadow.peekNextScheduledAlarm())
    }
}
