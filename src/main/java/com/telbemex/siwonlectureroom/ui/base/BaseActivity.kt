/*
 * Base class for data-binding activities: a subclass calls bindContentView, and the resulting
 * binding anchors snackbars and is unbound in onDestroy. Login data is read from LoginStorage on
 * each access, while the member lives on the TelbeMexApp application instance. The Firebase
 * analytics and Crashlytics handles are created in onCreate, so the log and record methods must
 * not run before it. The SD card picker pairs requestSdCardAccess with onActivityResult through
 * request code 42 and one stored callback. Other helpers cover keyboard hiding, system UI flags,
 * URL opening and fragment removal.
 */
package com.telbemex.siwonlectureroom.ui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.network.dto.Member
import com.telbemex.siwonlectureroom.data.network.dto.ProgressTemp
import com.telbemex.siwonlectureroom.util.AppConfig
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.DeviceIdManager
import com.telbemex.siwonlectureroom.util.StoragePaths
import app.obvelio.login.CustomTabHelper
import app.obvelio.login.LoginStorage
import app.video.VideoData

@SuppressLint("Registered")
open class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    /**
     * The getter is renamed because the explicit getBinding() below would otherwise clash with the
     * property's generated JVM getter; loginTokenValue and memberValue exist for the same reason.
     */
    @get:JvmName("bindingValue")
    protected var binding: T? = null
        private set

    protected fun getBinding() = binding
    protected val mBinding get() = binding
    
    /**
     * Receives the SD card root picked through requestSdCardAccess, or null for every cancelled,
     * failed or wrong-depth pick.
     */
    interface DocumentPickCallback {
        fun onDocumentPicked(file: DocumentFile?)
    }
    
    /**
     * Holds one pending callback only, so a second requestSdCardAccess replaces the first before
     * its result arrives.
     */
    private var documentPickCallback: DocumentPickCallback? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var crashlytics: FirebaseCrashlytics
    /**
     * Created lazily by the first openUrl and reused afterwards, with only its URL changed.
     */
    private var customTabLauncher: CustomTabHelper? = null

    /**
     * -1 when the application is not a TelbeMexApp.
     */
    val appRatio: Float
        get() {
            val app = this.application as? TelbeMexApp
            return if (app != null) app.getAvailableStorage() else -1F
        }
    /**
     * Looked up again on every access, so it reflects the current LoginStorage contents, and is
     * null when no login data is stored.
     */
    val loginId: String?
        get() = LoginStorage.getLoginData(this.applicationContext)?.loginId

    @get:JvmName("loginTokenValue")
    val loginToken: String?
        get() = LoginStorage.getLoginData(this.applicationContext)?.loginToken

    /**
     * The member lives on the application, so it is shared by every activity; null when the
     * application is not a TelbeMexApp.
     */
    fun getLoginToken() = loginToken
    fun getMember() = member

    @get:JvmName("memberValue")
    val member: Member?
        get() {
            val app = this.application as? TelbeMexApp
            return if (app != null) app.member else null
        }

    /**
     * Silently does nothing when the application is not a TelbeMexApp.
     */
    fun saveMember(member: Member?) {
        val app = this.application as? TelbeMexApp
        if (app != null) app.member = member
    }

    /**
     * Does nothing until bindContentView has set a binding, because the snackbar needs the root
     * view as its anchor.
     */
    protected fun showSnackbar(message: String) {
        if (binding != null) {
            Snackbar.make(binding!!.root, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    fun openUrl(url: String) {
        try {
            var prepUrl = url

            if (!prepUrl.startsWith("http://") && !prepUrl.startsWith("https://")) {
                prepUrl = "http://$prepUrl"
            }

            if (customTabLauncher == null) {
                customTabLauncher = CustomTabHelper(this, prepUrl)
            } else {
                customTabLauncher?.setUrl(prepUrl)
            }
            customTabLauncher?.launchUrl(this)
        } catch (e: ActivityNotFoundException) {
            // When no activity can handle the URL, the user sees a message, but only if a binding
            // exists.
            if (binding != null) {
                Snackbar.make(binding!!.root, getString(R.string.siwonlogin_dont_use_browser), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Despite its name, this checks the login token rather than the login id: it is true only for
     * a non-null token that is not blank after trimming.
     */
    fun hasLoginId(): Boolean {
        return !TextUtils.isEmpty(loginToken?.trim())
    }

    /**
     * Returns true for any non-null fragment, even when the commit throws and is only reported
     * through recordMessage.
     */
    private fun removeFragment(activity: AppCompatActivity, fragment: Fragment?): Boolean {
        val removed = fragment != null

        if (removed) {
            try {
                activity.supportFragmentManager.beginTransaction()
                        .remove(fragment!!)
                        .commit()
            } catch (e: Exception) {
                recordMessage("removeFragment ${e.localizedMessage}")
            }
        }

        return removed
    }

    /**
     * Finds the fragment in this activity's manager, but removeFragment is still a member of the
     * enclosing BaseActivity.
     */
    fun AppCompatActivity.removeFragmentByID(@IdRes fragmentId: Int): Boolean {
        return removeFragment(this, supportFragmentManager.findFragmentById(fragmentId))
    }

    /**
     * Each bit is flipped with xor, and only on API levels at or above the checked value, so a
     * second call restores the previous visibility.
     */
    protected fun toggleSystemUiFlags() {
        val decorView = window.decorView
        var uiOptions = decorView.systemUiVisibility
        if (Build.VERSION.SDK_INT >= 14) {
            uiOptions = uiOptions xor 2
        }

        if (Build.VERSION.SDK_INT >= 16) {
            uiOptions = uiOptions xor 4
        }

        if (Build.VERSION.SDK_INT >= 18) {
            uiOptions = uiOptions xor '\u1000'.toInt()
        }

        window.decorView.systemUiVisibility = uiOptions
    }

    /**
     * Clears every system UI flag, not only the immersive ones; below API 19 it leaves the view
     * unchanged.
     */
    fun clearfullScreenImmersive(view: View) {
        if (Build.VERSION.SDK_INT >= 19) {
            view.systemUiVisibility = 0
        }
    }

    // Clears views of this context that InputMethodManager still holds, so the activity can be collected
    protected fun fixInputMethodManagerLeak(context: Context?) {
        if (context == null) {
            return
        }
        val inputMethodManager = try {
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        } ?: return

        // Scans InputMethodManager's private fields by reflection; a failure on one field is
        // printed and the scan goes on to the next.
        val declaredFields = inputMethodManager.javaClass.declaredFields
        for (declaredField in declaredFields) {
            try {
                if (!declaredField.isAccessible) {
                    declaredField.isAccessible = true
                }
                val fieldValue = declaredField.get(inputMethodManager)
                if (fieldValue != null && fieldValue is View) {
                    // A View field from another context ends the whole scan, so any View fields
                    // after it are left untouched.
                    if (fieldValue.context !== context) {
                        return
                    }
                    declaredField.set(inputMethodManager, null)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun fullScreenImmersiveWindow(window: Window) {
        fullScreenImmersive(window.decorView)
    }

    fun fullScreenImmersive(view: View) {
        if (Build.VERSION.SDK_INT >= 19) {
            // Assignment replaces all existing flags with exactly these three rather than adding
            // to them.
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * Only the currently focused view's window is used; when nothing has focus the keyboard is
     * left as is.
     */
    protected fun hideKeyboard() {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = this.window.currentFocus
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

    }

    protected fun fixInputMethodLeak(context: Context?) = fixInputMethodManagerLeak(context)

    @JvmName("hideKeyboardFromViewExt")
    protected fun View.hideKeyboardFromView() = hideKeyboardFromView(this)

    protected fun hideKeyboardFromView(view: View) {
        val context = view.context
        val inputMethodManager = context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * True only for the sensor-landscape request; other landscape requests, or a device that is
     * merely rotated, return false.
     */
    fun Activity.isLandscape(): Boolean {
        return this.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after super.onDestroy, once the views are no longer needed, so the binding releases
        // its references.
        if (binding != null) {
            binding!!.unbind()
        }
    }

    override fun onPause() {
        super.onPause()

        // Zero resources turn off the transition animation for the pause that follows.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.debug("sigu", "result = " + requestCode + " / " + resultCode + " / " + data)
        // 42 matches the request code sent by requestSdCardAccess; every other outcome still
        // notifies the callback with null.
        if (resultCode == Activity.RESULT_OK && requestCode == 42 && data != null) {
            when {
                data.data != null -> {
                    val result = data.data
                    AppLogger.debug("sigu", "select is = " + result)

                    val check = result.toString()
                    // Only the exact root tree URI of the SD card volume is accepted; a subfolder
                    // or another volume yields a different string and is rejected.
                    if (check != "content://com.android.externalstorage.documents/tree/" + StoragePaths.getSdCardUuid(this) + "%3A") {
                        showSnackbar(getString(R.string.choice_sd_card_root))
                        this.documentPickCallback?.onDocumentPicked(null) // the uri selected on wrong depth (must be sd card root DIR)
                    } else {
                        AppPreferences(this).setDocumentFileUri(result)
                        // Keeps only the two lowest bits of the returned intent's flags before
                        // they are passed on to request persistable access.
                        val flags = data.flags and 3
                        contentResolver.takePersistableUriPermission(result!!, flags)
                        val rootUri = DocumentFile.fromTreeUri(this, result)
                        this.documentPickCallback?.onDocumentPicked(rootUri)
                    }
                }
                else -> this.documentPickCallback?.onDocumentPicked(null)
            }
        } else {
            this.documentPickCallback?.onDocumentPicked(null)
        }
    }

    /**
     * userId is not used; the result comes back through onActivityResult, which calls the
     * callback.
     */
    fun requestSdCardAccess(userId: String, callback: DocumentPickCallback) {
        this.documentPickCallback = callback
        startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 42)
    }

    /**
     * Must run before any use of binding; until then snackbars do nothing and onDestroy has
     * nothing to unbind.
     */
    protected fun bindContentView(@LayoutRes layoutResId: Int) {
        binding = DataBindingUtil.setContentView(this, layoutResId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These lateinit handles throw if any log or record method, including removeFragment's
        // error path, runs before onCreate.
        crashlytics = FirebaseCrashlytics.getInstance()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    /**
     * The type string becomes the analytics event name; every field of the video is attached as a
     * string parameter.
     */
    fun logVideoEvent(videoData: VideoData, type: String) {
        val bundle = Bundle()
        bundle.putString("강의제목", videoData.title)
        bundle.putString("강의부제목", videoData.detail)
        bundle.putString("강의파일", videoData.playbackUrl)
        bundle.putString("플레이타입", videoData.playerType)
        bundle.putString("강좌번호", videoData.cno)
        bundle.putString("강의번호", videoData.lno)
        bundle.putString("레슨번호", videoData.lessonIdx)
        firebaseAnalytics.logEvent(type, bundle)
    }

    fun logProgressEvent(progress: ProgressTemp, type: String) {
        val bundle = Bundle()
        bundle.putString("재생상태", progress.progressType)
        bundle.putString("재생시간", progress.runtime)
        bundle.putString("마지막재생한위치", progress.currentTime)
        bundle.putString("재생하는위치", progress.playPlaceType)
        bundle.putString("강좌번호", progress.cno)
        bundle.putString("강의번호", progress.lno)
        bundle.putString("레슨번호", progress.lessonIdx)
        firebaseAnalytics.logEvent(type, bundle)
    }

    fun logUserEvent(type: String) {
        // When hasLoginId is true but no login id is stored, the parameter is null rather than
        // "unknown".
        val loginId = if (hasLoginId()) loginId else "unknown"
        val bundle = Bundle()
        bundle.putString("loginId", loginId)
        firebaseAnalytics.logEvent(type, bundle)
    }

    fun recordException(e: Exception) {
        // Unlike logUserEvent, a null login id also falls back to "unknown", so Crashlytics always
        // receives a non-null user id.
        val loginId = if (hasLoginId()) loginId ?: "unknown" else "unknown"
        val prefs = AppPreferences(this)
        // DeviceIdManager is constructed only when the stored device id is empty, and the id is
        // read again afterwards for the uuid key.
        if (prefs.getDeviceId().length == 0) {
            DeviceIdManager(this.applicationContext)
        }

        val uuid = prefs.getDeviceId()
        crashlytics.setUserId(loginId)
        crashlytics.setCustomKey("loginId", loginId)
        crashlytics.setCustomKey("uuid", uuid)
        crashlytics.setCustomKey("networkType", AppConfig.NetworkState.currentType().name)
        crashlytics.setCustomKey("wifiStrength", getNetworkDescription())
        // Custom keys are set before recordException so they are attached to this report.
        crashlytics.setCustomKey("message", e.localizedMessage)
        crashlytics.recordException(e)
    }


    /**
     * Passes empty strings, so the checkApp and checkPackage keys are cleared rather than left
     * over from an earlier report.
     */
    fun recordMessage(message: String) {
        recordMessageWithDetails(message, "", "")
    }

    fun recordMessageWithDetails(message: String, checkApp: String?, checkPackage: String?) {
        val loginId = if (hasLoginId()) loginId ?: "unknown" else "unknown"
        val prefs = AppPreferences(this)
        if (prefs.getDeviceId().length == 0) {
            DeviceIdManager(this.applicationContext)
        }

        val uuid = prefs.getDeviceId()
        crashlytics.setUserId(loginId)
        crashlytics.setCustomKey("loginId", loginId)
        crashlytics.setCustomKey("uuid", uuid)
        crashlytics.setCustomKey("message", message)
        crashlytics.setCustomKey("checkApp", checkApp ?: "")
        crashlytics.setCustomKey("networkType", AppConfig.NetworkState.currentType().name)
        crashlytics.setCustomKey("wifiStrength", getNetworkDescription())
        crashlytics.setCustomKey("checkPackage", checkPackage ?: "")
        crashlytics.recordException(Exception(message))
    }

    fun logScreenEvent(type: String) {
        val loginId = if (hasLoginId()) loginId else "unknown"
        firebaseAnalytics.setUserId(loginId)
        val bundle = Bundle()
        // Each of the three recognised types is copied into the request-screen parameter; any
        // other type still logs the event, but with an empty bundle.
        when (type) {
            "유료강의_15번_리뷰확안" -> bundle.putString("요청화면", "유료강의_15번_리뷰확안")
            "무료강의_5번_리뷰확안" -> bundle.putString("요청화면", "무료강의_5번_리뷰확안")
            "자동재생_마지막강의_리뷰확인" -> bundle.putString("요청화면", "자동재생_마지막강의_리뷰확인")
        }
        firebaseAnalytics.logEvent("앱평가", bundle)
    }

    /**
     * Gives the network type name for mobile data or no connection, but a signal-strength label
     * for Wi-Fi.
     */
    private fun getNetworkDescription(): String {
        var str = AppConfig.NetworkType.NONE.name
        val mode = AppConfig.NetworkState.currentType()
        when (mode) {
            AppConfig.NetworkType.DATA -> str = AppConfig.NetworkType.DATA.name
            AppConfig.NetworkType.WIFI -> {
                (this.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.run {
                    val rssi = rssi
                    str = rssiToLabel(rssi)
                }
            }
            AppConfig.NetworkType.NONE -> {
                str = AppConfig.NetworkType.NONE.name
            }
        }
        return str
    }

    /**
     * Bands are half-open: -50 is Excellent, -55 Good, -60 Good, -65 Fair, -70 Fair and -71 Weak,
     * so every integer falls into one of the four bands.
     */
    private fun rssiToLabel(rssi: Int): String {
        if (rssi >= -50) {
            return "Excellent"
        } else if (isInRange(rssi, -60, -50)) {
            return "Good"
        } else if (isInRange(rssi, -70, -60)) {
            return "Fair"
        } else if (rssi < -70) {
            return "Weak"
        }
        return "None"
    }

    /**
     * Includes low and excludes high, so isInRange(-60, -60, -50) is true while isInRange(-50,
     * -60, -50) is false.
     */
    private fun isInRange(value: Int, low: Int, high: Int): Boolean {
        return low <= value && high > value
    }


}
