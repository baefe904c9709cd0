/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a user-visible action
 * chosen by its "category" field. A "notice" becomes a tap-to-open notification for one of the
 * app's own screens. An "event" becomes a notification that opens the message's url in whatever
 * app views it. A "popup" fires an activity intent at once, with no notification. Each branch
 * first checks a push setting in AppPreferences (and, for popups, stored login data) and drops the
 * message when the check fails, while onNewToken saves each refreshed token locally and registers
 * it with the server, whose reply goes to FcmTokenCallback.
 */
package com.telbemex.siwonlectureroom.fcm

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import app.obvelio.login.LoginStorage
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.ui.SplashActivity
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.NotificationHelper

class FcmService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        data?.let {
            AppLogger.helper.info("JDH", "fcm data = $data")
            AppLogger.helper.debug("sigu", "fcm data = $data")
            // A missing or non-string category skips everything below, and an unknown value
            // matches no branch, so such messages are only logged.
            val category = data["category"] as? String
            category?.let {
                // Built for every categorized message but used only by the popup branch, which
                // replaces its action before sending it.
                val intent = Intent("obvelio.lectureroom.fcm.filter")
                // A missing title or body falls back to an empty string, so the notification
                // helpers always get non-null text.
                val title = data["title"] as? String ?: ""
                val body = data["body"] as? String ?: ""

                when (category) {
                    "notice" -> {
                        // The returns in this when exit onMessageReceived itself, since let is
                        // inline; a disabled push alarm drops the notice before it is counted by
                        // logEvent.
                        if (!AppPreferences(this.applicationContext).isPushAlarmEnable()) {
                            return
                        }
                        logEvent("푸시_NOTICE_수신")
                        val notificationIntent: Intent
                        // When the app holds no categories yet, the tap goes through
                        // SplashActivity, otherwise straight to NewMainActivity; both receive the
                        // same category and notice extras.
                        if ((application as TelbeMexApp).isCategoriesEmpty()) {
                            notificationIntent = Intent(this.applicationContext, SplashActivity::class.java)
                        } else {
                            notificationIntent = Intent(this.applicationContext, NewMainActivity::class.java)
                        }

                        notificationIntent.putExtra("category", category)
                        notificationIntent.putExtra("notice", data["notice"] as? String)

                        // With request code 0 and FLAG_UPDATE_CURRENT, a newer notice refreshes
                        // the extras of an existing matching PendingIntent instead of creating a
                        // second one.
                        val pendingIntent = PendingIntent.getActivity(
                            this.applicationContext, 0, notificationIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )

                        NotificationHelper.showNotification(
                            this.applicationContext,
                            title,
                            body,
                            channelId = "FCM_CHANNEL_ID",
                            channelName = "FCM_CHANNEL_NAME",
                            notificationId = 98782,
                            pendingIntent = pendingIntent
                        )
                    }

                    "event" -> {
                        // Events use the separate event alarm setting, and unlike notices and
                        // popups they are not passed to logEvent.
                        if (!AppPreferences(this.applicationContext).isPushEventAlarmEnable()) {
                            return
                        }

                        val url = data["url"] as? String
                        try {
                            // A missing or empty url shows nothing; otherwise a tap opens the url
                            // with ACTION_VIEW in whatever app handles it.
                            if (!url.isNullOrEmpty()) {
                                val uri = Uri.parse(url)
                                val requestIntent = Intent(Intent.ACTION_VIEW, uri)

                                val type = data["type"] as? String
                                // Only the "text" and "image" types produce a notification; a
                                // missing or other type drops the event without logging.
                                type?.let {
                                    when (it) {
                                        "text" -> {
                                            val pendingIntent = PendingIntent.getActivity(
                                                this.applicationContext, 0, requestIntent,
                                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                            )
                                            // Both event types pass the same channel and
                                            // notification id, which differ from the ones used for
                                            // notices.
                                            NotificationHelper.showBigTextNotification(
                                                this.applicationContext,
                                                title,
                                                body,
                                                channelId = "FCM_EVENT_CHANNEL_ID",
                                                channelName = "FCM_EVENT_CHANNEL_NAME",
                                                notificationId = 78982,
                                                pendingIntent = pendingIntent
                                            )
                                        }

                                        "image" -> {
                                            val pendingIntent = PendingIntent.getActivity(
                                                this.applicationContext, 0, requestIntent,
                                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                            )

                                            val imageUrl = data["image_url"] as? String
                                            NotificationHelper.showPictureNotification(
                                                this.applicationContext,
                                                title,
                                                body,
                                                channelId = "FCM_EVENT_CHANNEL_ID",
                                                channelName = "FCM_EVENT_CHANNEL_NAME",
                                                notificationId = 78982,
                                                pendingIntent = pendingIntent,
                                                imageUrl = imageUrl
                                            )
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception while parsing the url or building the notification is
                            // caught and logged here, so a bad event does not leave
                            // onMessageReceived by throwing.
                            e.printStackTrace()
                            AppLogger.helper.error("sigu", "fcm event = $e")
                        }
                    }

                    "popup" -> {
                        // Popups need stored login data and the same event alarm setting as
                        // events; failing either check drops the message before it is counted.
                        if (LoginStorage.accessor.getLoginData(this.applicationContext) == null) {
                            return
                        }
                        if (!AppPreferences(this.applicationContext).isPushEventAlarmEnable()) {
                            return
                        }

                        logEvent("푸시_POPUP_수신")

                        // This replaces the action set at creation, and no component is set, so
                        // the system resolves which activity handles OPEN_POPUP_ACTIVITY.
                        intent.action = "OPEN_POPUP_ACTIVITY"
                        intent.putExtra("url", data["url"] as? String)
                        intent.putExtra("image_url", data["image_url"] as? String)
                        val pendingIntent = PendingIntent.getActivity(this.applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        // send() starts the activity immediately rather than waiting for a tap, so
                        // a popup appears without any notification.
                        pendingIntent.send()
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        AppLogger.helper.info("JDH", "fcm token = $token")
        // The token is stored before the network call, so it is kept locally even when
        // registration fails.
        AppPreferences(this.applicationContext).setFcmId(token)
        // The request is enqueued asynchronously, and FcmTokenCallback only logs the outcome, so a
        // failed registration is not retried here.
        ApiService.HOLDER
            .getService()
            .registerFcmId("siwonapp",
                "ANDROID",
                token
            )
            .enqueue(FcmTokenCallback())
    }

    /**
     * Does nothing when application is not a TelbeMexApp.
     */
    private fun logEvent(event: String) {
        val it = application
        if (it is TelbeMexApp) {
            it.logAnalyticsEvent(event)
        }
    }
}
