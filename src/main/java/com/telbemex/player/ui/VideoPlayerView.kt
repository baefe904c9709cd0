/*
 * A FrameLayout that wraps an ExoPlayer PlayerView, a top-bar container and repeat and fullscreen
 * toggles, and drives a VideoPlayer through them. setup must run first. It releases any earlier
 * VideoPlayer, creates a new one, reads the lock and repeat preferences, builds one of three
 * controller and top-bar layouts, and then loads the video. UI state is written into the
 * PlayerViewModel's observable fields, and user actions are reported outward through the
 * PlayerEventListener. In the full lecture layout, controller seeks and play/pause go through a
 * network check that can show dialogs instead of acting, and delayed runnables auto-hide the top
 * bar and the overlay.
 */
package com.telbemex.player.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.video.player.R
import app.video.player.VideoPlayer
import app.video.player.databinding.DefaultTopBarBinding
import app.video.player.databinding.ViewLectureTopBarBinding
import app.video.player.databinding.ViewVideoPlayerBinding
import app.player.ContentListener
import app.player.PlayerEventListener
import app.video.VideoData
import app.player.util.DisplayUtils
import app.player.util.Logger
import com.telbemex.siwonlectureroom.util.AppConfig
import app.player.util.PlayerPrefs
import player.viewmodel.PlayerViewModel

import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.privofen.ncg2.Ncg2Player

/**
 * JvmOverloads generates the one-, two- and three-argument constructors Android uses when it
 * creates the view from code or from XML.
 */
class VideoPlayerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    // The layout is inflated with attachToRoot set to true, so it becomes a child of this
    // FrameLayout during construction. flTopBar, videoView and the toggles therefore exist before
    // setup is called.
    private var binding: ViewVideoPlayerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_video_player, this, true)
    // Only initTopBarView assigns this; the card layouts inflate their bar into a local variable.
    // While it is null, the lock icon, minimize, note toggles and toggleTopBar all do nothing.
    private var topBarBinding: ViewLectureTopBarBinding? = null

    private var playerViewModel: PlayerViewModel? = null
    private var playerListener: PlayerEventListener? = null
    // Replaced on every setup call, after the previous instance is released.
    var mVideoPlayer: VideoPlayer? = null
        get() = field

    fun getPlayerView(): PlayerView {
        return binding.videoView
    }
    // A single stored instance, so removeCallbacks can cancel a hide that is already posted.
    private val hideTopBarRunnable = Runnable { hideTopBar() }
    // Mirrored into PlayerPrefs when the lock icon is clicked, and read back from there in setup.
    private var controllerLocked: Boolean = false
    // The repeat-play toggle state, mirrored into the view model's loading field.
    private var autoPlay: Boolean = false
    // Mirrored into the view model's buffering field by the fullscreen toggle and by
    // setFullscreenData.
    private var fullscreen: Boolean = false
    private var showNote: Boolean = false
    // Set by setStopToException, and consumed by the next play/pause request that passes the
    // network check.
    private var stopToException : Boolean = false

    // True after the controller last asked to pause and false after it asked to play; only the
    // normal branch of dispatchSetPlayWhenReady updates it.
    var userPauseCheck: Boolean = false
        private set

    init {
        binding.root

        // Starts the network-state tracking that checkNetworkAndConfirm reads.
        AppConfig.networkState.register(context)
    }

    // mVideoPlayer is created before setControllerLock, which writes its controlsLocked. The view
    // is initialised, and binds the view model, before mVideoPlayer.load gets the PlayerView. The
    // "tortator" layout is reachable only when isCardView is true.
    fun setup(activity: Activity, viewModel: PlayerViewModel?, videoData: VideoData, token: String = "",
              playerListener: PlayerEventListener, ncgSdkListener: ContentListener, ncg2WebServerListener: Ncg2Player.Listener,
              is_sw_abr: Boolean = false, isCardView: Boolean = false) {
        playerViewModel = viewModel
        mVideoPlayer?.release()
        mVideoPlayer = VideoPlayer(activity, playerListener)
        this.playerListener = playerListener
        // The saved lock and repeat-play flags are loaded before the layout is built, so the top
        // bar and controller start in the stored state.
        controllerLocked = PlayerPrefs(activity).isLocked()
        autoPlay = PlayerPrefs(activity).isRepeatPlay()
        setControllerLock(controllerLocked)
        playerViewModel?.loading?.set(autoPlay)

        // Card views pick between the "tortator" and default compact layouts by playerType.
        // Otherwise the full lecture layout is used, with its network-gated dispatcher and lecture
        // top bar.
        if(isCardView) {
            when (videoData.playerType) {
                "tortator" -> {
                    Logger.instance.error("PLAYER_DEV", "[VideoPlayerView.kt] tortator default")
                    initTortaTorView(videoData)
                }
                else -> initDefaultView(videoData)
            }
        } else {
            initView(videoData, activity)
        }



        mVideoPlayer?.load(binding.videoView, videoData, token, ncgSdkListener, ncg2WebServerListener, is_sw_abr)
    }

    // Cancels any pending hide before posting a new one, so each call restarts the 5000 ms timer.
    // If the view is not shown, nothing is posted and the bar stays until hideTopBar or
    // toggleTopBar runs.
    private fun scheduleTopBarHide() {
        binding.flTopBar.removeCallbacks(hideTopBarRunnable)
        if (isShown) {
            binding.flTopBar.postDelayed(hideTopBarRunnable, 5000)
        }
    }

    // The lock icon's selected state doubles as the "bar shown" flag that toggleTopBar reads.
    private fun showTopBar() {
        binding.flTopBar.visibility = View.VISIBLE
        topBarBinding?.ivScreenLock?.isSelected = true
        scheduleTopBarHide()
    }

    private fun hideTopBar() {
        if (binding.flTopBar.visibility == View.VISIBLE) {
            binding.flTopBar.visibility = View.GONE
        }
        topBarBinding?.ivScreenLock?.isSelected = false

        // Cancels a pending hide so it cannot fire after the bar has already been hidden.
        binding.flTopBar.removeCallbacks(hideTopBarRunnable)
    }

    private val hideControlsRunnable = Runnable { hideControls() }
    // Also removes its own callback, in case it is called while a post is still pending.
    private fun hideControls() {
        playerViewModel?.error?.set(false)
        binding.controlsContainer.removeCallbacks(hideControlsRunnable)
    }
    // updateRepeat sets the error flag and schedules this. The flag is cleared 1000 ms after
    // the last change, and each new change pushes that back.
    private fun scheduleControlsHide() {
        binding.controlsContainer.removeCallbacks(hideControlsRunnable)
        // When the view is not shown, no hide is posted, so the error flag stays true until a
        // later updateRepeat runs while the view is shown.
        if (isShown) {
            binding.controlsContainer.postDelayed(hideControlsRunnable, 1000)
        }
    }

    fun isShowNote() : Boolean {
        return showNote
    }

    // Only the local flags are changed here. setControllerLock is not called, so the PlayerView's
    // useController and the player's locked state keep their previous values. showNote and
    // autoPlay are also left as they were.
    fun reset() {
        binding.videoView.hideController()
        binding.flTopBar.removeAllViews()
        binding.ivToggleRepeatplay.visibility = View.GONE
        binding.ivToggleFullscreen.visibility = View.GONE
        binding.flTopBar.visibility = View.GONE
        controllerLocked = false
        fullscreen = false
    }

    // Locked: the bar gets an opaque background, the controller is hidden and disabled, and the
    // bar is shown, hiding itself after 5000 ms. Unlocked: the bar background becomes transparent,
    // any pending hide is cancelled, and the controller is enabled and shown. Before setup,
    // mVideoPlayer is null and only the view changes.
    private fun setControllerLock(locked: Boolean) {
        mVideoPlayer?.setControlsLocked(locked)

        if (locked) {
            binding.flTopBar.setBackgroundResource(R.color.color_player_control_bg)
            binding.videoView.hideController()
            binding.videoView.useController = false
            showTopBar()
        } else {
            binding.flTopBar.setBackgroundResource(android.R.color.transparent)
            binding.flTopBar.removeCallbacks(hideTopBarRunnable)
            binding.videoView.useController = true
            topBarBinding?.ivScreenLock?.isSelected = false
            binding.videoView.showController()
        }
    }

    // Inflates the lecture top bar, keeps its binding in topBarBinding, wires its buttons and
    // replaces whatever flTopBar held before.
    fun initTopBarView(layoutInflater: LayoutInflater, videoData: VideoData, activity: Activity) {
        topBarBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_lecture_top_bar, null, false)


        topBarBinding?.let {
            // In multi-window mode on API 24+, the bar is compacted. Minimize is shown, the course
            // name and lock icon are hidden, and the 13 dp lesson name is re-anchored beside
            // minimize and vertically centred on ivEtc.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode) {
                it.ivMinimize.visibility = View.VISIBLE
                (it.ivMinimize.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topToTop = it.ivEtc.id
                    bottomToBottom = it.ivEtc.id
                }
                it.tvCourseName.visibility = GONE
                it.tvLessonName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                (it.tvLessonName.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topToTop = it.ivEtc.id
                    bottomToBottom = it.ivEtc.id
                    startToEnd = it.ivMinimize.id
                    // Clears the parent-start anchor so the lesson name is placed only after
                    // ivMinimize.
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    marginStart = 0
                    endToStart = it.tvFreeTag.id
                }

                (it.tvFreeTag.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    baselineToBaseline = it.tvLessonName.id
                    startToEnd = it.tvLessonName.id
                }
                it.ivScreenLock.visibility = View.GONE
            }

            it.tvCourseName.text = videoData.title
            // The detail is parsed as HTML and flattened to plain text. FROM_HTML_MODE_LEGACY is
            // used on API 24+, and the single-argument form below that.
            it.tvLessonName.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(videoData.detail, Html.FROM_HTML_MODE_LEGACY).toString()
            else
                Html.fromHtml(videoData.detail).toString()
            // A TextView must be selected for a marquee ellipsize, if the layout sets one, to
            // scroll.
            it.tvLessonName.isSelected = true

            it.ivScreenLock.isSelected = controllerLocked
            // INVISIBLE keeps ivEtc's space, so the bar layout does not shift while the controls
            // are locked.
            if (controllerLocked) it.ivEtc.visibility = View.INVISIBLE
            // Flips the lock, applies it and saves it to PlayerPrefs. The click is ignored while
            // playerViewModel is null.
            it.ivScreenLock.setOnClickListener { _ ->
                if (playerViewModel != null) {
                    controllerLocked = !controllerLocked
                    setControllerLock(controllerLocked)
                    PlayerPrefs(context).setLocked(controllerLocked)
                    if (controllerLocked) {
                        it.ivEtc.visibility = View.INVISIBLE
                    } else {
                        it.ivEtc.visibility = View.VISIBLE
                    }
                }
            }

            // Below API 24 this always reports onSeekStarted and turns off the player's
            // controller. On API 24+ it is refused with a toast in multi-window mode.
            it.ivMinimize.setOnClickListener {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    playerListener?.onSeekStarted()
                    mVideoPlayer?.setUseController(false)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (activity.isInMultiWindowMode) {
                        Toast.makeText(activity, R.string.multiwinodw_mode_play_off, Toast.LENGTH_SHORT).show()
                    } else {
                        playerListener?.onSeekStarted()
                        mVideoPlayer?.setUseController(false)
                    }
                }
            }

            it.ivEtc.setOnClickListener { view ->
                playerListener?.onItemClicked(view, videoData)
            }

            // Initial note-switch look: "on" with the gray line background, "off" with the other
            // drawable. The tap handler below repaints it the same way.
            if (showNote) {
                it.llShowNoteOnOff.setBackgroundResource(R.drawable.btn_line_gray)
                it.tvOnOff.text = it.getRoot().context.getString(R.string.on)
            } else {
                it.llShowNoteOnOff.setBackgroundResource(R.drawable.btn_line_while)
                it.tvOnOff.text = it.getRoot().context.getString(R.string.off)
            }
            it.tvShowNote.isSelected = showNote
            it.tvOnOff.isSelected = showNote

            // Each tap flips showNote, repaints the switch and reports the new value through
            // onPlayingChanged.
            it.llShowNoteOnOff.setOnClickListener { view ->
                showNote = !showNote
                if (showNote) {
                    it.llShowNoteOnOff.setBackgroundResource(R.drawable.btn_line_gray)
                    it.tvOnOff.text = it.getRoot().context.getString(R.string.on)
                } else {
                    it.llShowNoteOnOff.setBackgroundResource(R.drawable.btn_line_while)
                    it.tvOnOff.text = it.getRoot().context.getString(R.string.off)
                }
                it.tvShowNote.isSelected = showNote
                it.tvOnOff.isSelected = showNote
                playerListener?.onPlayingChanged(showNote)
            }

            // Free lessons show the tag. On the page tagged "free_lecture_page" they also hide the
            // note switch, so setCurrentTag must be called before setup. Paid lessons always show
            // the switch.
            if (videoData.isFree) {
                it.tvFreeTag.visibility = View.VISIBLE
                if (currentTag == "free_lecture_page") {
                    it.llShowNoteOnOff.visibility = View.GONE
                }
            } else {
                it.tvFreeTag.visibility = View.GONE
                it.llShowNoteOnOff.visibility = View.VISIBLE
            }

            binding.flTopBar.removeAllViews()
            binding.flTopBar.addView(it.root)
        }
    }

    // Compared only inside initTopBarView, so a change takes effect on the next setup.
    private var currentTag : String = ""

    fun setCurrentTag(currentTag: String) {
        this.currentTag = currentTag
    }

    // Compact card layout: the view model and click handler are bound, view_empty is hidden in the
    // controller, the top bar follows the controller's visibility, and the default top bar is
    // filled in. No ControlDispatcher is installed on this path.
    private fun initDefaultView(videoData: VideoData) {
        Logger.instance.error("PLAYER_DEV", "initDefaultView")

        binding.viewModel = playerViewModel
        binding.handler = this

        binding.videoView.findViewById<View>(R.id.view_video_control).findViewById<View>(R.id.view_empty).apply {
            visibility = View.GONE
        }

        // Keeps the top bar visible exactly while the controller is visible.
        binding.videoView.setControllerVisibilityListener(PlayerControlView.VisibilityListener { visibility ->
            if (visibility == View.VISIBLE) {
                binding.flTopBar.visibility = View.VISIBLE
            } else {
                binding.flTopBar.visibility = View.GONE
            }
        })

        val inflater = LayoutInflater.from(context)
        // The bar binding stays local to inflateTopBar, so topBarBinding is not updated on this
        // path.
        inflateTopBar(inflater, videoData)
    }

    // The "tortator" card layout restyles the controller's views in place. It removes their
    // background, recolours the progress bar, rearranges the time views, fills in the lesson
    // counters, and makes three controls show a toast.
    private fun initTortaTorView(videoData: VideoData) {
        Logger.instance.error("TortaTorLog", "initTortaTorView")

        binding.viewModel = playerViewModel
        binding.handler = this

        binding.videoView.findViewById<View>(R.id.view_video_control).apply {
            this.findViewById<ConstraintLayout>(R.id.cl_player_background).apply {
                background = null
            }
            this.findViewById<DefaultTimeBar>(R.id.exo_progress).apply {
                setPlayedColor(ContextCompat.getColor(context, R.color.color_played_time_bar_tortator))
                // 0 as a colour int is fully transparent ARGB, which hides the scrubber thumb.
                setScrubberColor(0)
            }

            // Each block clones the current constraints before connecting, so later edits build on
            // the ones already applied. The progress bar sits dp_10 above the bottom and ends
            // dp_50 before view_empty.
            val constraintSet = ConstraintSet()

            constraintSet.clone(this.findViewById<ConstraintLayout>(R.id.cl_player_background))


            constraintSet.connect(R.id.exo_progress, ConstraintSet.BOTTOM, R.id.cl_player_background, ConstraintSet.BOTTOM, resources.getDimensionPixelSize(R.dimen.dp_10))
            constraintSet.connect(R.id.exo_progress, ConstraintSet.END, R.id.view_empty, ConstraintSet.START, resources.getDimensionPixelSize(R.dimen.dp_50))
            constraintSet.applyTo(this.findViewById<ConstraintLayout>(R.id.cl_player_background))


            constraintSet.clone(this.findViewById<ConstraintLayout>(R.id.cl_player_background))
            // The position and duration texts sit dp_30 above the progress bar. Duration also ends
            // dp_50 before view_empty.
            constraintSet.connect(R.id.exo_position, ConstraintSet.BOTTOM, R.id.exo_progress, ConstraintSet.TOP, resources.getDimensionPixelSize(R.dimen.dp_30))
            constraintSet.applyTo(this.findViewById<ConstraintLayout>(R.id.cl_player_background))

            constraintSet.clone(this.findViewById<ConstraintLayout>(R.id.cl_player_background))
            constraintSet.connect(R.id.exo_duration, ConstraintSet.BOTTOM, R.id.exo_progress, ConstraintSet.TOP, resources.getDimensionPixelSize(R.dimen.dp_30))
            constraintSet.connect(R.id.exo_duration, ConstraintSet.END, R.id.view_empty, ConstraintSet.START, resources.getDimensionPixelSize(R.dimen.dp_50))
            constraintSet.applyTo(this.findViewById<ConstraintLayout>(R.id.cl_player_background))


            this.findViewById<View>(R.id.view_tortator).apply {
                visibility = View.VISIBLE
            }

            this.findViewById<View>(R.id.view_empty).apply {
                layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_50)
            }

            // lessonIdx and lno are shown exactly as given, as the current and total labels.
            this.findViewById<TextView>(R.id.view_tortator_play_current).apply {
                text = videoData.lessonIdx
            }

            this.findViewById<TextView>(R.id.view_tortator_play_total).apply {
                text = videoData.lno
            }

            // Clicking rew, ffwd or control only shows the same toast.
            this.findViewById<TextView>(R.id.view_tortator_rew).apply {
                setOnClickListener {
                    Toast.makeText(this@VideoPlayerView.context, R.string.message_controller_tortator_block,
                        Toast.LENGTH_SHORT).show()
                }
            }

            this.findViewById<TextView>(R.id.view_tortator_ffwd).apply {
                setOnClickListener {
                    Toast.makeText(this@VideoPlayerView.context, R.string.message_controller_tortator_block,
                        Toast.LENGTH_SHORT).show()
                }
            }

            this.findViewById<TextView>(R.id.view_tortator_control).apply {
                setOnClickListener {
                    Toast.makeText(this@VideoPlayerView.context, R.string.message_controller_tortator_block,
                        Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.videoView.setControllerVisibilityListener(PlayerControlView.VisibilityListener { visibility ->
            if (visibility == View.VISIBLE) {
                binding.flTopBar.visibility = View.VISIBLE
            } else {
                binding.flTopBar.visibility = View.GONE
            }
        })


        val inflater = LayoutInflater.from(context)
        // Like inflateTopBar, this leaves topBarBinding untouched.
        inflateDefaultTopBar(inflater, videoData)
    }

    // Full lecture layout: view_empty is shown, and the repeat and fullscreen toggles appear and
    // disappear with the controller. Controller actions go through the dispatcher below, and the
    // lecture top bar is built last.
    private fun initView(videoData: VideoData, activity: Activity) {
        Logger.instance.error("PLAYER_DEV", "initView")
        Logger.instance.error("player_trace", "initView : $videoData")

        binding.viewModel = playerViewModel
        binding.handler = this

        binding.videoView.findViewById<View>(R.id.view_video_control).findViewById<View>(R.id.view_empty).apply {
            visibility = View.VISIBLE
        }

        binding.videoView.setControllerVisibilityListener(PlayerControlView.VisibilityListener { visibility ->
            if (visibility == View.VISIBLE) {
                binding.flTopBar.visibility = View.VISIBLE
                binding.ivToggleRepeatplay.visibility = View.VISIBLE
                binding.ivToggleFullscreen.visibility = View.VISIBLE
            } else {
                binding.flTopBar.visibility = View.GONE
                binding.ivToggleRepeatplay.visibility = View.GONE
                binding.ivToggleFullscreen.visibility = View.GONE
            }
        })

        // Repeat and shuffle pass straight through, while seek and play/pause are gated by
        // checkNetworkAndConfirm. Every method returns true, so a request blocked by the check
        // still counts as handled.
        binding.videoView.setControlDispatcher(object : ControlDispatcher {
            override fun dispatchSetRepeatMode(player: Player, repeatMode: Int): Boolean {
                player.repeatMode = repeatMode
                return true
            }

            override fun dispatchSeekTo(player: Player, windowIndex: Int, positionMs: Long): Boolean {
                // A blocked seek is dropped, not queued. The confirm dialog does not retry it.
                if (checkNetworkAndConfirm()) {
                    player.seekTo(windowIndex, positionMs)
                }
                return true
            }

            override fun dispatchSetShuffleModeEnabled(player: Player, shuffleModeEnabled: Boolean): Boolean {
                player.setShuffleModeEnabled(shuffleModeEnabled)
                return true
            }

            // Play/pause requests only go through after the network check
            override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
                if (checkNetworkAndConfirm()) {
                    // After setStopToException(true), the next allowed request leaves the player
                    // alone. It reports the current position through onSeekTo and clears the flag,
                    // so this happens once.
                    if (stopToException) {
                        playerListener?.onSeekTo(mVideoPlayer?.getPosition()!!)
                        stopToException = false
                    } else {
                        // An idle player also gets onSeekTo with the current position instead of a
                        // state change. Otherwise the request is applied: for example, a pause
                        // sets playWhenReady false, so userPauseCheck becomes true.
                        if (player.getPlaybackState() == Player.STATE_IDLE) {
                            playerListener?.onSeekTo(mVideoPlayer?.getPosition()!!)
                        } else {
                            Logger.instance.error("player_trace", "dispatchSetPlayWhenReady = $playWhenReady")
                            player.setPlayWhenReady(playWhenReady)
                            userPauseCheck = !playWhenReady
                        }
                    }
                }
                return true
            }
        })

        val inflater = LayoutInflater.from(context)
        initTopBarView(inflater, videoData, activity)
    }


    // Returns true only when the action may proceed: on Wi-Fi, or on another connection once
    // mobile data has been allowed in PlayerPrefs. With no connection, or with mobile data not yet
    // allowed, it shows a dialog and returns false.
    private fun checkNetworkAndConfirm(): Boolean {
        if (AppConfig.NetworkState.currentType() == AppConfig.NetworkType.NONE) {
            DisplayUtils.dialogs.showOneButtonDialog(context,
                context.getString(R.string.message_failed_network),
                context.getString(R.string.btn_close), DismissDialogListener, false)
            return false
        } else if (AppConfig.networkState.isWifi) {
            return true
        } else {
            val playerPrefs = PlayerPrefs(context)
            // Once the flag has been stored, later checks on mobile data return true without
            // prompting.
            if (playerPrefs.isDataNetworkEnabled()) {
                return true
            } else {
                // The positive button stores the data permission and calls setPlayWhenReady(true) on the attached
                // player. The seek or toggle that triggered the prompt is not retried.
                DisplayUtils.dialogs.showTwoButtonDialog(context,
                    context.getString(R.string.lte_3g_netwok_info_popup_msg),
                    context.getString(R.string.lte_3g_netwok_setting_msg),
                    { dialog, which ->
                        PlayerPrefs(context).setDataNetworkEnabled(true)
                        Toast.makeText(context,
                            R.string.lte_3g_netwok_info_msg, Toast.LENGTH_SHORT).show()
                        binding.videoView?.player?.setPlayWhenReady(true)
                    }, context.getString(R.string.btn_close), NoOpDialogListener, false)
                // The current request is refused even if the user then accepts in the dialog.
                return false
            }
        }
    }

    // Builds the default bar: title, a description flattened from HTML only when detail is
    // non-empty (otherwise the layout's text stays), and a close icon that calls
    // onRenderedFirstFrame. It then replaces flTopBar's contents.
    private fun inflateTopBar(inflater: LayoutInflater, videoData: VideoData) {
        val topBarBinding = DataBindingUtil.inflate<DefaultTopBarBinding>(inflater, R.layout.default_view_lecture_top_bar, null, false)

        topBarBinding.tvTitle.text = videoData.title
        if(videoData.detail.length > 0) {
            topBarBinding.tvDescription.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(videoData.detail, Html.FROM_HTML_MODE_LEGACY).toString()
            else
                Html.fromHtml(videoData.detail).toString()
        }

        topBarBinding.ivClose.setOnClickListener {
            playerListener?.onRenderedFirstFrame()
        }

        binding.flTopBar.removeAllViews()
        binding.flTopBar.addView(topBarBinding.root)
    }

    // Same body as inflateTopBar, but public. The "tortator" path uses this one.
    fun inflateDefaultTopBar(layoutInflater: LayoutInflater, videoData: VideoData) {
        val topBarBinding = DataBindingUtil.inflate<DefaultTopBarBinding>(layoutInflater, R.layout.default_view_lecture_top_bar, null, false)

        topBarBinding.tvTitle.text = videoData.title
        if(videoData.detail.length > 0) {
            topBarBinding.tvDescription.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(videoData.detail, Html.FROM_HTML_MODE_LEGACY).toString()
            else
                Html.fromHtml(videoData.detail).toString()
        }

        topBarBinding.ivClose.setOnClickListener {
            playerListener?.onRenderedFirstFrame()
        }

        binding.flTopBar.removeAllViews()
        binding.flTopBar.addView(topBarBinding.root)
    }


    // brightness 1 sets the volume icon: audio-off when value is exactly "0", audio otherwise.
    // brightness 2 sets the light-bulb icon, and any other value keeps the current icon. With a
    // view model, value goes to title, error is raised and the controller hides. For example,
    // updateRepeat("0", 1) shows audio-off, and error is cleared 1000 ms later.
    fun updateRepeat(value: String, brightness: Int ) {
        when(brightness) {
            1 -> {
                if(value.equals("0")) {
                    binding.ivVolume.setImageResource(R.drawable.ico_audio_off)
                } else {
                    binding.ivVolume.setImageResource(R.drawable.ico_audio)
                }
            }
            2 -> binding.ivVolume.setImageResource(R.drawable.ico_light_bulb)
        }
        playerViewModel?.let {
            it.title.set(value)
            it.error.set(true)
            binding.videoView.hideController()
        }

        scheduleControlsHide()
    }

    // Takes effect only after initTopBarView has set topBarBinding.
    fun setMinimizeVisible(visible: Boolean) {
        topBarBinding?.let {
            if (visible) {
                it.ivMinimize.visibility = View.VISIBLE
            } else {
                it.ivMinimize.visibility = View.GONE
            }
        }
    }

    // Uses the lock icon's selection as the shown state, since showTopBar and hideTopBar keep it
    // in step.
    fun toggleTopBar() {
        topBarBinding?.let {
            if (it.ivScreenLock.isSelected) {
                hideTopBar()
            } else {
                showTopBar()
            }
        }
    }

    fun setVisibleNoteSelect(visible: Boolean) {
        topBarBinding?.let {
            it.llShowNoteOnOff?.let {
                if (visible) {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

    // Receives clicks because the layout's handler variable is bound to this view. Previous and
    // next are deliberately ignored.
    override fun onClick(v: View?) {
        when (v) {
            binding.ivPrevious,
            binding.ivNext -> {
                // Do nothing.
            }
            binding.ivToggleFullscreen -> {
                // Flips fullscreen, mirrors it into buffering, turns the note off and reports
                // through onPlayWhenReadyChanged. All of this needs a view model. On API 24+ it is
                // refused in multi-window mode, and that check applies only when context is an
                // Activity.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    playerViewModel?.let {
                        fullscreen = !fullscreen
                        it.buffering.set(fullscreen)
                        resetNoteState()
                        playerListener?.onPlayWhenReadyChanged(fullscreen)
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (context is Activity && (context as Activity).isInMultiWindowMode) {
                        Toast.makeText(context, R.string.multiwinodw_mode_play_off, Toast.LENGTH_SHORT).show()
                    } else {
                        playerViewModel?.let {
                            fullscreen = !fullscreen
                            it.buffering.set(fullscreen)
                            resetNoteState()
                            playerListener?.onPlayWhenReadyChanged(fullscreen)
                        }
                    }
                }
            }
            // Refused with a toast while the auto-play preference is on. Otherwise it flips
            // autoPlay, mirrors it into loading and reports through onSeekEnabledChanged, without
            // saving it to PlayerPrefs.
            binding.ivToggleRepeatplay -> {
                if (PlayerPrefs(context).isAutoPlay()) {
                    Toast.makeText(context, context.getString(R.string.need_auto_play_off), Toast.LENGTH_SHORT).show()
                } else {
                    playerViewModel?.let {
                        autoPlay = !autoPlay
                        it.loading.set(autoPlay)
                        playerListener?.onSeekEnabledChanged(autoPlay)
                    }
                }
            }
        }
    }

    // Turns the note off and shows "off" text. It does not change the switch background or call
    // onPlayingChanged.
    fun resetNoteState(){
        showNote = false
        topBarBinding?.let {
            it.tvShowNote.isSelected = showNote
            it.tvOnOff.isSelected = showNote
            it.tvOnOff.text = it.getRoot().context.getString(R.string.off)
        }
    }
    // Syncs the flag from outside without notifying the listener. For example, after
    // setFullscreenData(true), the next toggle tap yields false and onPlayWhenReadyChanged(false).
    fun setFullscreenData(isFullscreen: Boolean) {
        fullscreen = isFullscreen
        playerViewModel?.let { it.buffering?.set(isFullscreen) }
    }
    // REPEAT_MODE_ONE replays the current item. Nothing happens while no player is attached, and
    // autoPlay and loading are left unchanged.
    fun setRepeatPlayer(isfRepeat: Boolean) {
        if(isfRepeat) {
            binding.videoView.player?.setRepeatMode(Player.REPEAT_MODE_ONE)
        } else {
            binding.videoView.player?.setRepeatMode(Player.REPEAT_MODE_OFF)
        }
    }

    // Read only by the full layout's dispatcher, on the next permitted play/pause request.
    fun setStopToException(playError: Boolean) {
        stopToException = playError
    }


}
