/*
 * Holds process-wide state: the signed-in member, a category list, and the download database,
 * local lecture database and file download manager that onCreate creates once. Its logging helpers
 * send Firebase Analytics events and Crashlytics non-fatal reports tagged with the member id, or
 * with "unknown" when no member is set. The lateinit fields and Firebase handles are assigned only
 * in onCreate, so any accessor or logging call made before it throws
 * UninitializedPropertyAccessException.
 */
package com.telbemex.siwonlectureroom

import android.app.Application
import android.os.Bundle
import app.player.util.PlayerPrefs
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telbemex.siwonlectureroom.data.download.DownloadDatabase
import com.telbemex.siwonlectureroom.data.lecture.LocalLectureDatabase
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.network.dto.Member
import com.telbemex.siwonlectureroom.util.FileDownloadManager

class TelbeMexApp: Application() {
    /**
     * Null until some caller assigns it; every logging helper except logDownloadFailure reads its
     * id at call time.
     */
    var member: Member? = null

    lateinit var downloadDatabase: DownloadDatabase
        private set
    /**
     * Renames the generated getter so it does not clash on the JVM with the explicit
     * getLocalLectureDatabase() below, which has the same signature; the other two JvmName uses
     * work the same way.
     */
    @get:JvmName("localLectureDatabaseValue")
    lateinit var localLectureDatabase: LocalLectureDatabase
        private set
    @get:JvmName("fileDownloadManagerValue")
    lateinit var fileDownloadManager: FileDownloadManager
        private set
    fun getLocalLectureDatabase() = localLectureDatabase
    fun getFileDownloadManager() = fileDownloadManager
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var crashlytics: FirebaseCrashlytics

    @get:JvmName("categoriesValue")
    val categories = ArrayList<Category>()
    fun getCategories() = categories
    private var availableStorage = -1f

    fun isCategoriesEmpty() = categories.isEmpty()

    // Re-reads the stored value on every call and caches it
    fun getAvailableStorage(): Float {
        val playerPrefs = PlayerPrefs(this)
        availableStorage = playerPrefs.getVideoBrightness()
        return availableStorage
    }

    override fun onCreate() {
        super.onCreate()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        crashlytics = FirebaseCrashlytics.getInstance()

        downloadDatabase = DownloadDatabase.getDownloadDatabase(this)
        localLectureDatabase = LocalLectureDatabase.getLocalLecutreDatabase(this)
        fileDownloadManager = FileDownloadManager.createManager(this)
    }

    fun logAnalyticsEvent(type: String) {
        firebaseAnalytics.logEvent(type, Bundle().apply {
            this.putString("loginId", member?.id ?: "unknown")
        })
    }

    /**
     * Custom keys set here stay on the shared Crashlytics instance and appear on later reports
     * until overwritten; the recorded Exception carries type as its message.
     */
    fun logCrashlytics(colorCode: String, type: String) {
        with(crashlytics) {
            setUserId(member?.id ?: "unknown")
            setCustomKey("loginId", member?.id ?: "unknown")
            setCustomKey("error_color_code_value", colorCode)
            recordException(Exception(type))
        }
    }

    /**
     * Only contents is stored as a key; reason becomes the exception message.
     */
    fun logApiFailure(apiName: String, reason: String, contents: String) {
        with(crashlytics) {
            setUserId(member?.id ?: "unknown")
            setCustomKey("loginId", member?.id ?: "unknown")
            setCustomKey("api_name", apiName)
            setCustomKey("apiCall_fail_reason", contents)
            recordException(Exception(reason))
        }
    }

    fun logDownloadFailure(
        path: String,
        fileName: String,
        fileSize: Long,
        type: String,
        userId: String
    ) {
        // Takes the user id as a parameter instead of reading member, so it works when no member
        // is set.
        with(crashlytics) {
            setUserId(userId)
            setCustomKey("loginId", userId)
            setCustomKey("다운로드파일경로", path)
            setCustomKey("다운로드파일이름", fileName)
            setCustomKey("다운로드파일크기", fileSize)
            recordException(Exception(type))
        }
    }

    /**
     * Appends without clearing or de-duplicating, so adding the same list twice doubles every
     * entry.
     */
    fun addCategories(categoroList: ArrayList<Category>) {
        categories.addAll(categoroList)
    }
}
