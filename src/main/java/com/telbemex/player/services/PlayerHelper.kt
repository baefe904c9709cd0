/*
 * Connects a MediaBrowserCompat to the given media browser service and, once connected, builds a
 * MediaControllerCompat from the session token that the service publishes. start() connects only
 * while no browser is held, and stop() drops the controller and disconnects a connected browser.
 */
package com.telbemex.player.services

import android.content.ComponentName
import android.content.Context
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.media.MediaBrowserServiceCompat
import app.player.util.Logger

class PlayerHelper(
        private val context: Context,
        private val playerService: Class<out MediaBrowserServiceCompat>
) {
    private var mediaBrowser: MediaBrowserCompat? = null
    private var mediaController: MediaControllerCompat? = null

    fun start() {
        var browserCompat: MediaBrowserCompat? = null
        Logger.debug("playerlog", "PlayerHelper start Creating MediaBrowser, and connecting")
        if (mediaBrowser == null) {
            // Built on the application context, so the browser does not hold the caller's context;
            // connect() is asynchronous, and ConnectionListener receives the result.
            browserCompat = MediaBrowserCompat(
                    context.applicationContext
                    , ComponentName(context.applicationContext, playerService)
                    , ConnectionListener()
                    , null)
            mediaBrowser = browserCompat
            browserCompat.connect()
        }
    }

    fun stop() {
        Logger.debug("playerlog", "PlayerHelper stop")
        if (mediaController != null)
            mediaController = null
        val browser = mediaBrowser
        if (browser != null) {
            if (browser.isConnected) {
                browser.disconnect()
                mediaBrowser = null
            }
        }
    }

    private inner class ConnectionListener : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            try {
                // Runs after connect() succeeds, once the service has set its session token; a
                // RemoteException from the controller constructor is only logged, which leaves
                // mediaController null.
                Logger.debug("playerlog", "onConnected: CALLED = ${mediaBrowser!!.sessionToken.token}")
                // 연결된 media session의 토큰으로 MediaController를 만든다.
                mediaController = MediaControllerCompat(context, mediaBrowser!!.sessionToken)
            } catch (e: RemoteException) {
                Logger.debug("playerlog", String.format("onConnected: Problem: %s", e.toString()))
            }
        }
    }
}
