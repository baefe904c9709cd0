/*
 * Tracks whether the device is offline, on Wi-Fi or on another network. register stores the
 * application context and installs a default-network callback that re-reads the type on each
 * change. release removes that callback and clears the cached type. Reads go through currentType,
 * which uses the cache when set and otherwise asks ConnectivityManager directly. Before any
 * register, no context is stored, so every read yields NONE.
 */
package com.telbemex.siwonlectureroom.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * App-wide network state. Screens register while they need it and release it after; the type is
 * kept up to date by a network callback while registered and read from the system otherwise.
 */
object AppConfig {

    enum class NetworkType { NONE, DATA, WIFI }

    /** NONE is the offline mode. */
    enum class AppMode { NONE, ONLINE }

    val networkState = NetworkState()

    fun mode(): AppMode = networkState.mode

    class NetworkState {
        private var callback: ConnectivityManager.NetworkCallback? = null

        val mode: AppMode get() = if (currentType() == NetworkType.NONE) AppMode.NONE else AppMode.ONLINE

        val isWifi: Boolean get() = currentType() == NetworkType.WIFI

        fun register(context: Context) {
            appContext = context.applicationContext
            // The context is stored before this check, so repeated calls still refresh it, but
            // only the first call adds a callback until release clears it.
            if (callback != null) return
            val cm = appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
            callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) { current = read() }
                override fun onLost(network: Network) { current = read() }
            }.also { cm.registerDefaultNetworkCallback(it) }
            // Seeds the cache at once rather than waiting for the callback.
            current = read()
        }

        fun release(context: Context) {
            val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            callback?.let { cm?.unregisterNetworkCallback(it) }
            callback = null
            // With the cache cleared, later reads query the system again through the context kept
            // in appContext.
            current = null
        }

        companion object {
            /**
             * Companion fields are shared by every NetworkState, while callback belongs to each
             * instance.
             */
            private var appContext: Context? = null
            /**
             * Written from the network callback's thread and read from others; volatile makes each
             * write visible to those readers.
             */
            @Volatile private var current: NetworkType? = null

            fun currentType(): NetworkType = current ?: read()

            fun isWifiConnected() = currentType() == NetworkType.WIFI

            @Suppress("DEPRECATION")
            private fun read(): NetworkType {
                val cm = appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val info = cm?.activeNetworkInfo
                return when {
                    // A missing context, a missing service and no connected active network all end
                    // here as NONE.
                    info == null || !info.isConnected -> NetworkType.NONE
                    info.type == ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                    else -> NetworkType.DATA
                }
            }
        }
    }
}
