/*
 * Hosts a MediaSessionCompat inside a MediaBrowserServiceCompat so that media-button presses reach
 * the app. The session is created and its token published in onCreate, and key-down events are
 * turned into a local broadcast. Browsing is allowed only for this app's own package, and no media
 * items are offered.
 */
package com.telbemex.player.services

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.view.KeyEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import app.player.util.Logger

class PlayerService : MediaBrowserServiceCompat() {

    private val tag = "PlayerService"
    private var mediaSession: MediaSessionCompat? = null
    private var context: Context = this

    private inner class MediaButtonCallback : MediaSessionCompat.Callback() {
        private fun sendChangePlay() {
            Logger.debug("playerlog", "sendChangePlay")
            // LocalBroadcastManager delivers this intent only to receivers registered in the same
            // process for this exact action.
            val playIntent = Intent("obvelio.rectureroom.action.ACTION_MEDIABUTTON")
            playIntent.putExtra("message", "change play status")
            LocalBroadcastManager.getInstance(context).sendBroadcast(playIntent)
        }

        override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
            var event = mediaButtonEvent?.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
            // Only ACTION_DOWN triggers the broadcast, so one press, which also produces an
            // ACTION_UP, toggles playback once.
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                Logger.debug("playerlog", "onMediaButtonEvent " + mediaButtonEvent);
                sendChangePlay()
            } else {
                Logger.debug("playerlog", "onMediaButtonEvent null ? " + mediaButtonEvent);
            }
            // Returns false in every case, so the event is reported as not handled.
            return false
        }
    }

    private fun initMediaSession() {
        Logger.debug("playerlog", "initMediaSessions")

        val mediaButtonReceiver = ComponentName(
                applicationContext, MediaButtonReceiver::class.java)

        mediaSession = MediaSessionCompat(
                applicationContext,
                tag,
                mediaButtonReceiver, null)

        mediaSession?.setCallback(MediaButtonCallback())
        mediaSession?.isActive = true
        // MediaBrowserServiceCompat needs the session token before clients connect, and
        // PlayerHelper builds its controller from this token in onConnected.
        sessionToken = mediaSession!!.sessionToken
    }

    override fun onCreate() {
        super.onCreate()
        initMediaSession()
    }

    override fun onDestroy() {
        mediaSession?.release()
        mediaSession = null
        super.onDestroy()
    }

    override fun onGetRoot(
            clientPackageName: String,
            clientUid: Int,
            rootHints: Bundle?
    ): BrowserRoot? {
        Logger.debug("playerlog", "onGetRoot: called. ");
        // A client whose package name differs gets a null root, which refuses its connection.
        var allowBrowsing = TextUtils.equals(clientPackageName, packageName)
        return if (allowBrowsing) BrowserRoot(packageName, null) else null
    }

    override fun onLoadChildren(
            parentId: String,
            result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        Logger.debug("playerlog", "onLoadChildren: called: $parentId, $result");
        // Sends null as the child list, so browsing the root returns no items.
        result.sendResult(null)
    }
}
