package com.obvelio.tortator.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.tortator.storage.TortaTorPrefs
import com.obvelio.tortator.R

/**
 * The mission alarm: a notification that opens the app on the mission, then the next alarm. A disabled or cleared
 * alarm does nothing.
 */
class TortaTorAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != AlarmUtils.ACTION_MISSION_ALARM) return
        val alarm = TortaTorPrefs.getAlarm(context) ?: return

        val title = context.getString(R.string.today_word_title)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(NotificationChannel("tortator_alarm", title, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // the app's start with the mission's deep link (screen=tortator): the main screen opens the mission
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.setAction(Intent.ACTION_VIEW)?.setData(Uri.parse("?screen=tortator"))
        val notification = NotificationCompat.Builder(context, "tortator_alarm")
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setContentIntent(open?.let { PendingIntent.getActivity(context, 1210, it, PendingIntent.FLAG_IMMUTABLE) })
            .build()
        NotificationManagerCompat.from(context).notify(1210, notification)

        AlarmUtils.setAlarm(context, alarm)
    }
}
