/*
 * Schedules and cancels exact alarms that broadcast to StudyHelperAlarmReceiver. Both methods
 * build an intent with the same action and use cno as the request code, so the PendingIntent they
 * create matches for the same cno. The sno extra takes no part in that match. Cancelling also
 * clears the alarm stored for sno in AppPreferences.
 */
package com.telbemex.siwonlectureroom.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.AlarmManagerCompat
import com.telbemex.siwonlectureroom.data.local.StudyHelperAlarmInfo
import com.telbemex.siwonlectureroom.ui.studyhelper.StudyHelperAlarmReceiver

object StudyHelperAlarmHelper {

    fun cancelStudyHelperAlarm(context: Context, sno: String, cno: Int) {
        val intent = Intent(context, StudyHelperAlarmReceiver::class.java)
        intent.action = "obvelio.rectureroom.action.STUDYHELPER_ALARM"
        val pendingIntent = PendingIntent.getBroadcast(context, cno, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (pendingIntent != null) {
            am.cancel(pendingIntent)
            // Cancelling the PendingIntent as well stops it from being sent by anything else that
            // holds it.
            pendingIntent.cancel()
        }
        AppPreferences(context).clearStudyHelperAlarm(sno)
    }

    fun scheduleStudyHelperAlarm(context: Context, info: StudyHelperAlarmInfo) {
        val intent = Intent(context, StudyHelperAlarmReceiver::class.java)
        intent.action = "obvelio.rectureroom.action.STUDYHELPER_ALARM"
        intent.putExtra("STUDY_HELPER_SNO", info.sno)
        // The request code info.cno.toInt() must equal the cno later given to
        // cancelStudyHelperAlarm, or the alarm will not be found. FLAG_ONE_SHOT lets the alarm be
        // sent only once.
        val pendingIntent = PendingIntent.getBroadcast(context, info.cno.toInt(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP treats info.time as wall-clock milliseconds, and the alarm wakes the device
        // and fires even in idle mode.
        AlarmManagerCompat.setExactAndAllowWhileIdle(am, AlarmManager.RTC_WAKEUP, info.time, pendingIntent)
    }
}
