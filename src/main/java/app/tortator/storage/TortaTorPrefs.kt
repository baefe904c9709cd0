/*
 * Persists an alarm, a repeat setting and a seven-day word progress record. The alarm and the
 * repeat each have save, get and clear calls. The count, date and completion flag are plain
 * primitives whose getters fall back to defaults when unset. Every write uses apply(), which
 * updates the in-memory preferences at once, so a later get sees the new value while the disk
 * write finishes in the background.
 */
package app.tortator.storage

import android.content.Context
import android.content.Context.MODE_PRIVATE
import com.google.gson.Gson
import com.obvelio.tortator.model.dto.TortaTorAlarm
import com.obvelio.tortator.model.dto.TortaTorRepeat
import com.obvelio.tortator.util.TortaTorLogger

/**
 * Every value lives in the private com.obvelio.tortator file, and the alarm and repeat are stored
 * as Gson JSON strings.
 */
object TortaTorPrefs {

    /**
     * This is the log tag for the debug messages in getAlarm.
     */
    private const val TAG_TODAY_WORD = "TortaTorLog"

    private const val PREF_TODAY_WORD = "com.obvelio.tortator"

    private const val PREF_TODAY_WORD_ALARM = "tortator_alarm"
    private const val PREF_TODAY_WORD_REPEAT = "tortator_repeat"

    private const val PREF_SEVEN_TODAY_WORD_DATE = "seven_today_word_date"
    private const val PREF_SEVEN_TODAY_WORD_COUNT = "seven_today_word_count"
    private const val PREF_SEVEN_TODAY_WORD_COMPLETE = "seven_today_word_complete"

    // Only returns the stored alarm when it is enabled
    @JvmStatic
    fun getAlarm(context: Context) : TortaTorAlarm? {
        val pref= context.getSharedPreferences(PREF_TODAY_WORD, MODE_PRIVATE)
        val gson = Gson()

        val data = pref.getString(PREF_TODAY_WORD_ALARM, "") ?: ""
        TortaTorLogger.debug(TAG_TODAY_WORD, "alarm data-$data")
        // Enabled is tested by matching the raw text "isEnable":true as Gson writes it, before any
        // parsing. A saved but disabled alarm therefore reads as null, the same as no alarm.
        if (data.isNotEmpty() && data.contains("\"isEnable\":true")) {
            TortaTorLogger.debug(TAG_TODAY_WORD, "alarm data not empty")
            return gson.fromJson(data, TortaTorAlarm::class.java)
        }

        return null
    }

    @JvmStatic
    fun getRepeat(context: Context) : TortaTorRepeat? {
        val pref= context.getSharedPreferences(PREF_TODAY_WORD, MODE_PRIVATE)
        val gson = Gson()

        val data = pref.getString(PREF_TODAY_WORD_REPEAT, "") ?: ""
        // Unlike getAlarm, any non-empty repeat JSON is decoded, with no enabled check.
        if (data.isNotEmpty()) {
            return gson.fromJson(data, TortaTorRepeat::class.java)
        }

        return null
    }

    @JvmStatic
    fun clearAlarm(context: Context) {
        // After removal getString falls back to "", so getAlarm returns null.
        context.getSharedPreferences(PREF_TODAY_WORD, MODE_PRIVATE).edit().remove(PREF_TODAY_WORD_ALARM).apply()
    }

    @JvmStatic
    fun clearRepeat(context: Context) {
        context.getSharedPreferences(PREF_TODAY_WORD, MODE_PRIVATE).edit().remove(PREF_TODAY_WORD_REPEAT).apply()
    }

    @JvmStatic
    fun saveAlarm(context: Context, tortaTorAlarm: TortaTorAlarm) {
        context.getSharedPreferences(PREF_TODAY_WORD, MODE_PRIVATE).edit().putString(PREF_TODAY_WORD_ALARM, Gson().toJson(tortaTorAlarm)).apply()
    }
    @JvmStatic
    fun saveRepeat(context: Context, tortaTorRepeat: TortaTorRepeat) {
        context.getSharedPreferences(PREF_TODAY_WORD, MODE_PRIVATE).edit().putString(PREF_TODAY_WORD_REPEAT, Gson().toJson(tortaTorRepeat)).apply()
    }

    /**
     * Returns 0 when no count has been stored.
     */
    fun getTortaTorCount(context: Context) = context.getSharedPreferences(PREF_TODAY_WORD, MODE_PRIVATE).getInt(PREF_SEVEN_TODAY_WORD_COUNT, 0)

    /**
     * Returns 0 when no date has been stored.
     */
    fun getTortaTorDate(context: Context) = context.getSharedPreferences(PREF_TODAY_WORD, MODE_PRIVATE).getLong(PREF_SEVEN_TODAY_WORD_DATE, 0)

    /**
     * Defaults to true when never set, so a fresh install reads as complete.
     */
    fun isComplete(context: Context) = context.getSharedPreferences(PREF_TODAY_WORD, MODE_PRIVATE).getBoolean(PREF_SEVEN_TODAY_WORD_COMPLETE, true)

    fun setComplete(context: Context, isComplete: Boolean) {
        context.getSharedPreferences(PREF_TODAY_WORD, MODE_PRIVATE).edit().putBoolean(PREF_SEVEN_TODAY_WORD_COMPLETE, isComplete).apply()
    }

    /**
     * The value passed as tortaTorMax is what getTortaTorCount reads back.
     */
    fun setTortaTorCount(context: Context, tortaTorMax: Int) {
        context.getSharedPreferences(PREF_TODAY_WORD, MODE_PRIVATE).edit().putInt(PREF_SEVEN_TODAY_WORD_COUNT, tortaTorMax).apply()
    }

    /**
     * The date is stored as a Long and read back by getTortaTorDate.
     */
    fun setTortaTorDate(context: Context, date: Long) {
        context.getSharedPreferences(PREF_TODAY_WORD, MODE_PRIVATE).edit().putLong(PREF_SEVEN_TODAY_WORD_DATE, date).apply()
    }
}
