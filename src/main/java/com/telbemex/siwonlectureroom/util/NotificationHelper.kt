/*
 * Builds and posts system notifications. Each public method gets the NotificationManager and
 * creates a channel from the caller's id and name on Android O and later. It then fills a
 * NotificationCompat.Builder and posts it under the caller's notification id. Alerting
 * notifications use a high-importance channel with lights and vibration, while progress
 * notifications use a quiet channel. The progress builder is returned so updateProgress can post
 * it again, under the same id, with a new percentage. Picture notifications fetch their image over
 * HTTP on the calling thread.
 */
package com.telbemex.siwonlectureroom.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.telbemex.siwonlectureroom.R
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

object NotificationHelper {

    /**
     * Creating a channel whose id already exists does not change that channel's importance or
     * alert settings. The settings first used for a channel id stay in effect until
     * cancelNotification deletes it.
     */
    private fun createChannelBuilder(
        context: Context,
        channelId: String,
        channel_name: String,
        notificationManager: NotificationManager,
    ): NotificationCompat.Builder {

        val notificationBuilder: NotificationCompat.Builder

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // If we're running on Oreo or up
            val notificationChannel =
                NotificationChannel(channelId, channel_name, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "siwonlectureroom_study_helper_noti"
            notificationChannel.setShowBadge(false)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.GREEN
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
            notificationBuilder = NotificationCompat.Builder(context, notificationChannel.id)
        } else {
            // Before Android O there are no channels, so channelId and channel_name are not used
            // here.
            notificationBuilder = NotificationCompat.Builder(context)
        }

        // These settings apply to both branches. Every notification from this builder uses the
        // launcher icon and the default sound, and is dismissed when tapped.
        notificationBuilder.setAutoCancel(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setDefaults(Notification.DEFAULT_SOUND)
            .priority = NotificationCompat.PRIORITY_DEFAULT

        return notificationBuilder
    }

    // Channel without sound or vibration, used for progress updates
    private fun createSilentChannelBuilder(
        context: Context,
        channelId: String,
        channel_name: String,
        notificationManager: NotificationManager
    ): NotificationCompat.Builder {
        val notificationBuilder: NotificationCompat.Builder

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // If we're running on Oreo or up
            val notificationChannel =
                NotificationChannel(channelId, channel_name, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.setShowBadge(false)
            notificationChannel.enableLights(false)
            notificationChannel.enableVibration(true)
            // A pattern made of one zero-length entry means that, although vibration is enabled,
            // nothing actually vibrates.
            notificationChannel.vibrationPattern = longArrayOf(0L)
            notificationChannel.setSound(null, null)
            notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
            notificationBuilder = NotificationCompat.Builder(context, notificationChannel.id)
                .setSound(null)
                .setVibrate(longArrayOf(0L))
                .setOnlyAlertOnce(true)
        } else {
            notificationBuilder = NotificationCompat.Builder(context)
        }
        return notificationBuilder
    }

    /**
     * This call blocks until the whole image has been read. It returns null on any exception, and
     * also when BitmapFactory cannot decode the data.
     */
    private fun downloadBitmap(url: String): Bitmap? {
        return try {
            val conn = URL(url).openConnection() as HttpURLConnection
            try {
                conn.doInput = true
                conn.connect()
                val input: InputStream = conn.inputStream
                val result: Bitmap? = input.use { BitmapFactory.decodeStream(it) }
                result
            } finally {
                // The finally block disconnects the connection whether the image was decoded or
                // decoding failed.
                conn.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Deleting the channel on Android O and later means the next notification with this channelId
     * creates the channel again with the current settings.
     */
    fun cancelNotification(context: Context, notificationId: Int, channelId: String) {
        val nm = context.applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        nm.cancel(notificationId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.deleteNotificationChannel(channelId)
        }
    }

    /**
     * The launcher icon stands in for the image when imageUrl is null or the download fails.
     */
    fun showPictureNotification(
        context: Context,
        title: String,
        msg: String,
        channelId: String,
        channelName: String,
        notificationId: Int,
        pendingIntent: PendingIntent?,
        imageUrl: String?,
    ) {
        val nm = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val builder = createChannelBuilder(context, channelId, channelName, nm)
        builder.setContentTitle(title)
        builder.setContentText(msg)
        val icon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        if (imageUrl != null) {
            builder.setLargeIcon(downloadBitmap(imageUrl) ?: icon)
        } else {
            builder.setLargeIcon(icon)
        }
        if (imageUrl != null) {
            // Calling bigLargeIcon(null) hides the large icon while the notification is expanded,
            // so only the big picture shows.
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigLargeIcon(null)
                    .bigPicture(downloadBitmap(imageUrl) ?: icon)
            )
        } else {
            builder.setStyle(NotificationCompat.BigPictureStyle()
                .bigLargeIcon(null)
                .bigPicture(icon))
        }
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
        }
        nm.notify(notificationId, builder.build())
    }

    fun showNotification(
        context: Context,
        title: String,
        msg: String,
        channelId: String,
        channelName: String,
        notificationId: Int,
        pendingIntent: PendingIntent?,
    ) {
        val nm = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val builder = createChannelBuilder(context, channelId, channelName, nm)
        builder.setContentTitle(title)
        builder.setContentText(msg)
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
        }
        nm.notify(notificationId, builder.build())
    }

    /**
     * The caller keeps the returned builder and passes it, with the same notificationId, to
     * updateProgress.
     */
    fun showProgressNotification(
        context: Context,
        title: String,
        channelId: String,
        channelName: String,
        notificationId: Int,
        actionString: String,
        pendingIntent: PendingIntent,
    ): NotificationCompat.Builder {
        val nm = context.applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val builder = createSilentChannelBuilder(context, channelId, channelName, nm)
        // The quiet channel builder sets no small icon, so the download icon is set here.
        builder.setAutoCancel(true)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(title)
            .priority = NotificationCompat.PRIORITY_DEFAULT

        // The bar starts at 0 with a maximum of 100, so progress values are treated as
        // percentages. The action button sends pendingIntent.
        builder.setProgress(100, 0, false)
            .setStyle(NotificationCompat.BigTextStyle())
            .addAction(0, actionString, pendingIntent)
        nm.notify(notificationId, builder.build())
        return builder
    }

    fun showBigTextNotification(
        context: Context,
        title: String,
        msg: String,
        channelId: String,
        channelName: String,
        notificationId: Int,
        pendingIntent: PendingIntent?,
    ) {
        val nm = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val builder = createChannelBuilder(context, channelId, channelName, nm)
        builder.setContentTitle(title)
        builder.setContentText(msg)
        builder.setStyle(NotificationCompat.BigTextStyle())
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
        }
        nm.notify(notificationId, builder.build())
    }

    /**
     * The builder passed in must come from showProgressNotification. For example, a progress of 45
     * shows the bar at 45 of 100, and it replaces the notification posted under notificationId.
     */
    fun updateProgress(
        context: Context,
        notificationBuilder: NotificationCompat.Builder,
        notificationId: Int,
        progress: Int,
    ) {
        val notificationManager =
            context.applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationBuilder.setProgress(100, progress, false)
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
