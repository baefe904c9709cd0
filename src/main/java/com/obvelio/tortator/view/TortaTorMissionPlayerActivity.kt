/*
 * A full-screen, screenshot-blocked player that plays the videos of a word list passed in the
 * launching intent, in rounds of up to three, and returns resume progress to the caller. Control
 * flows from onCreate through requestPermissionsAndLoad and loadWordsFromIntent into
 * startPlayback. After that, onStop2 runs at the end of each video: it advances playingIndex,
 * counts finished rounds and either starts the next video or finishes. The overridden finish packs
 * the current word, lno, position and round count into the result intent. The auto-play preference
 * is forced on for the activity's life and restored in onDestroy, and error callbacks show a
 * one-button dialog that finishes, with some also reported to Crashlytics.
 */
package com.obvelio.tortator.view

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.telbemex.player.R
import app.player.ContentListener
import app.player.PlayerEventListener
import app.player.ncg.NcgVideoPlayer
import app.player.util.DisplayUtils
import app.player.util.PlayerPrefs
import app.video.VideoData
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.privofen.ncg2.Ncg2Player
import com.obvelio.tortator.model.dto.Word
import com.obvelio.tortator.util.TortaTorLogger
import com.obvelio.tortator.util.TortaTorUtil
import com.telbemex.player.databinding.ActivityPlayerBinding
import player.viewmodel.PlayerViewModel
import player.viewmodel.PlayerViewModelFactory

class TortaTorMissionPlayerActivity : AppCompatActivity(), PlayerEventListener, ContentListener, Ncg2Player.Listener {
    /**
     * The content view is set on first access rather than in onCreate, so whichever of
     * startPlayback, hideSystemUi or a lifecycle callback touches the binding first inflates the
     * layout.
     */
    private val playerBinding: ActivityPlayerBinding by lazy {
        DataBindingUtil.setContentView<ActivityPlayerBinding>(this, R.layout.activity_player)
    }

    private var wordList: ArrayList<Word>? = null
    private var currentVideoData: VideoData? = null
    private var playerViewModel: PlayerViewModel? = null

    /**
     * Set true in onPause2 and false when the next video is prepared; checkState reports
     * ReadyToPlay only while it is true.
     */
    private var playReady = false
    /**
     * Position in wordList; onStop2 wraps it back to 0 when it reaches 3.
     */
    private var playingIndex = 0
    /**
     * Resume point read from the intent, kept current as videos advance, and returned from finish.
     */
    private var continueLno = ""
    private var continueTime = 0L
    /**
     * repeatCount is the number of rounds to play; currentRepeatCount is the number already
     * completed.
     */
    private var repeatCount = 0
    private var currentRepeatCount = 0
    private var currentWord = ""

    private var volumeLevel = -1f
    /**
     * Holds the user's auto-play setting from before onCreate forced it on, so onDestroy can put
     * it back.
     */
    private var settingFlag = false

    private lateinit var crashlytics: FirebaseCrashlytics

    companion object {
        private const val PERMISSIONS_REQUEST_CALL_PHONE = 1000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        crashlytics = FirebaseCrashlytics.getInstance()

        requestPermissionsAndLoad()
        // The saved value must be read before setAutoPlay(true) overwrites it.
        settingFlag = PlayerPrefs(this).isAutoPlay()
        PlayerPrefs(this).setAutoPlay(true)
        TortaTorLogger.info("TortaTorLog", "onCreate = $settingFlag")

        volumeLevel = PlayerPrefs(this).getVideoBrightness()
        applyVolumeLevel(volumeLevel)
    }

    override fun onDestroy() {
        playerBinding.videoPlayerView.mVideoPlayer?.release()
        TortaTorLogger.info("TortaTorLog","ondestroy$settingFlag")
        PlayerPrefs(this).setAutoPlay(settingFlag)
        super.onDestroy()
    }

    override fun onPause() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
        // At API 23 and below the player pauses in onPause, and above that in onStop, because from
        // API 24 a paused activity can stay visible in multi-window mode.
        if (Util.SDK_INT <= 23) {
            playerBinding.videoPlayerView.mVideoPlayer?.pause()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Loading is tried whatever the grant results are; a false return shows the empty-data
        // dialog.
        if (!loadWordsFromIntent()) {
            showErrorDialog(getString(R.string.message_empty_data))
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            playerBinding.videoPlayerView.mVideoPlayer?.pause()
        }
    }

    /**
     * Returns true only when a VideoData was built and playback started. For example, with entries
     * whose lno values are A, B and C and a continueLno of "B", playingIndex becomes 1 and that
     * entry plays from continueTime. If nothing matches, playingIndex keeps its earlier value (0
     * on first load) and the unmatched continueLno is kept.
     */
    private fun loadWordsFromIntent(): Boolean {
        intent?.let { data ->
            val list = data.getParcelableArrayListExtra<Word>("key_word")
            wordList = list
            if (list != null) {
                continueLno = data.getStringExtra("key_continue_lno") ?: ""
                continueTime = data.getLongExtra("key_continue_time", 0L)
                repeatCount = data.getIntExtra("key_repeat_count", 0)
                currentRepeatCount = data.getIntExtra("key_current_repeat_count", 0)

                TortaTorLogger.info(
                    "TortaTorLog",
                    "mContinueLno = $continueLno"
                );
                TortaTorLogger.info(
                    "TortaTorLog",
                    "mCotinueTime = $continueTime"
                );
                TortaTorLogger.info(
                    "TortaTorLog",
                    "mContinueRepeatCount = $repeatCount"
                );
                TortaTorLogger.info(
                    "TortaTorLog",
                    "mContinueCurrentRepeatCount = $currentRepeatCount"
                );

                for (index in list.indices) {
                    if (list[index].lno == continueLno) {
                        playingIndex = index
                        break
                    }
                }

                // An empty resume lno is filled from the chosen entry, so finish always returns a
                // real lno when a list was loaded.
                if (continueLno.isEmpty()) {
                    continueLno = list[playingIndex].lno
                }

                currentWord = list[playingIndex].word
                TortaTorLogger.info(
                    "TortaTorLog",
                    "mContinueLno = $continueLno"
                );

                // The title assumes a single-digit index: index 1 gives "Mission 02". Only this
                // first video starts at continueTime; later ones start at 0.
                currentVideoData = VideoData(
                    "","Mission 0${playingIndex + 1}",
                    currentWord, list[playingIndex].movlink,
                    "$currentRepeatCount", "$repeatCount", continueTime, false,"tortator"
                )
            }
            currentVideoData?.let {
                startPlayback(it)
                return true
            }
        }
        return false
    }

    private fun requestPermissionsAndLoad() {
        // Runtime permissions only exist from API 23 (M); otherwise both permissions are requested
        // and loading continues in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (!loadWordsFromIntent()) {
                showErrorDialog(getString(R.string.message_empty_data))
            }
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                PERMISSIONS_REQUEST_CALL_PHONE
            )
        }
    }

    private fun hideSystemUi() {
        // Applied on every onResume, since the system can clear these flags while the activity is
        // in the background.
        playerBinding.videoPlayerView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    private fun startPlayback(videoData: VideoData) {
        val factory = PlayerViewModelFactory(application, this)
        // ViewModelProvider hands back the same PlayerViewModel for this activity on later calls,
        // so each next video reuses it.
        playerViewModel = ViewModelProvider(this, factory).get(PlayerViewModel::class.java)

        // The activity itself is given as all three listener arguments, so the callbacks below
        // receive the player's events.
        playerBinding.videoPlayerView.setup(
            this,
            playerViewModel,
            videoData,
            TortaTorUtil.getAccessToken(),
            this,
            this,
            this,
            is_sw_abr = true,
            isCardView = true
        )
    }

    override fun onPlay() {
        TortaTorLogger.info("TortaTorLog", "on pause" )
        runOnUiThread {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        playerViewModel?.controlsVisible?.set(false)
    }

    /**
     * Marks the player ready for checkState and keeps the screen on.
     */
    override fun onPause2() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        playerViewModel?.controlsVisible?.set(false)
        playReady = true
        TortaTorLogger.info("TortaTorLog", "on play" )
    }

    /**
     * Runs at the end of each video. For example, with repeatCount 2, currentRepeatCount 0 and
     * playingIndex 2, the index becomes 3 and the count 1; since 1 < 2, the index wraps to 0 and
     * list[0] plays. At the next round end the count becomes 2 and the activity finishes.
     */
    override fun onStop2() {
        TortaTorLogger.info("TortaTorLog", "onendplayer")
        NcgVideoPlayer.initNcgAgent(applicationContext)
        // The old player is reset and released before startPlayback sets up the next video.
        playerBinding.videoPlayerView.mVideoPlayer?.reset()
        playerBinding.videoPlayerView.mVideoPlayer?.releasePlayer()
        val list = wordList
        if (list != null) {
            // a round ends after the third video
            if (++playingIndex == 3) {
                ++currentRepeatCount
            }
            TortaTorLogger.info("TortaTorLog", "mPlayingIndex = $playingIndex, mContinueCurrentRepeatCount = $currentRepeatCount, mContinueRepeatCount = $repeatCount")
            // With repeatCount 0, the first round end always finishes, since currentRepeatCount is
            // then at least 1.
            if (playingIndex == 3 && currentRepeatCount >= repeatCount) {
                finish()
            } else {
                if (playingIndex == 3) {
                    playingIndex = 0
                }
                // With fewer than three entries, the recursive call in the else branch advances
                // the index again until it reaches 3. For example, with two entries, index 2
                // recurses to 3 and ends the round.
                if (playingIndex < list.size) {
                    playerViewModel?.controlsVisible?.set(true)

                    playReady = false
                    continueLno = list[playingIndex].lno
                    currentWord = list[playingIndex].word

                    // Later videos start at 0L; only the first one loaded from the intent uses
                    // continueTime.
                    val videoData = VideoData(
                        "","Mission 0${playingIndex + 1}",
                        currentWord, list[playingIndex].movlink,
                        "$currentRepeatCount", "$repeatCount", 0L, false,"tortator"
                    )

                    startPlayback(videoData)

                    currentVideoData = videoData

                } else {
                    return onStop2()
                }
            }
        }
    }

    override fun onItemClicked(view: View, videoData: VideoData) {}

    override fun onError(code: Int, message: String?) {}

    override fun onSeekEnabledChanged(enabled: Boolean) {}

    override fun onRepeatModeChanged(repeatMode: Int) {
        // Forwards the repeat mode as a string, together with a fixed 1.
        playerBinding.videoPlayerView.updateRepeat(repeatMode.toString(),1)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean) {}

    override fun onPlayingChanged(playing: Boolean) {}

    override fun onLoadingChanged(loading: Boolean) {}

    override fun onVideoSizeChanged(width: Int, height: Int) {}

    override fun onRenderedFirstFrame() {
        finish()
    }

    override fun onEnded() {}

    /**
     * Pauses instead of releasing, so finish can still read the position when the dialog's button
     * is pressed.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        playerViewModel?.controlsVisible?.set(false)
        TortaTorLogger.info("TortaTorLog","")
        playerBinding.videoPlayerView.mVideoPlayer?.pause()
        showErrorDialog(error.toString())
    }

    override fun onWarning(code: Int, errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    /**
     * Tags the report with the login id as both user id and custom key, then records a non-fatal
     * exception carrying the message.
     */
    private fun reportNcgError(message: String, functionName: String) {
        val userId = TortaTorUtil.getLoginId()
        crashlytics.setUserId(userId)
        crashlytics.setCustomKey("loginId", userId)
        crashlytics.setCustomKey("FunctionName", functionName)
        crashlytics.setCustomKey("message", message)
        crashlytics.recordException(Exception(message))
    }

    private fun reportLicenseError(message: String, functionName: String, checkApp: String?, checkPackage: String?) {
        val userId = TortaTorUtil.getLoginId()
        crashlytics.setUserId(userId)
        crashlytics.setCustomKey("loginId", userId)
        crashlytics.setCustomKey("FunctionName", functionName)
        // Null check values are stored as empty strings, since setCustomKey is given a non-null
        // String here.
        crashlytics.setCustomKey("checkApp", checkApp ?: "")
        crashlytics.setCustomKey("checkPackage", checkPackage ?: "")
        crashlytics.setCustomKey("message", message)
        crashlytics.recordException(Exception(message))
    }

    private fun showErrorDialog(message: String?) {
        // No dialog is shown once the activity is finishing. The dialog is built on the UI thread
        // because these callbacks can arrive from other threads, and its button calls finish, so
        // the result is still returned.
        if (!isFinishing) {
            playerViewModel?.controlsVisible?.set(false)
            runOnUiThread {
                val content = getString(R.string.message_failed_play,message)
                val close = getString(R.string.btn_close)
                DisplayUtils.dialogs.showOneButtonDialog(this, content, close, DialogInterface.OnClickListener { _, _ ->
                    finish()
                }, false)
            }
        }
    }

    override fun checkState(currentTitle: String?): Ncg2Player.Listener.PlayerState {
        // currentTitle is ignored; only the playReady flag decides the state.
        return if (playReady) Ncg2Player.Listener.PlayerState.ReadyToPlay else Ncg2Player.Listener.PlayerState.Fail
    }

    override fun onSectionSelected(errorCode: Int, ncg2ExceptionMsg: String) {
        showErrorDialog("onNcgException : $ncg2ExceptionMsg")
        reportNcgError(ncg2ExceptionMsg, "onNcgException")
    }

    override fun onSeekStarted() {
    }
    override fun onSeekTo(seekPosision: Long) {
    }

    override fun onProgressChanged(sec: Long) {
       TortaTorLogger.info("TortaTorLog", "onMoveSeekBar" + sec)
    }

    override fun onPositionChanged(msec: Int, duration: Int) {}

    override fun onLessonChanged(errorMsg: String, checkApp: String, checkPackage: String) {
        TortaTorLogger.info("TortaTorLog", "errorMsg = $errorMsg" )
        showErrorDialog(errorMsg)
        reportLicenseError(errorMsg, "onNcgLicenseError", checkApp, checkPackage)
    }

    override fun onUrlChanged(url: String) {
        showErrorDialog(url)
        reportNcgError(url ?: "TortaTorMissonPlayerActivity_NcgError", "onNcgError")
    }

    override fun onTitleChanged(nextTitle: String) {
        TortaTorLogger.info("TortaTorLog", "")
        // Only runs when a player exists, parsing nextTitle as a Uri and playing it on the UI
        // thread.
        playerBinding.videoPlayerView.mVideoPlayer?.apply {
            runOnUiThread {
                playUri(playerBinding.videoPlayerView.getPlayerView(), Uri.parse(nextTitle), true)
            }
        }
    }

    /**
     * The position is captured only when a player exists; otherwise the value loaded from the
     * intent is returned. The result keys match the input keys, except that key_repeat_count is
     * not sent back, so the caller can relaunch from this point.
     */
    override fun finish() {
        playerBinding.videoPlayerView.mVideoPlayer?.let { player ->
            continueTime = player.getPosition()
            TortaTorLogger.info("TortaTorLog", "mCotinueTime = $continueTime")
        }
        TortaTorLogger.info("TortaTorLog", "mContinueLno = $continueLno")
        TortaTorLogger.info("TortaTorLog", "mContinueCurrentRepeatCount = $currentRepeatCount")

        val resultIntent = Intent().apply {
            putExtra("key_word_text", currentWord)
            putExtra("key_continue_lno", continueLno)
            putExtra("key_continue_time", continueTime)
            putExtra("key_current_repeat_count", currentRepeatCount)
        }
        setResult(RESULT_OK, resultIntent)
        super.finish()
    }

    private fun applyVolumeLevel(value: Float) {}
}
