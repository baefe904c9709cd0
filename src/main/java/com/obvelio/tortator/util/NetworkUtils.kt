package com.obvelio.tortator.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /**
     * isConnected tells whether the device is on Wi-Fi, so callers can warn about mobile data. It is
     * false while no screen has registered.
     */
    object NetworkState {
        private var manager: ConnectivityManager? = null

        fun register(context: Context) {
            manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

        fun unregister(context: Context) {
            manager = null
        }

        @Suppress("DEPRECATION")
        fun isConnected(): Boolean {
            val info = manager?.activeNetworkInfo ?: return false
            return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
        }
    }
}
