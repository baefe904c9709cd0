package com.obvelio.tortator.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.AlarmManagerCompat
import com.obvelio.tortator.model.dto.TortaTorAlarm
import java.util.Calendar

/**
 * Keeps one mission alarm: the next time of day of alarm.time on a day set in dayOfWeekMap (key 0 =
 * Sunday … 6 = Saturday). TortaTorAlarmReceiver sets the following one when it fires.
 */
object AlarmUtils {
    const val ACTION_MISSION_ALARM = "com.obvelio.tortator.action.MISSION_ALARM"

    fun setAlarm(context: Context, alarm: TortaTorAlarm) {
        val next = nextAlarmTime(alarm, System.currentTimeMillis())
        if (next == null) {
            cancelAlarm(context)
            return
        }
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Without the exact-alarm permission (API 31+) the alarm may come a little late instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
            am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next, pendingIntent(context))
        } else {
            AlarmManagerCompat.setExactAndAllowWhileIdle(am, AlarmManager.RTC_WAKEUP, next, pendingIntent(context))
        }
    }

    fun cancelAlarm(context: Context) {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.cancel(pendingIntent(context))
    }

    // now 이후 첫 번째 선택 요일의 알람 시각, 선택 요일이 없으면 null
    fun nextAlarmTime(alarm: TortaTorAlarm, now: Long): Long? {
        val clock = Calendar.getInstance().apply { timeInMillis = alarm.time }
        val day = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, clock.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, clock.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        for (i in 0..7) {
            if (day.timeInMillis > now && alarm.dayOfWeekMap?.get(day.get(Calendar.DAY_OF_WEEK) - 1) == true) {
                return day.timeInMillis
            }
            day.add(Calendar.DATE, 1)
        }
        return null
    }

    private fun pendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, TortaTorAlarmReceiver::class.java).setAction(ACTION_MISSION_ALARM)
        return PendingIntent.getBroadcast(context, 1210, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
