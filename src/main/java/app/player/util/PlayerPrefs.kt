package app.player.util

import android.content.Context
import android.content.SharedPreferences

class PlayerPrefs(context: Context) {
    /**
     * Class for persisting/loading player user preferences.
     */
    private val prefs: SharedPreferences

    fun setAutoPlay(autoPlay: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("auto_play", autoPlay)
        // apply() writes to disk asynchronously, but a read right after still sees the new value
        // from memory.
        editor.apply()
    }

    fun isAutoPlay(): Boolean {
        return prefs.getBoolean("auto_play", false)
    }

    fun setLocked(Islock: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("islock", Islock)
        editor.apply()
    }

    fun isLocked(): Boolean {
        return prefs.getBoolean("islock", false)
    }

    fun setRepeatPlay(repeat_play: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("repeat_play", repeat_play)
        editor.apply()
    }

    fun isRepeatPlay(): Boolean {
        return prefs.getBoolean("repeat_play", false)
    }

    fun setDataNetworkEnabled(data_network_enable: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("data_network_enable", data_network_enable)
        editor.apply()
    }

    fun isDataNetworkEnabled(): Boolean {
        return prefs.getBoolean("data_network_enable", false)
    }

    fun getVideoBrightness(): Float {
        // -1 means no brightness is stored; this class never writes the key.
        return prefs.getFloat("video_brightness", -1f)
    }

    var playbackSpeed: Float
        get() = prefs.getFloat("playback_speed", 1f)
        set(speed) {
        val editor = prefs.edit()
        editor.putFloat("playback_speed", speed)
        editor.apply()
    }

    var skipInterval: Int
        // Defaults to 5000 ms (five seconds) when no interval is saved.
        get() = prefs.getInt("skip_interval", 5000)
        set(millis) {
        val editor = prefs.edit()
        editor.putInt("skip_interval", millis)
        editor.apply()
    }

    init {
        // All accessors share this one private file. Renaming a key silently drops its stored
        // value and returns the default instead.
        prefs = context.getSharedPreferences("com.telbemex.player", Context.MODE_PRIVATE)
    }
}
