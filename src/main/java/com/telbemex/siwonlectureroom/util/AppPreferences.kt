/*
 * Persists app settings and cached server data in Android SharedPreferences, either as primitive
 * values or as Gson JSON strings, and reads them back with fixed fallbacks when a key is missing.
 * Each accessor opens its preference file by name on every call, so the class keeps no state of
 * its own besides the Context. Values are spread over several files: a main file for most flags,
 * dates and counters, and separate files for member data, the permission confirmation, the home
 * result, the category list and the ProgressTemp list. One flag is not stored here at all but in
 * PlayerPrefs, reached through several method names. Writes use apply(), so later reads in the
 * same process see the new value while the disk write finishes in the background.
 */
package com.telbemex.siwonlectureroom.util

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.net.Uri
import app.player.util.PlayerPrefs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telbemex.siwonlectureroom.data.local.StudyHelperAlarmInfo
import com.telbemex.siwonlectureroom.data.network.HomeNewResult
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.network.dto.Member
import com.telbemex.siwonlectureroom.data.network.dto.ProgressTemp
import java.util.ArrayList

/**
 * Takes any Context and only uses it to open preference files. It holds no cache, so two instances
 * over the same Context see the same values.
 */
class AppPreferences(private val context: Context) {

    /**
     * Returns the data-network flag kept by PlayerPrefs, not a value from this class's own files.
     * A new PlayerPrefs is built on each call.
     */
    fun getHasAlarmPermission(): Boolean {
        val playerPrefs = PlayerPrefs(context)
        return playerPrefs.isDataNetworkEnabled()
    }

    /**
     * Writes the same PlayerPrefs flag that getHasAlarmPermission reads, so every alias below that
     * reads or writes it shares this one value.
     */
    fun setAlarmPermission(value: Boolean) {
        PlayerPrefs(context).setDataNetworkEnabled(value)
    }

    // The same values under the names other files call them by.
    fun hasAlarmPermission() = getHasAlarmPermission()
    /**
     * Reads the same PlayerPrefs flag as hasAlarmPermission. Changing any of these aliases changes
     * what the others return.
     */
    fun isMobileDownloadAllowed() = getHasAlarmPermission()
    fun setMobileDownloadAllowed(value: Boolean) = setAlarmPermission(value)
    fun setUseDataNetwork(value: Boolean) = setAlarmPermission(value)
    fun isPushAlarmEnable() = getPushAlarmEnable()
    fun isPushEventAlarmEnable() = getPushEventAlarmEnable()
    fun isCustomStorageEnabled() = isExternalStorage()
    /**
     * The JvmName is needed because the property's default JVM getter would be
     * getMainPopupCloseDay(), which would clash with the function of that name below.
     */
    @get:JvmName("mainPopupCloseDayValue")
    val mainPopupCloseDay get() = getMainPopupCloseDay()
    /**
     * No JvmName is needed here, because the JVM getter of a property starting with "is" keeps the
     * name isMainAdStop(). That does not clash with getMainAdStop().
     */
    val isMainAdStop get() = getMainAdStop()
    /**
     * Both accessors are renamed so they do not clash on the JVM with getFifteenLectureDate() and
     * setFifteenLectureDate(Long).
     */
    @get:JvmName("fifteenLectureDateValue") @set:JvmName("fifteenLectureDateValue")
    var fifteenLectureDate get() = getFifteenLectureDate()
        set(value) = setFifteenLectureDate(value)

    /**
     * Returns null when nothing was saved, because Gson's fromJson returns null for the
     * empty-string default. Callers must handle a missing member.
     */
    fun getMember(): Member? {
        val preferences = context.getSharedPreferences("member_data", MODE_PRIVATE)
        return Gson().fromJson(preferences.getString("member_data", ""), Member::class.java)
    }

    fun saveMember(result: Member) {
        val preferences = context.getSharedPreferences("member_data", MODE_PRIVATE)
        val gson = Gson()
        preferences.edit().putString("member_data", gson.toJson(result)).apply()
    }

    /**
     * Removes only the member entry from its own file. The main file's clear() does not touch
     * member data, so logging out needs this call as well.
     */
    fun clearMemberData() {
        val preferences = context.getSharedPreferences("member_data", MODE_PRIVATE)
        preferences.edit().remove("member_data").apply()
    }

    fun setDeviceId(uuid: String) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putString("device_id", uuid).apply()
    }

    fun getDeviceId(): String {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getString("device_id", "") ?: ""
    }
    fun setFcmId(fcmId: String) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putString("fcm_id", fcmId).apply()
    }

    fun getFcmId(): String {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getString("fcm_id", "") ?: ""
    }

    fun setPermissionConfirm(value: Boolean) {
        // Lives in its own file, so the main file's clear() leaves this confirmation in place.
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom.premission", MODE_PRIVATE)
        preferences.edit().putBoolean("permission_confirm", value).apply()
    }

    fun isPermissionConfirm(): Boolean {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom.premission", MODE_PRIVATE)
        return preferences.getBoolean("permission_confirm", false)
    }

    fun setCoursePopupCloseWeek(date: String) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putString("course_popup_close_week", date).apply()
    }

    /**
     * Unlike the other string getters, this falls back to a fixed non-empty string instead of "".
     * Callers comparing against it therefore always get a parsable value.
     */
    fun getCoursePopupCloseWeek(): String {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getString("course_popup_close_week", "20190101") ?: "20190101"
    }

    fun setMainPopupCloseDay(date: String) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putString("main_popup_close_day", date).apply()
    }

    fun getMainPopupCloseDay(): String {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getString("main_popup_close_day", "") ?: ""
    }

    fun setMainAdStop(value: Boolean) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putBoolean("main_ad_stop", value).apply()
    }

    fun getMainAdStop(): Boolean {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getBoolean("main_ad_stop", false)
    }

    /**
     * Stores the whole result as JSON in its own file, under a key of the same name. A later save
     * replaces the earlier one in full.
     */
    fun saveHomeNewResult(result: HomeNewResult) {
        val preferences = context.getSharedPreferences("home_new_result", MODE_PRIVATE)
        val gson = Gson()
        preferences.edit().putString("home_new_result", gson.toJson(result)).apply()
    }

    fun saveCategoryList(categoroList: ArrayList<Category>) {
        val preferences = context.getSharedPreferences("category_list", MODE_PRIVATE)
        val gson = Gson()
        preferences.edit().putString("category_list", gson.toJson(categoroList)).apply()
    }

    /**
     * A null list returns before any write, so the previously stored list stays in place. It is
     * not cleared. Use clearProgressTemp to remove it.
     */
    fun saveProgressTemp(list: List<ProgressTemp>?) {
        val preferences = context.getSharedPreferences("progress_temp", MODE_PRIVATE)
        val gson = Gson()
        if (list == null) {
            return
        }
        preferences.edit().putString("progress_temp", gson.toJson(list)).apply()
    }

    /**
     * Uses the key "progress_temp" in the main file. That is a different entry from the
     * ProgressTemp list in the "progress_temp" file, so the two never overwrite each other.
     */
    fun saveProgressTempStrings(list: ArrayList<String>) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        val gson = Gson()
        preferences.edit().putString("progress_temp", gson.toJson(list)).apply()
    }

    /**
     * Decodes with StringListType, so Gson builds a list of String rather than guessing the
     * element type. Nothing stored yields a fresh, empty, mutable list.
     */
    val progressTempStrings: ArrayList<String>
        get() {
            val context = context
            val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
            val gson = Gson()
            val exs = preferences.getString("progress_temp", "") ?: ""
            return if (exs.isEmpty()) {
                ArrayList()
            } else {
                gson.fromJson<ArrayList<String>>(exs, StringListType().type)
            }
        }



    /**
     * Treats both the empty default and the literal JSON "null" as no data, and returns a new
     * empty list. Any other text is decoded through ProgressTempListType, so the elements come
     * back as ProgressTemp objects.
     */
    fun getProgressTemp(): List<ProgressTemp> {
        val preferences = context.getSharedPreferences("progress_temp", MODE_PRIVATE)
        val gson = Gson()
        val exs = preferences.getString("progress_temp", "") ?: ""
        return if (exs == "" || exs == "null") {
            ArrayList<ProgressTemp>()
        } else {
            gson.fromJson<List<ProgressTemp>>(exs, ProgressTempListType().type)
        }
    }

    fun clearProgressTemp() {
        val preferences = context.getSharedPreferences("progress_temp", MODE_PRIVATE)
        preferences.edit().remove("progress_temp").apply()
    }

    fun setPushAlarmEnable(value: Boolean) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putBoolean("push_alarm_enable", value).apply()
    }

    fun getPushAlarmEnable(): Boolean {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getBoolean("push_alarm_enable", false)
    }

    fun setPushEventAlarmEnable(value: Boolean) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putBoolean("push_event_alarm_enable", value).apply()
    }

    fun getPushEventAlarmEnable(): Boolean {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getBoolean("push_event_alarm_enable", false)
    }

    fun setExternalStorage(value: Boolean) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putBoolean("external_storage", value).apply()
    }

    fun isExternalStorage(): Boolean {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getBoolean("external_storage", false)
    }

    /**
     * A null Uri is saved as "", which getDocumentFileUri cannot tell apart from never having been
     * set.
     */
    fun setDocumentFileUri(uri: Uri?) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        if (uri == null) {
            preferences.edit().putString("documentfile_uri", "").apply()
        } else {
            preferences.edit().putString("documentfile_uri", uri.toString()).apply()
        }
    }

    /**
     * Returns the Uri as text. Callers must check for "" before parsing it back into a Uri.
     */
    fun getDocumentFileUri(): String {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getString("documentfile_uri", "") ?: ""
    }

    fun setFifteenLectureComplete(value: Boolean) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putBoolean("fifteen_lecture_complete", value).apply()
    }

    /**
     * Defaults to true when never written. An install that has never set this flag counts as
     * complete, and the same holds for the five-free-lecture and two-course flags below.
     */
    fun isFifteenLectureComplete(): Boolean {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getBoolean("fifteen_lecture_complete", true)
    }

    fun setFifteenLectureCount(count: Int) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putInt("fifteen_lecture_count", count).apply()
    }

    fun getFifteenLectureCount(): Int {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getInt("fifteen_lecture_count", 0)
    }

    fun setFifteenLectureDate(date: Long) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putLong("fifteen_lecture_date", date).apply()
    }

    /**
     * Returns 0 when no date was stored. This is a Long as written by setFifteenLectureDate; the
     * code here does not fix its unit.
     */
    fun getFifteenLectureDate(): Long {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getLong("fifteen_lecture_date", 0)
    }

    fun setFiveFreeLectureComplete(value: Boolean) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putBoolean("five_free_lecture_complete", value).apply()
    }

    fun isFiveFreeLectureComplete(): Boolean {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getBoolean("five_free_lecture_complete", true)
    }

    fun setFiveFreeLectureCount(count: Int) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putInt("five_free_lecture_count", count).apply()
    }

    fun getFiveFreeLectureCount(): Int {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getInt("five_free_lecture_count", 0)
    }

    fun setTwoCourseComplete(value: Boolean) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putBoolean("two_course_complete", value).apply()
    }

    fun isTwoCourseComplete(): Boolean {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getBoolean("two_course_complete", true)
    }

    fun setTwoCourseDate(date: Long) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putLong("two_course_date", date).apply()
    }

    fun getTwoCourseDate(): Long {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getLong("two_course_date", 0)
    }

    /**
     * Empties only the main file: device and FCM ids, flags, counters, dates, study-helper alarms
     * and the string progress list. Member data, the permission confirmation, the home result, the
     * category list, the ProgressTemp list and the PlayerPrefs flag all survive.
     */
    fun clear() {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
    }

    fun setSearchListCheck(value: Boolean) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putBoolean("search_list_check", value).apply()
    }

    fun getSearchListCheck(): Boolean {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getBoolean("search_list_check", false)
    }

    /**
     * Copies the stored string set into a new list, so callers can change it without touching the
     * set the preferences returned. The set keeps no order, so the list's order is not fixed. A
     * missing set gives an empty list.
     */
    fun getSearchList(): ArrayList<String> {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        val searchs = preferences.getStringSet("search_list", null)
        if (searchs != null) {
            val list = ArrayList<String>()
            list.addAll(searchs)
            return list
        }
        return ArrayList()
    }

    /**
     * Keys each entry by its sno, so each sno has at most one alarm and saving again overwrites
     * it. For example, sno "12" is stored under "12_suudyhelper_alarm". The key must be spelled
     * exactly as here, or earlier entries can no longer be found.
     */
    fun saveStudyHelperAlarm(studyHelperAlarmInfo: StudyHelperAlarmInfo) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        val gson = Gson()
        val key = "${studyHelperAlarmInfo.sno}_suudyhelper_alarm"
        preferences.edit().putString(key, gson.toJson(studyHelperAlarmInfo)).apply()
    }

    /**
     * Builds the same key as saveStudyHelperAlarm and returns null when that key is absent or
     * empty.
     */
    fun getStudyHelperAlarm(sno: String): StudyHelperAlarmInfo? {
        val context = context
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        val gson = Gson()
        val key = "${sno}_suudyhelper_alarm"
        val exs = preferences.getString(key, "") ?: ""
        if (exs.isNotEmpty()) {
            return gson.fromJson(exs, StudyHelperAlarmInfo::class.java)
        }
        return null
    }

    /**
     * Removes just this sno's entry. Because these entries live in the main file, clear() also
     * removes every one of them.
     */
    fun clearStudyHelperAlarm(sno: String) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        val key = "${sno}_suudyhelper_alarm"
        preferences.edit().remove(key).apply()
    }

    fun setShowOneTimeForPushAlarm(value: Boolean) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putBoolean("show_one_time_for_push_alarm", value).apply()
    }

    /**
     * Defaults to false, so the related prompt counts as not yet shown until
     * setShowOneTimeForPushAlarm(true) is called. The event-alarm flag below works the same way.
     */
    fun isShowOneTimeForPushAlarm(): Boolean {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        return preferences.getBoolean("show_one_time_for_push_alarm", false)
    }

    fun setShowOneTimeForPushEventAlarm(value: Boolean) {
        val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
        preferences.edit().putBoolean("show_one_time_for_push_event_alarm", value).apply()
    }

    val isShowOneTimeForPushEventAlarm: Boolean
        get() {
            val preferences = context.getSharedPreferences("com.telbemex.siwonlectureroom", MODE_PRIVATE)
            return preferences.getBoolean("show_one_time_for_push_event_alarm", false)
        }

    /**
     * The anonymous TypeToken subclasses keep the generic element type at runtime, which Gson
     * needs to decode JSON arrays into typed lists.
     */
    class StringListType : TypeToken<ArrayList<String>>()
    class ProgressTempListType : TypeToken<List<ProgressTemp>>()
}
