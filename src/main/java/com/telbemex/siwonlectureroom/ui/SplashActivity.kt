/*
 * Runs the app's launch gate in order. It reads launch extras and any dynamic link, shows a
 * one-time permission notice and requests phone-state permission. It then stops rooted devices and
 * compares the app's signing hash with hashes from remote config. Past those checks, ApiHelper's
 * version check and then the remote minimum version decide whether an update stops the flow;
 * otherwise the category list is observed. A non-null result is cached, the login session may be
 * cleared, and after one second the screen finishes and opens NewMainActivity with the categories,
 * category and screen. The category and screen fields are the state shared between the intent
 * readers and that final hand-off.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.binding.GuidelineItemBinding
import com.telbemex.siwonlectureroom.binding.ItemBaseBinding
import com.telbemex.siwonlectureroom.data.network.CategoryListResponse
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.ui.base.BaseActivity
import com.telbemex.siwonlectureroom.ui.t.RootChecker
import com.telbemex.siwonlectureroom.util.ApiHelper
import com.telbemex.siwonlectureroom.util.AppConfig
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.DeviceIdManager
import com.telbemex.siwonlectureroom.util.NotificationHelper
import com.telbemex.siwonlectureroom.viewmodel.CategoryViewModel
import app.obvelio.login.LoginStorage
import app.obvelio.login.Constants.LoginType
import app.tortator.storage.TortaTorPrefs
import app.player.ncg.NcgVideoPlayer
import app.player.util.DisplayUtils
import ui.dialog.FullScreenDialog
import text.span.UiHelpers

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Timer
import java.util.TimerTask

/**
 * The activity is itself the category-list observer, so the same instance is registered in
 * doCheckVersion and removed in onChanged and onDestroy.
 */
class SplashActivity : BaseActivity<GuidelineItemBinding>(), Observer<CategoryListResponse> {

    /**
     * Only inflates the layout; the startup flow is driven from the first onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView(R.layout.activity_splash)
    }

    /**
     * Stays null until doCheckVersion passes the minimum-version check; every use is null-safe, so
     * onDestroy also works when the flow stopped earlier.
     */
    private var categoryViewModel: CategoryViewModel? = null
    /**
     * Assigned at the start of initFromIntent; fetchRemoteConfig, checkIntegrity and
     * doCheckVersion read it and must not run before that.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Category extra from the launch intent, passed on to the main screen only for "notice" or
     * "popup"; empty means none.
     */
    private var category = ""
    /**
     * Target screen from an ACTION_VIEW query parameter or a dynamic link's last path segment;
     * empty means none. It is read when the timer fires, so a link resolved during the delay is
     * still passed on.
     */
    private var screen = ""
    /**
     * Set before initFromIntent runs, so later resumes skip the startup flow; it becomes false
     * again only in the update dialog's confirm handler.
     */
    private var initialized = false
    /**
     * Holds the one-second hand-off timer so onDestroy can cancel it; cancelling before it fires
     * means the main screen is never opened.
     */
    private var startTimer: Timer? = null

    override fun onResume() {
        super.onResume()

        if (!initialized) {
            initialized = true
            initFromIntent()
        }
    }

    /**
     * Ignores the request code and grant results: the flow continues to fetchRemoteConfig whether
     * or not the permissions were granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        fetchRemoteConfig()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops any pending category request and detaches this observer; both calls are skipped
        // when the view model was never created.
        categoryViewModel?.cancelCategoryList()
        categoryViewModel?.getCurrentCategoryList()?.removeObserver(this)
        startTimer?.cancel()
    }

    /**
     * A null response is ignored and the observer stays attached. Either non-null outcome removes
     * the observer right away, so later emissions do not start the hand-off or the dialog again.
     */
    override fun onChanged(categoryListResponse: CategoryListResponse?) {
        if(categoryListResponse != null) {
            val result = categoryListResponse.result
            if(result != null) {
                (application as TelbeMexApp).addCategories(result.category)
                AppPreferences(this).saveCategoryList(result.category)
                // Besides scheduling the delayed start, this initializes the video agent and runs
                // clearLoginSession before the timer starts.
                startMainAfterDelay(result.category)

                categoryViewModel?.cancelCategoryList()
                categoryViewModel?.getCurrentCategoryList()?.removeObserver(this)
            } else {
                // A response without a result is handled as a network failure; confirming the
                // dialog closes the splash screen.
                showNetworkErrorDialog()

                categoryViewModel?.cancelCategoryList()
                categoryViewModel?.getCurrentCategoryList()?.removeObserver(this)
            }
        }
    }

    /**
     * Acts only for a LoginType.accessor.site session without auto-login: the token is removed and
     * preferences are wiped. Any other login type, or auto-login, leaves everything as it is.
     */
    private fun clearLoginSession() {
        val accessor = LoginStorage.accessor
        val loginDto = accessor.getLoginData(applicationContext)
        if(loginDto?.loginType == LoginType.accessor.site && loginDto.isAutoLogin.not()){
            accessor.clearLoginToken(applicationContext)
            // 설정을 초기화하되 푸시 설정과 오늘의 단어 알람은 유지
            AppPreferences(applicationContext).apply {
                // These values are read before clear() and written back after it; otherwise the
                // wipe would reset them.
                val pushMsg = isPushAlarmEnable()
                val pushEvent = isPushEventAlarmEnable()
                val tortaTorAlarm = TortaTorPrefs.getAlarm(this@SplashActivity)
                clear()
                if (tortaTorAlarm != null) {
                    TortaTorPrefs.saveAlarm(this@SplashActivity, tortaTorAlarm)
                }
                setPushAlarmEnable(pushMsg)
                setPushEventAlarmEnable(pushEvent)
                // Both one-time flags are set to true on every reset, whatever they held before.
                setShowOneTimeForPushAlarm(true)
                setShowOneTimeForPushEventAlarm(true)
            }
        }
    }

    /**
     * This is the last gate before data loading. If the running version is below
     * android_min_version, a dialog sends the user to the store and nothing else happens.
     * Otherwise the category view model is created and observed, and its emissions drive
     * onChanged.
     */
    private fun doCheckVersion() {
        val currentVersionName = ApiHelper.getAppVersionName(this)
        val nowVersionName = remoteConfig.getString("android_min_version")

        if(isUpdateRequired(currentVersionName, nowVersionName)) {
            val message = getString(R.string.app_name) + getString(R.string.update_popup_msg)
            if(!this@SplashActivity.isFinishing) {
                DisplayUtils.dialogs.showOneButtonDialog(this@SplashActivity, message,
                    getString(R.string.btn_confirm), DialogInterface.OnClickListener { _, _ ->
                        // Back from the store, the next onResume checks the version again.
                        initialized = false
                        try {
                            // Tries the market: URI first; if no activity handles it, the catch
                            // opens the same listing over HTTPS instead.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this@SplashActivity.packageName))
                            logUserEvent("앱업데이트선택")
                            startActivity(intent)

                        } catch (anfe: ActivityNotFoundException) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this@SplashActivity.packageName))
                            logUserEvent("앱업데이트선택")
                            startActivity(intent)
                        }
                    }, false)
            }
        }
        else {
            val viewModel = ViewModelProvider(this, CategoryViewModel.Factory()).get(CategoryViewModel::class.java)
            // Observed with this activity as lifecycle owner, so delivery stops automatically once
            // the activity is destroyed.
            viewModel.getCurrentCategoryList().observe(this, this)

            // Constructed and discarded; only what its constructor does matters here.
            DeviceIdManager(applicationContext)
            categoryViewModel = viewModel
        }
    }

    /**
     * Requests READ_PHONE_STATE together with WRITE_EXTERNAL_STORAGE only on API 23+ when
     * phone-state is denied, and the flow resumes in onRequestPermissionsResult. Below API 23, or
     * with phone-state already granted, it goes straight to fetchRemoteConfig without checking the
     * storage permission.
     */
    private fun checkPermissions() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_DENIED) {
            requestPermissions(arrayOf("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE"), 7777)
        }
        else{
            fetchRemoteConfig()
        }
    }

    /**
     * Only cancels two posted notifications, each identified by an id and a channel name; no
     * channel is created here.
     */
    private fun createNotificationChannels() {
        NotificationHelper.cancelNotification(this, 98782, "FCM_CHANNEL_ID")

        NotificationHelper.cancelNotification(this, 78982, "FCM_EVENT_CHANNEL_ID")
    }

    // 앱 서명의 SHA-256 해시 (서명이 여럿이면 마지막 서명 기준)
    private fun getAppSignatureHash() : String {
        // Stays empty if the package lookup or the SHA-256 lookup throws; otherwise it holds the
        // hex digest of the raw signature bytes.
        var hash = ""
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            for (signature in packageInfo.signatures) {
                // A fresh MessageDigest for each signature keeps each hash independent of the ones
                // before it.
                val md = MessageDigest.getInstance("SHA-256")
                md.update(signature.toByteArray())
                val sha = md.digest()
                hash = ApiHelper.toHex(sha)
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) { }

        return hash
    }

    /**
     * Order matters: the video agent and the login cleanup run synchronously here, before the
     * one-second delay, so both are done before the main screen starts.
     */
    private fun startMainAfterDelay(categories: ArrayList<Category>) {
        NcgVideoPlayer.initNcgAgent(applicationContext, true)
        clearLoginSession()

        // The task runs on the Timer's own thread one second later. It releases the network-state
        // registration made in initFromIntent, finishes the splash screen and launches
        // NewMainActivity with the category list plus any category and screen extras.
        startTimer = Timer()
        startTimer?.schedule(object : TimerTask() {
            override fun run() {
                AppConfig.networkState.release(this@SplashActivity)
                finish()
                val intent = Intent(this@SplashActivity, NewMainActivity::class.java)
                intent.putExtra("category_list", categories)
                putCategoryExtras(intent)
                putScreenExtra(intent)
                startActivity(intent)
            }
        }, 1_000)
    }

    /**
     * Tries a dynamic link only when no screen came from an ACTION_VIEW query parameter. The
     * lookup is asynchronous, so screen is set later on success; a null result or a link without
     * path segments sets it to empty.
     */
    private fun handleDeepLink() {
        if(screen.isEmpty()) {
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener {
                val deepLink : Uri? = if(it != null) {
                    it.link
                } else {
                    null
                }

                AppLogger.helper.log("sigu", "deeplink = $deepLink")
                val segment = deepLink?.lastPathSegment ?: ""
                screen = segment
                AppLogger.helper.log("sigu", "segment = $screen")
            }.addOnFailureListener(DynamicLinkFailureListener)
        }
    }

    /**
     * 최근 앱 목록에서 다시 실행된 경우에는 인텐트의 extra 를 처리하지 않음
     */
    private fun initFromIntent() {
        // Must come first, because every later step that reads remote config depends on this
        // lateinit field.
        remoteConfig = FirebaseRemoteConfig.getInstance()

        // The extras are read only when the launched-from-history flag is not set.
        if((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            // A "category" extra takes priority over ACTION_VIEW data; only one of the two is read
            // per launch.
            if(intent.hasExtra("category")) {
                category = intent.getStringExtra("category")
            }
            else if(intent.action == Intent.ACTION_VIEW) {
                // Example: a view URI ending in ?screen=abc sets screen to "abc"; without the
                // parameter it stays empty and handleDeepLink tries the dynamic link.
                screen = intent.data?.getQueryParameter("screen") ?: ""
                AppLogger.helper.log("sigu", "mScheme = $screen")
            }
        }

        handleDeepLink()
        createNotificationChannels()
        // Registered here and released only in the hand-off timer task.
        AppConfig.networkState.register(this)

        val appPreferences = AppPreferences(this)
        // The permission notice is shown until it is confirmed once. Confirming stores the flag
        // and continues, while closing it finishes the activity before any check runs.
        if (appPreferences.isPermissionConfirm()) {
            checkPermissions()
        } else {
            val dialogBinding =
                DataBindingUtil.inflate<ItemBaseBinding>(LayoutInflater.from(this), R.layout.dialog_view_permission, null, false)
            dialogBinding.setItem(UiHelpers.dialogHelper.showPermissionDialog(this, dialogBinding.root, object : FullScreenDialog.FullScreenDialogListener {
                override fun onConfirm() {
                    appPreferences.setPermissionConfirm(true)
                    checkPermissions()
                }

                override fun onClose() {
                    finish()
                }
            }))
        }
    }

    /**
     * This is also the retry entry point from the version-check dialogs. A rooted device stops
     * here with the wrong-app dialog. Otherwise fetching uses a zero minimum interval, so every
     * call asks for fresh values, with defaults from remote_config_defaults.
     */
    private fun fetchRemoteConfig() {
        if(RootChecker.checker.isDeviceRooted(this)) {
            showWrongAppDialog()
            return
        }

        try {
            val builder = FirebaseRemoteConfigSettings.Builder().apply {
                setMinimumFetchIntervalInSeconds(0)
            }

            remoteConfig.apply {
                setConfigSettings(builder.build())
                setDefaults(R.xml.remote_config_defaults)
            }

            // The complete listener runs for both successful and failed fetches, and the string
            // returned by checkIntegrity picks the next step.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this) { task ->
                    val rootingCheck = checkIntegrity(remoteConfig)
                    // A result of app_rooting means the signing hash matched none of the three
                    // keys; it is handled like a rooted device.
                    if(rootingCheck == "app_rooting") {
                        recordMessage("checkFakeApp")
                        showWrongAppDialog()
                    }
                    else if(rootingCheck == "default") {
                        recordMessage("rootingCheck_default")
                        showNetworkErrorDialog()
                    }
                    else {
                        // Only a passing signature reaches ApiHelper's version check. With
                        // showDialog the flow pauses: confirm retries from fetchRemoteConfig, and
                        // when a url is given the second button opens it and finishes. Without a
                        // dialog the flow continues to doCheckVersion.
                        ApiHelper.checkVersion(this@SplashActivity, object : ApiHelper.VersionCallback {
                            override fun onVersionChecked(forceUpdate: Boolean, showDialog: Boolean, message: String?, url: String) {
                                if (showDialog) {
                                    if (url.isEmpty()) {
                                        if (!this@SplashActivity.isFinishing) {
                                            DisplayUtils.dialogs.showOneButtonDialog(
                                                this@SplashActivity, message ?: "",
                                                getString(R.string.btn_confirm),
                                                DialogInterface.OnClickListener { _, _ ->
                                                    fetchRemoteConfig()
                                                }, false
                                            )
                                        }
                                    } else {
                                        if (!this@SplashActivity.isFinishing) {
                                            DisplayUtils.dialogs.showTwoButtonDialog(
                                                this@SplashActivity, message ?: "",
                                                getString(R.string.btn_confirm),
                                                DialogInterface.OnClickListener { _, _ ->
                                                    fetchRemoteConfig()
                                                }, getString(R.string.notice),
                                                DialogInterface.OnClickListener { _, _ ->
                                                    openUrl(url)
                                                    finish()
                                                }, false
                                            )
                                        }
                                    }
                                } else {
                                    doCheckVersion()
                                }
                            }
                        })
                    }
                }
                .addOnFailureListener(this) {
                    // Runs in addition to the complete listener when the fetch fails, and goes
                    // straight to doCheckVersion without the integrity check.
                    recordMessage("FirebaseRemoteConfig_addOnFailureListener")
                    doCheckVersion()
                }
        }
        catch(e: FirebaseRemoteConfigFetchThrottledException) {
            AppLogger.helper.log("sigu", "FirebaseRemoteConfigFetchThrottledException = " + e.message)

            // The recorded message joins the exception text, the market key and the minimum
            // version, separated by " / ".
            val sb = StringBuilder().apply {
                append("FirebaseRemoteConfigFetchThrottledException = ")
                append(e.message).append(" / ")
                append(remoteConfig.getString("android_key_sha256_market")).append(" / ")
                append(remoteConfig.getString("android_min_version"))
            }
            recordMessage(sb.toString())
            showNetworkErrorDialog()
        }
    }

    /**
     * Copies the launch category only for "notice", together with the launch intent's notice
     * extra, and for "popup"; any other value adds nothing.
     */
    private fun putCategoryExtras(intent: Intent) {
        if (category.isEmpty()) {
            return
        }

        val launchIntent = this.intent
        when (category) {
            "notice" -> {
                intent.putExtra("category", category)
                intent.putExtra("notice", launchIntent.getStringExtra("notice"))
            }
            "popup" -> intent.putExtra("category", category)
        }
    }

    private fun putScreenExtra(intent: Intent) {
        if (screen.isEmpty()) {
            return
        }

        intent.putExtra("screen", screen)
    }

    /**
     * Confirming closes the splash screen; a dismissal without confirming runs only the no-op
     * NetworkErrorDismissListener, so the activity stays open.
     */
    private fun showNetworkErrorDialog() {
        UiHelpers.dialogHelper.showMessageDialog(this, "", getString(R.string.message_network_failed),
            getString(R.string.btn_confirm), DialogInterface.OnClickListener { _, _ ->
                finish()
            }, NetworkErrorDismissListener)
    }

    /**
     * Same pattern as the network dialog, used for rooted devices and signature mismatches.
     */
    private fun showWrongAppDialog() {
        UiHelpers.dialogHelper.showMessageDialog(this, "", getString(R.string.wrong_app_message),
            getString(R.string.btn_confirm), DialogInterface.OnClickListener { _, _ ->
                finish()
            }, WrongAppDismissListener)
    }

    // 앱 서명 해시를 원격 설정에 등록된 해시들과 비교
    private fun checkIntegrity(remoteConfig: FirebaseRemoteConfig) : String {
        // Order of checks: a hash match passes even if another key still reads "default", and
        // "default" is returned only when nothing matched.
        val sha256Debug = remoteConfig.getString("android_key_sha256_debug")
        val sha256Release = remoteConfig.getString("android_key_sha256_release")
        val sha256Market = remoteConfig.getString("android_key_sha256_market")

        val currentSHA256 = getAppSignatureHash()
        if(currentSHA256 == sha256Debug || currentSHA256 == sha256Release || currentSHA256 == sha256Market) {
            return "app_pass"
        }

        if("default" == sha256Debug
            || "default" == sha256Release
            || "default" == sha256Market) {
            return "default"
        }

        return "app_rooting"
    }

    /**
     * Compares dot-separated numeric parts from left to right and stops at the first difference.
     * Part counts must match or the result is false, and a non-numeric part makes toInt throw.
     * Example: 2.3.1 against 2.4.0 stops at index 1 with count 1, giving true; 2.3.1 against 2.3.1
     * reaches count 3, giving false.
     */
    fun isUpdateRequired(currentVersion : String, nowVersion : String): Boolean {
        val arrayCurrentVersion = currentVersion.split(".")
        val arrayNowVersion = nowVersion.split(".")
        if(arrayCurrentVersion.size == arrayNowVersion.size) {
            var count = 0
            var mustUpdate = false

            for(i in arrayCurrentVersion.indices){
                if(arrayCurrentVersion[i].toInt() < arrayNowVersion[i].toInt()) {
                    mustUpdate = true
                    break
                }
                else if(arrayCurrentVersion[i].toInt() > arrayNowVersion[i].toInt()) {
                    mustUpdate = false
                    break
                }
                count++
            }

            if(count < 3) { // 앞의 세 자리가 모두 같으면 업데이트하지 않음
                return mustUpdate
            }
        }
        return false
    }
}
