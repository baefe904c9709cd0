/*
 * Keeps a media-control notification for background playback in step with broadcasts from the rest
 * of the app. onCreate builds one shared notification builder, registers two app-private receivers
 * and then broadcasts "complete_service" so senders know updates can now be delivered. The title
 * receiver stores the video's title and detail, and the play-state receiver stores the play flag.
 * Both rebuild the custom collapsed and expanded views from those fields and repost the
 * notification under one fixed id. The first play-state broadcast also moves the service to the
 * foreground, and onDestroy unregisters both receivers and clears that flag.
 */
package com.telbemex.player.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.NotificationCompat.DecoratedCustomViewStyle
import androidx.core.content.ContextCompat
import app.video.player.R.drawable as DrawableRes
import app.video.player.R.id as IdRes2
import app.video.player.R.layout as LayoutRes2
import app.video.VideoData

class BackGroundService : Service() {

	private val channelId: String = "BACKGROUND_CHANNEL_ID"
	private val channelName: String = "BACKGROUND_CHANNEL_NAME"
	private var notificationBuilder: Builder? = null
	/**
	 * A fixed id, so every notify and startForeground call replaces the same notification instead
	 * of adding another one.
	 */
	private val notificationId = 9878878
	/**
	 * Set once the first play-state broadcast has called startForeground and cleared in onDestroy,
	 * so startForeground runs only once per service instance.
	 */
	private var running = false
	private var title = ""
	private var content = ""
	/**
	 * Holds "true", "false" or "" as text; while it is empty no play state has arrived yet, and
	 * the view builders leave the button icon as the layout defines it.
	 */
	private var playState = ""

	override fun onCreate() {
		super.onCreate()
		// Only the builder, the receivers and the ready broadcast are set up on this path; nothing
		// is posted until one of the receivers calls notify.
		showNotification(
			applicationContext
			, "notTitle"  // first Title String
			, "notContent" // first Content String
			, channelId
			, channelName
			, notificationId, null
		)
	}

	override fun onBind(intent: Intent?): IBinder? {
		return null
	}

	override fun onDestroy() {
		// Both receivers were registered in showNotification during onCreate, so they are
		// unregistered here before the service goes away.
		unregisterReceiver(titleReceiver)
		unregisterReceiver(playStateReceiver)
		setRunning(false)
		super.onDestroy()
	}

	private fun showNotification(
		context: Context
		, title: String
		, content: String
		, channelId: String
		, channelName: String
		, notificationId: Int
		, intent: PendingIntent?
	) {
		// 알림 매니저 생성
		val mNotificationManager =
			context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

		val notiBuilder = createBuilder(context, channelId, channelName, mNotificationManager)

		// Stored before the receivers are registered, because both receivers ignore every
		// broadcast while this builder is null.
		notificationBuilder = notiBuilder

		// onCreate passes null, so on that path no content intent is set on the builder.
		if(intent != null)
			notiBuilder.setContentIntent(intent)

		// Receiver 등록
		ContextCompat.registerReceiver(this, titleReceiver, IntentFilter("notification_title"), ContextCompat.RECEIVER_NOT_EXPORTED)
		// RECEIVER_NOT_EXPORTED means other apps cannot deliver these two actions to the
		// receivers.
		ContextCompat.registerReceiver(this, playStateReceiver, IntentFilter("notification_state"), ContextCompat.RECEIVER_NOT_EXPORTED)

		// 서비스 준비가 끝났다는 것을 알림.
		sendCompleteBroadcast()
	}

	/**
	 * Expects a VideoData parcelable under "videodata", whose title and detail feed both custom
	 * views. The views are rebuilt only when both strings are non-empty, but the builder is
	 * reposted in every case, so an intent without usable data republishes the last content.
	 */
	private var titleReceiver: BroadcastReceiver = object: BroadcastReceiver() {
		override fun onReceive(p0: Context?, p1: Intent?) {
			if(p1 != null && notificationBuilder != null) {
				val videoData = p1.getParcelableExtra<VideoData>("videodata")
				if(videoData != null) {
					title = videoData.title
					content = videoData.detail
					if(title != "" && content != "") {
						// The expanded view and the decorated style are applied only on Android N
						// and later, so older versions get just the collapsed view.
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
							notificationBuilder?.setStyle(DecoratedCustomViewStyle())
							notificationBuilder?.setCustomBigContentView(buildExpandedViews())
						}
						notificationBuilder?.setCustomContentView(buildCollapsedViews())
					}
				}

				val mNotificationManager =
						applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
				mNotificationManager.notify(
						notificationId
						, notificationBuilder?.build()
				)
			}
		}
	}

	/**
	 * Reads the boolean "playstate" extra, which defaults to true when absent, and stores it as
	 * text. A false extra becomes "false" and shows the pause drawable, while a true or missing
	 * extra becomes "true" and shows the play drawable.
	 */
	private var playStateReceiver: BroadcastReceiver = object: BroadcastReceiver() {
		override fun onReceive(p0: Context?, p1: Intent?) {
			if(p1 != null && notificationBuilder != null) {
				playState = p1.getBooleanExtra("playstate", true).toString()
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
					notificationBuilder?.setStyle(DecoratedCustomViewStyle())
					notificationBuilder?.setCustomBigContentView(buildExpandedViews())
				}
				notificationBuilder?.setCustomContentView(buildCollapsedViews())

				val mNotificationManager =
						applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
				mNotificationManager.notify(
						notificationId
						, notificationBuilder?.build()
				)
				// startForeground is reached only from this receiver, so the service stays a plain
				// started service until the first play-state broadcast arrives.
				if (!isRunning()) {
					startForeground(notificationId, notificationBuilder?.build());
					setRunning(true);
				}
			}
		}
	}

	private fun isRunning() = running

	/**
	 * Sent only after both receivers are registered, so a component that reacts to this action by
	 * sending title or state broadcasts finds them already listening.
	 */
	private fun sendCompleteBroadcast() {
		sendBroadcast(Intent("complete_service"))
	}

	private fun setRunning(s: Boolean) { running = s }

	/**
	 * FLAG_IMMUTABLE exists from API 23 (M) on, so older versions get no flags.
	 */
	private fun pendingIntentFlags(): Int =
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0

	/**
	 * On Android O and later a channel is required, so one is created with high importance before
	 * the builder is tied to its id; below O the channel-less constructor is used. Creating a
	 * channel whose id already exists does not change its importance.
	 */
	private fun createBuilder(
		context: Context
		, channelId: String, channelName: String
		, mNotificationManager: NotificationManager
	): NotificationCompat.Builder {
		var notiBuilder: Builder
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val importance = NotificationManager.IMPORTANCE_HIGH
			val mChannel = NotificationChannel(channelId, channelName, importance)

			// Configure the notification channel.
			mChannel.description = "videoplayer_background_play_noti"

			mChannel.setShowBadge(false)
			mChannel.enableLights(true)
			mChannel.enableVibration(false)
			mChannel.lightColor = Color.GREEN
			mChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC

			mNotificationManager.createNotificationChannel(mChannel)
			notiBuilder = Builder(context, mChannel.id)
		} else notiBuilder = Builder(context)

		notiBuilder.setAutoCancel(true)
		notiBuilder.setSmallIcon(DrawableRes.favicon)

		notiBuilder.setOnlyAlertOnce(true) // so when data is updated don't make sound and alert
		notiBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
		return notiBuilder
	}

	/**
	 * Builds the collapsed layout from the shared title, content and playState fields, with a
	 * separate layout resource on Android M and older. Each button sends a broadcast to this app's
	 * package through an immutable PendingIntent.
	 */
	private fun buildCollapsedViews(): RemoteViews {
		val view =
			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) RemoteViews(
				application.packageName,
				LayoutRes2.notification_lol_player
			) else RemoteViews(application.packageName, LayoutRes2.notification_player)
		val intentPlay = Intent("notification_play").setPackage(packageName)
		val intentPrev = Intent("notification_rewind").setPackage(packageName)
		val intentNext = Intent("notification_next").setPackage(packageName)
		val intentFore = Intent("notification_foreground").setPackage(packageName)
		// All four PendingIntents use request code 0 but stay distinct, because their actions
		// differ and intent matching compares actions.
		val pPlay = PendingIntent.getBroadcast(applicationContext, 0, intentPlay, pendingIntentFlags())
		val pPrev = PendingIntent.getBroadcast(applicationContext, 0, intentPrev, pendingIntentFlags())
		val pNext = PendingIntent.getBroadcast(applicationContext, 0, intentNext, pendingIntentFlags())
		val pFore = PendingIntent.getBroadcast(applicationContext, 0, intentFore, pendingIntentFlags())
		if (playState != "") {
			if (playState == "false") {
				view.setImageViewResource(IdRes2.iv_pause, DrawableRes.btn_background_pause)
			}
			else {
				view.setImageViewResource(IdRes2.iv_pause, DrawableRes.btn_background_play)
			}
		}
		// The text is set only when both strings are non-empty; otherwise the text views are left
		// as the layout defines them.
		if (title != "" && content != "") {
			view.setTextViewText(IdRes2.tv_title, title)
			view.setTextViewText(IdRes2.tv_content, content)
		}
		view.setOnClickPendingIntent(IdRes2.iv_pause, pPlay)
		view.setOnClickPendingIntent(IdRes2.iv_next, pNext)
		view.setOnClickPendingIntent(IdRes2.iv_prev, pPrev)
		// A tap on the layout's root area sends "notification_foreground", which is separate from
		// the three button actions.
		view.setOnClickPendingIntent(IdRes2.ll_notilayout, pFore)
		return view
	}

	/**
	 * Wires the large layout the same way as buildCollapsedViews; the receivers install it only on
	 * Android N and later. The two builders must be kept in step whenever a button or a field
	 * changes.
	 */
	private fun buildExpandedViews(): RemoteViews {
		val view = RemoteViews(application.packageName, LayoutRes2.notification_big_player)
		val intentPlay = Intent("notification_play").setPackage(packageName)
		val intentPrev = Intent("notification_rewind").setPackage(packageName)
		val intentNext = Intent("notification_next").setPackage(packageName)
		val intentFore = Intent("notification_foreground").setPackage(packageName)
		val pPlay = PendingIntent.getBroadcast(applicationContext, 0, intentPlay, pendingIntentFlags())
		val pPrev = PendingIntent.getBroadcast(applicationContext, 0, intentPrev, pendingIntentFlags())
		val pNext = PendingIntent.getBroadcast(applicationContext, 0, intentNext, pendingIntentFlags())
		val pFore = PendingIntent.getBroadcast(applicationContext, 0, intentFore, pendingIntentFlags())
		if (playState != "") {
			if (playState == "false")
			{
				view.setImageViewResource(IdRes2.iv_pause, DrawableRes.btn_background_pause)
			}
			else {
				view.setImageViewResource(IdRes2.iv_pause, DrawableRes.btn_background_play)
			}
		}
		if (title != "" && content != "") {
			view.setTextViewText(IdRes2.tv_title, title)
			view.setTextViewText(IdRes2.tv_content, content)
		}
		view.setOnClickPendingIntent(IdRes2.iv_pause, pPlay)
		view.setOnClickPendingIntent(IdRes2.iv_next, pNext)
		view.setOnClickPendingIntent(IdRes2.iv_prev, pPrev)
		view.setOnClickPendingIntent(IdRes2.ll_notilayout, pFore)
		return view
	}
}
