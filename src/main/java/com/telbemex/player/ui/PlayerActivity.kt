/*
 * Hosts a full-screen video player. On creation it keeps the window awake and blocks screen
 * capture, requests the phone-state permission if needed, then reads the user id, login token and
 * a VideoData parcel from the launching intent and hands them, with a PlayerViewModel, to the
 * bound player view. The activity registers itself as that view's listener, so playback, error and
 * license callbacks return to its overrides. Failures go to one dialog that closes the activity,
 * plus a Crashlytics report, and the lifecycle methods pause and release the view's player.
 */
package com.telbemex.player.ui

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.privofen.ncg2.Ncg2Player
import com.telbemex.player.R
import com.telbemex.player.databinding.ActivityPlayerBinding
import app.player.ContentListener
import app.player.PlayerEventListener
import app.player.util.DisplayUtils
import app.player.util.PlayerPrefs
import app.video.VideoData
import player.viewmodel.PlayerViewModel
import player.viewmodel.PlayerViewModelFactory

class PlayerActivity : AppCompatActivity(), PlayerEventListener, ContentListener, Ncg2Player.Listener {

    private var videoInfo: VideoData? = null

    private var viewModel: PlayerViewModel? = null

    // 뷰 바인딩
    private val activityPlayerBinding: ActivityPlayerBinding by lazy {
        // Lazy, so setContentView runs on first access: from startPlayback once the data has been
        // read, or at the latest from hideSystemUi in onResume.
        DataBindingUtil.setContentView(this, R.layout.activity_player)
    }

    // 로그인 token
    private var loginToken: String = ""
    /**
     * Empty until loadVideoInfo reads the userid extra; reportCrash sends whatever value it holds
     * at that moment.
     */
    private var userId: String = ""
    private var brightness = -1f
    private lateinit var crashlytics: FirebaseCrashlytics
    /**
     * Set only by onPause2 and never cleared in this class; checkState answers Fail until it is
     * true and ReadyToPlay after that.
     */
    private var ready: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 장시간 동영상 시청을 하는 경우 디바이스의 절전 모드를 비활성화 한다.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // screen capture 불가능
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Assigned before loading starts, so the error callbacks that report to it never reach an
        // uninitialised lateinit field.
        crashlytics = FirebaseCrashlytics.getInstance()

        // permissions
        checkPermissionsAndLoad()

        // load brightness
        val playerPrefs = PlayerPrefs(this)
        brightness = playerPrefs.getVideoBrightness()
        applyBrightness(brightness)
    }

    // check permission
    private fun checkPermissionsAndLoad() {
        // Runtime permission checks exist only from API 23; on older devices loading goes straight
        // on.
        if (Build.VERSION.SDK_INT >= 23) {
            val permission = checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
            // Only READ_PHONE_STATE is checked, but both permissions are requested together;
            // returning here leaves loading to onRequestPermissionsResult.
            if (permission == PackageManager.PERMISSION_DENIED) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    1000
                )
                return
            }
        }
        if (!loadVideoInfo()) {
            showErrorDialog(
                getString(R.string.message_empty_data)
            )
        }
    }

    /**
     * Returns true only when a VideoData parcel is found and playback has started; on false,
     * callers show the empty-data dialog. Example: extras with userid and login_token but no
     * video_info bundle leave videoInfo null, so the result is false.
     */
    private fun loadVideoInfo(): Boolean {
        val intent = intent
        intent?.let { value ->
            value.getStringExtra("userid")?.let {
                userId = it
            }
            value.getStringExtra("login_token")?.let {
                loginToken = it
            }
            val bundle = value.getBundleExtra("video_info")
            bundle?.let {
                videoInfo = it.getParcelable("video_info")
            }
            videoInfo?.let { videoData ->
                startPlayback(videoData)
                return true
            }
        }

        return false
    }

    /**
     * videoData 정보를 이용하여 재생을 시작한다.
     * @param videoData VideoData
     */
    private fun startPlayback(videoData: VideoData) {
        // This activity is passed to the factory and to setup as its listeners, so the
        // player's callbacks arrive in the overrides below.
        viewModel = ViewModelProvider(this, PlayerViewModelFactory(application, this))
            .get(PlayerViewModel::class.java)

        activityPlayerBinding.videoPlayerView.setup(
            this, viewModel, videoData, loginToken, this,
            this,
            this, true, true
        )
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onEnded() {
    }

    override fun onItemClicked(view: View, videoData: VideoData) {
    }

    override fun onError(playerId: Int, errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {

    }

    override fun onPlayingChanged(isPlaying: Boolean) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        // The mode is forwarded as its decimal text, so 2 becomes "2".
        activityPlayerBinding.videoPlayerView.updateRepeat(repeatMode.toString(), 1)
    }

    override fun onSeekEnabledChanged(isSeekEnabled: Boolean) {

    }

    override fun onPlayWhenReadyChanged(isPlayWhenReady: Boolean) {

    }

    override fun onProgressChanged(currentMs: Long) {
    }

    /**
     * The argument is treated as a playback address: it is parsed into a Uri and played from the
     * UI thread, since the player view is touched.
     */
    override fun onTitleChanged(playbackUrl: String) {
        runOnUiThread {
            activityPlayerBinding.videoPlayerView.mVideoPlayer?.playUri(
                activityPlayerBinding.videoPlayerView.getPlayerView(), Uri.parse(
                    playbackUrl
                )
            )
        }

    }

    override fun onSeekStarted() {
    }

    override fun onSeekTo(mMs: Long) {

    }

    override fun onPositionChanged(downloadingType: Int, progress: Int) {
    }

    override fun onWarning(playerId: Int, errorMessage: String?) {
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
    }

    override fun onPause() {
        // 옵션을 제거하고 퇴장한다.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
        // Before API 24 there is no multi-window mode, so playback is paused here. From API 24 the
        // activity can stay visible while paused, so onStop does the pausing instead.
        if (Util.SDK_INT <= 23) {
            activityPlayerBinding.videoPlayerView.mVideoPlayer?.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            activityPlayerBinding.videoPlayerView.mVideoPlayer?.pause()
        }
    }

    override fun onDestroy() {
        activityPlayerBinding.videoPlayerView.mVideoPlayer?.release()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Runs whatever the request code and grant results are, so loading is attempted even when
        // the user denies the permission.
        if (!loadVideoInfo()) {
            showErrorDialog(
                getString(R.string.message_empty_data)
            )
        }
    }

    /**
     * 상태바 제거.
     */
    private fun hideSystemUi() {
        // Immersive sticky mode hides the status and navigation bars; a swipe shows them briefly
        // before they hide again.
        activityPlayerBinding.videoPlayerView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    private fun applyBrightness(percent: Float) {
    }

    private fun showErrorDialog(errorType: String?) {
        // No dialog opens once the activity is finishing, so a later error after the close button
        // adds no second dialog.
        if (this.isFinishing) return
        viewModel?.controlsVisible?.set(false)
        // Posted to the UI thread because player callbacks call this method; the close button
        // finishes the activity.
        runOnUiThread {
            DisplayUtils.dialogs.showOneButtonDialog(
                this,
                getString(R.string.message_failed_play, errorType),
                getString(R.string.btn_close),
                DialogInterface.OnClickListener { _, _ -> finish() },
                false
            )
        }
    }

    override fun onPlay() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel?.controlsVisible?.set(false)
    }

    override fun onPause2() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel?.controlsVisible?.set(false)
        ready = true
    }

    override fun onStop2() {
        viewModel?.controlsVisible?.set(false)
        activityPlayerBinding.videoPlayerView.mVideoPlayer?.reset()
    }

    override fun checkState(url: String?): Ncg2Player.Listener.PlayerState {
        return if (ready) Ncg2Player.Listener.PlayerState.ReadyToPlay else Ncg2Player.Listener.PlayerState.Fail
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel?.controlsVisible?.set(false)
        // Playback is paused before the dialog appears, so it does not keep running behind it.
        activityPlayerBinding.videoPlayerView.mVideoPlayer?.pause()
        showErrorDialog(error.toString())
    }

    override fun onUrlChanged(url: String) {
        // The url string itself is shown as the error text and sent as the Crashlytics message.
        showErrorDialog(url)
        reportCrash(url ?: "PlayerActivity_NcgError", "onNcgError")
    }

    override fun onSectionSelected(switch: Int, ncg2ExceptionMsg: String) {
        showErrorDialog("onNcgException : $ncg2ExceptionMsg");
        reportCrash(
            ncg2ExceptionMsg,
            "onNcgException"
        )
    }

    override fun onRenderedFirstFrame() {
        finish()
        return
    }

    override fun onLessonChanged(errorMsg: String, checkApp: String, checkPackage: String) {
        showErrorDialog(errorMsg)
        reportLicenseError(errorMsg, "onNcgLicenseError", checkApp, checkPackage)
    }

    private fun reportCrash(msg: String, functionName: String) {
        // Keys are set before recordException so that this report carries them; Crashlytics keeps
        // keys across reports, so later reports also carry these values.
        crashlytics.setUserId(userId)
        crashlytics.setCustomKey("loginId", userId)
        crashlytics.setCustomKey("FunctionName", functionName)
        crashlytics.setCustomKey("message", msg)
        crashlytics.recordException(Exception(msg))
    }

    private fun reportLicenseError(
        msg: String,
        functionName: String,
        checkApp: String?,
        checkPackage: String?
    ) {
        crashlytics.setUserId(userId)
        crashlytics.setCustomKey("loginId", userId)
        crashlytics.setCustomKey("FunctionName", functionName)
        // Null check values become empty strings because setCustomKey needs a non-null value.
        crashlytics.setCustomKey("checkApp", checkApp ?: "")
        crashlytics.setCustomKey("checkPackage", checkPackage ?: "")
        crashlytics.setCustomKey("message", msg)
        crashlytics.recordException(Exception(msg))
    }
}
