/*
 * Wraps a single ExoPlayer instance shown in a PlayerView and turns its state changes, a
 * once-a-second timer and touch gestures into PlayerEventListener callbacks. load chooses the
 * path: NCG videos are handed to NcgVideoPlayer, and other URLs go through playUri, which builds
 * or reuses the player in initializePlayer, prepares a progressive media source, seeks to the
 * stored start position and attaches the gesture detector. For NCG videos, a self-rescheduling
 * tick on progressHandler starts when playback becomes ready, detects the last second, and drives
 * periodic position reports. The tick shares the endHandled flag with the state listener so
 * onStop2 fires once per end. Speed and seek increment are reloaded from PlayerPrefs on every
 * initialization, and PlayerGestureListener reaches back in through the ProgressListener
 * overrides, which controlsLocked redirects.
 */
package app.video.player

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import app.player.ContentListener
import app.player.PlayerEventListener
import app.player.ProgressListener
import app.player.ncg.NcgVideoPlayer
import app.player.util.Logger
import app.player.util.PlayerPrefs
import app.video.VideoData
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.telbemex.player.ui.PlayerGestureListener

class VideoPlayer(private val context: Context, private val eventListener: PlayerEventListener) : ProgressListener {
    /**
     * Shared by every player this class builds and by the HTTP data source factory in
     * createMediaSource.
     */
    private val dataSourceFactory: DefaultBandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    private var playerView: PlayerView? = null
    private var player: SimpleExoPlayer? = null

    /**
     * Taken from the video's continueTime in load, and applied by playUri after prepare.
     */
    private var startPositionMs = 0L

    /**
     * Overwritten from PlayerPrefs on each initializePlayer, so a value kept by release only lasts
     * until the next load reads prefs.
     */
    private var playbackSpeed: Float = 1f
    /**
     * Default of 5000 ms holds only until applySeekIncrement or setSeekIncrement runs; fastForward
     * and rewind read it.
     */
    private var seekIncrementMs: Int = 5000

    /**
     * Set in load for each video, true for NCG videos and false otherwise.
     */
    private var ncgVideo: Boolean = false
    /**
     * Guards against reporting the end twice, since both onTimerTick and the STATE_ENDED branch
     * can detect it; the READY branch clears it again.
     */
    private var endHandled: Boolean = false

    /**
     * Counts ticks since the last report or resetSecondCounter; onTimerTick reports and resets it
     * at 60.
     */
    private var secondCounter: Int = 0
    /**
     * Counts every tick and is never reset in this class; every fifth value triggers
     * onVideoSizeChanged.
     */
    private var tickCount: Int = 0

    /**
     * When true, seek and click gestures are redirected to onProgressStart2 and volume gestures
     * are ignored.
     */
    private var controlsLocked: Boolean = false

    /**
     * Handler() binds to the Looper of the constructing thread, so this class must be created on a
     * thread that has one, normally the main thread.
     */
    private val mainHandler = Handler()
    /**
     * Created on first scheduleTick or cancelTick; it holds only tick runnables, so cancelTick can
     * clear everything it contains.
     */
    private val progressHandler by lazy { Handler() }

    private var savedPosition: Long = 0
    private var savedWindowIndex: Int = 0

    /**
     * A single instance is kept in playerListener, so the same object can be added to a player and
     * removed from it later.
     */
    private fun createPlayerListener(): Player.EventListener = object : Player.EventListener {
        override fun onRepeatModeChanged(repeatMode: Int) {
            Logger.instance.error("VP_DEBUG", "onRepeatModeChanged = $repeatMode")
        }

        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
            Logger.instance.error("VP_TRACE", "onTimelineChanged")
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Logger.instance.error("VP_TRACE", "player state changed-$playbackState")
            Logger.instance.error("VP_DEBUG", "player state changed : $playWhenReady / $playbackState")

            if (playWhenReady) {
                when (playbackState) {
                    // STATE_READY
                    3 -> {
                        // With NCG content, the tick is cancelled before it is scheduled so that
                        // at most one tick chain runs after repeated READY events.
                        eventListener.onPause2()

                        if (ncgVideo) {
                            cancelTick()
                            scheduleTick()
                            endHandled = false
                        }
                    }

                    // STATE_ENDED
                    4 -> {
                        // An NCG end is reported only if the timer has not already reported it.
                        // Other videos report every STATE_ENDED.
                        if (ncgVideo) {
                            if (!endHandled) {
                                endHandled = true
                                cancelTick()

                                Logger.instance.error("VP_TRACE", "[VideoPlayer.kt] onPlayerStateChanged() : call onEndPlayer()")

                                Logger.instance.debug("VP_DEBUG", "call onEndPlayer by onPlayerStateChanged()")
                                eventListener.onStop2()
                            }
                        } else {
                            eventListener.onStop2()
                        }
                    }

                    // STATE_IDLE
                    1 -> {
                        cancelTick()
                        eventListener.onPlay()
                    }

                    else -> {

                    }
                }
            } else {
                when (playbackState) {
                    // STATE_READY
                    3 -> {
                        // In any paused READY or IDLE state, the tick stops and onPlay is
                        // reported. Other states, such as buffering, leave the timer running.
                        cancelTick()
                        eventListener.onPlay()
                    }
                    // STATE_IDLE
                    1 -> {
                        cancelTick()
                        eventListener.onPlay()
                    }
                    else -> {

                    }
                }
            }
        }

        override fun onSeekProcessed() {
            // Reports the position after the seek completes, so onProgressChanged sees where the
            // seek landed.
            val position = getPosition()

            Logger.instance.error("VP_TRACE", "onSeekProcessed")

            eventListener.onProgressChanged(position)
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            eventListener.onPlayerError(error)
        }
    }

    private var playerListener = createPlayerListener()

    fun getPlaybackSpeed(): Float {
        return playbackSpeed
    }

    fun getSeekIncrementMs(): Int {
        return seekIncrementMs
    }

    /**
     * Without a player, 0 is returned rather than an error.
     */
    fun getPosition(): Long {
        player?.let {
            return it.currentPosition
        }
        return 0
    }

    /**
     * Before the media length is known, ExoPlayer reports C.TIME_UNSET, not 0.
     */
    fun getDuration(): Long {
        player?.let {
            return it.duration
        }
        return 0
    }

    fun getTickCount(): Int {
        return tickCount
    }

    /**
     * Falls back to RESIZE_MODE_FIT when no view has been loaded yet.
     */
    fun getResizeMode(): Int {
        playerView?.let {
            return it.resizeMode
        }
        return AspectRatioFrameLayout.RESIZE_MODE_FIT
    }

    fun getSecondCounter(): Int {
        return secondCounter
    }

    /**
     * Returns null when no player exists, which lets callers tell that apart from paused. The
     * value is playWhenReady, so it is also true while buffering.
     */
    fun isPlaying(): Boolean? {
        player?.let {
            return it.playWhenReady
        }
        return null
    }

    /**
     * 플레이어를 영상소스에 설정
     */
    fun load(playerView: PlayerView, videoData: VideoData, token: String, ncgSdkListener: ContentListener, webServerListener: com.privofen.ncg2.Ncg2Player.Listener, startAutoPlay: Boolean) {
        // Kept so that later calls without a view argument, such as fastForward and setResizeMode,
        // can reach it.
        this.playerView = playerView

        startPositionMs = videoData.continueTime

        // The NCG branch does not call playUri or touch the tick. ncgVideo must be set before
        // playback starts, because the state listener reads it.
        if (videoData.isNcg) {
            ncgVideo = true

            NcgVideoPlayer.startPlayback(
                videoData.playbackUrl,
                token,
                videoData.lessonIdx,
                ncgSdkListener,
                webServerListener
            )
        } else {
            ncgVideo = false
            // Stops any tick left over from a previous NCG video, since ordinary videos never run
            // the timer.
            cancelTick()
            playUri(playerView, Uri.parse(videoData.playbackUrl), startAutoPlay)
        }
    }

    /**
     * 플레이어를 초기화한다.
     */
    private fun initializePlayer(playerView: PlayerView, playWhenReady: Boolean) {
        // The first call builds the player. Later calls reuse it until release sets player back to
        // null.
        if (player == null) {
            val renderersFactory = DefaultRenderersFactory(context)

            // The builder applies the current playbackSpeed, restores the window and position
            // saved by release (0 and 0 on the first build), and sets repeat mode from prefs. It
            // also marks the surface secure, which requires the view's videoSurfaceView to be a
            // SurfaceView or the cast throws.
            player = SimpleExoPlayer.Builder(
                context,
                renderersFactory
            )
                .setBandwidthMeter(dataSourceFactory)
                .build().apply {
                    addListener(playerListener)

                    setPlaybackParameters(PlaybackParameters(playbackSpeed, 1.0f))

                    setPlayWhenReady(playWhenReady)

                    seekTo(savedWindowIndex, savedPosition)

                    player = this
                    playerView.player = this
                    if (PlayerPrefs(context).isRepeatPlay()) {
                        // 전체 반복
                        playerView.player?.repeatMode = 1
                    } else {
                        // 반복 안 함
                        playerView.player?.repeatMode = 0
                    }

                    (playerView.videoSurfaceView as SurfaceView).setSecure(true)
                }
        } else {
            // Reusing the player re-adds the listener, because releasePlayer removed it without
            // discarding the instance.
            player?.run {
                addListener(playerListener)
                setPlayWhenReady(playWhenReady)
            }
        }

        // Both run on every initialization, so stored prefs override the speed and increment held
        // in fields. For example, a 1.5 speed kept by release becomes 1.0 if prefs hold 1.0.
        applySeekIncrement(playerView)
        loadPlaybackSpeed(playerView)
    }

    fun playUri(playerView: PlayerView, uri: Uri, startAutoPlay: Boolean = false) {
        // The isAutoPlay pref goes to initializePlayer, while startAutoPlay goes to prepare.
        initializePlayer(playerView, PlayerPrefs(context).isAutoPlay())
        // Passes startAutoPlay as both the reset-position and reset-state flags of ExoPlayer's
        // prepare.
        player?.prepare(createMediaSource(uri), startAutoPlay, startAutoPlay)
        playerView.hideController()
        // A no-op click listener consumes taps on the overlay, so touches reach only the gesture
        // detector set below.
        playerView.overlayFrameLayout?.setOnClickListener {
            // 아무 액션을 하지 않는다.
        }
        // Re-attached on every playUri so the overlay always uses the current gestureDetector.
        attachGestureListener(playerView)
        // Runs after prepare, so it overrides the position restored in initializePlayer. For
        // example, a continueTime of 120000 starts playback at 2:00.
        player?.seekTo(startPositionMs)
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun play() {
        player?.playWhenReady = true
    }

    fun release() {
        // The values captured here are what initializePlayer passes to seekTo() and PlaybackParameters() when it builds
        // a player.
        player?.let { player ->
            savedPosition = player.currentPosition
            savedWindowIndex = player.currentWindowIndex

            player.playWhenReady

            // Saved so that the next build in initializePlayer starts at this speed before prefs
            // are read again.
            playbackSpeed = player.playbackParameters.speed

            player.playWhenReady = false
            // The listener is removed before release so that no state callbacks for the released
            // player reach eventListener.
            player.removeListener(playerListener)

            adOverlay?.setPlayer(null)

            player.release()
        }
        // Setting player to null forces the next initializePlayer to build a new player.
        // getPosition and getDuration return 0 until then.
        player = null
    }

    fun reset() {
        player?.playWhenReady = false
        // Unlike release, the player stays alive and is only paused at the start.
        player?.seekTo(0)
    }

    fun setControlsLocked(controlsLocked: Boolean) {
        this.controlsLocked = controlsLocked
        // The lock state is forwarded through onLoadingChanged.
        eventListener.onLoadingChanged(controlsLocked)
    }

    fun fastForward() {
        // No upper clamp is applied here. The sum is passed straight to seekTo, for example 58000
        // + 5000 gives 63000.
        val position = getPosition() + seekIncrementMs
        player?.seekTo(position)
        playerView?.hideController()
    }

    fun rewind() {
        // Near the start this goes negative, e.g. 3000 - 5000 = -2000, and is clamped to 0.
        val position = getPosition() - seekIncrementMs
        player?.seekTo(maxOf(0L, position))
        playerView?.hideController()
    }

    fun setResizeMode(resizeMode: Int) {
        playerView?.resizeMode = resizeMode
    }

    fun resetSecondCounter() {
        secondCounter = 0
    }

    fun setPlaybackSpeed(playbackSpeed: Float) {
        // The value is used as given for both, e.g. 1.25 stays 1.25.
        this.playbackSpeed = playbackSpeed
        player?.setPlaybackParameters(PlaybackParameters(playbackSpeed, 1.0f))
    }

    fun savePlaybackSpeed(playerView: PlayerView, playbackSpeed: Float) {
        // The speed is persisted first, so the next initializePlayer reads the same value that is
        // applied now.
        PlayerPrefs(playerView.context).playbackSpeed = playbackSpeed
        setPlaybackSpeed(playbackSpeed)
    }

    fun setSeekIncrement(playerView: PlayerView, seekIncrementMs: Int) {
        // Persists the increment and applies it to this class and to both PlayerView controller
        // buttons, mirroring what applySeekIncrement reads back.
        PlayerPrefs(playerView.context).skipInterval = seekIncrementMs
        this.seekIncrementMs = seekIncrementMs
        playerView.setRewindIncrementMs(seekIncrementMs)
        playerView.setFastForwardIncrementMs(seekIncrementMs)
    }

    fun setUseController(useController: Boolean) {
        playerView?.setUseController(useController)
    }

    fun updateGestureListener(playerView: PlayerView, gestureMode: Int) {
        // Builds a new listener and detector and attaches them, so a gesture mode change takes
        // effect on the overlay immediately.
        gestureListener = PlayerGestureListener(context, this)
        gestureListener.setScrollDivisor(gestureMode)
        gestureDetector = GestureDetector(context, gestureListener)
        attachGestureListener(playerView)
    }

    fun releasePlayer() {
        player?.let {
            it.playWhenReady
            it.playWhenReady = false
            // stop(true) resets the player but keeps the instance, so a later initializePlayer
            // reuses it and adds the listener again.
            it.stop(true)
            it.removeListener(playerListener)
        }

        NcgVideoPlayer.release()
    }

    /**
     * Refreshes the cached volume at the start and end of each touch, then passes the event to the
     * gesture detector and returns its result as the consumed flag.
     */
    private class PlayerTouchListener(private val callback: GestureDetector, private val player: VideoPlayer, playerView: PlayerView) : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Captures the system volume at touch-down, so adjustVolume applies the drag
                    // as an offset from the current level, even after a hardware key change.
                    player.refreshVolume()
                }
                MotionEvent.ACTION_UP -> {
                    player.refreshVolume()
                }
            }

            return callback.onTouchEvent(event)
        }
    }

    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Read once at construction; adjustVolume clamps to this ceiling.
     */
    private val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    private var currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    private lateinit var gestureListener: PlayerGestureListener
    private var gestureDetector: GestureDetector

    /**
     * Runs after audioManager and the volume fields are initialized, because Kotlin runs
     * initializers in declaration order. The listener receives this object before construction
     * finishes.
     */
    init {
        gestureListener = PlayerGestureListener(context, this)
        gestureDetector =
            GestureDetector(context, gestureListener)
    }

    private var adOverlay: PlayerNotificationManager? = null

    private fun applySeekIncrement(playerView: PlayerView) {
        // Reads back the value that setSeekIncrement stores, so the field and both controller
        // buttons stay in sync with prefs.
        val seekIncrementMs = PlayerPrefs(playerView.context).skipInterval
        this.seekIncrementMs = seekIncrementMs
        playerView.setRewindIncrementMs(seekIncrementMs)
        playerView.setFastForwardIncrementMs(seekIncrementMs)
    }

    private fun loadPlaybackSpeed(playerView: PlayerView) {
        playbackSpeed = PlayerPrefs(playerView.context).playbackSpeed
        // Goes through setPlaybackSpeed, so an existing player gets the new parameters
        // immediately.
        setPlaybackSpeed(playbackSpeed)
    }

    private fun createMediaSource(uri: Uri): MediaSource {
        // The user agent is built from the app's player_agent_name string resource.
        val userAgent = Util.getUserAgent(context, context.getString(R.string.player_agent_name))

        // 스트리밍 소스의 경우
        val dataSourceFactory: DataSource.Factory = if (isHttpUri(uri)) {
            // HTTP and HTTPS sources share the class's bandwidth meter, so downloads feed its
            // bandwidth estimate.
            DefaultHttpDataSourceFactory(userAgent, this.dataSourceFactory)
        } else {
            // Non-HTTP URIs, such as file or content URIs, go through DefaultDataSourceFactory.
            DefaultDataSourceFactory(context, userAgent)
        }

        // Every URI is treated as one progressive file, so adaptive manifests are not parsed here.
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }

    private fun isHttpUri(uri: Uri): Boolean {
        // A prefix check matches both "http" and "https". A URI with no scheme counts as non-HTTP.
        return uri.scheme?.startsWith("http") ?: false
    }

    private fun attachGestureListener(playerView: PlayerView) {
        val callback = gestureDetector
        playerView.overlayFrameLayout?.setOnTouchListener(
            PlayerTouchListener(
                callback,
                this,
                playerView
            )
        )
    }

    // 타이머를 이용해서 재생시간을 구해야하는 경우 사용
    private fun onTimerTick() {
        // When no player exists, the end check is skipped but the counters still advance and the
        // tick reschedules.
        with(player) {
            if (this != null) {
                var currentPosition = this.currentPosition
                // Adds one second of lookahead, so the end is caught on the last tick. For
                // example, with a duration of 60000, a position of 59200 gives 60200, which
                // reaches the end. Positions up to 1000 give 0.
                var remaining = if (currentPosition > 1000) currentPosition + 1000 else 0L

                if (remaining >= this.duration) {
                    // Posted to the main handler, and endHandled is checked again inside, because
                    // the STATE_ENDED branch may report the end first.
                    mainHandler.post {
                        if (!endHandled) {
                            Logger.instance.error("VP_DEBUG", "repeatmode = ${player?.repeatMode}")
                            // With repeat mode 0 the end is reported; otherwise seekTo(0) is called.
                            if (player != null && player?.repeatMode == 0) {
                                endHandled = true
                                cancelTick()

                                Logger.instance.error("VP_TRACE", "[VideoPlayer.kt] startTimer() : call onEndPlayer()")
                                Logger.instance.debug("VP_DEBUG", "call onEndPlayer by startTimer()")
                                eventListener.onStop2()
                            } else {
                                player?.seekTo(0)
                            }
                        }
                    }

                    // Returning here skips scheduleTick, ending the chain. It restarts only when
                    // the READY branch of the listener schedules again.
                    return
                }
            }

            // Fires once per 60 ticks, roughly once a minute, with the count and the position in
            // whole seconds. For example, 125400 ms is reported as 125.
            if (secondCounter > 0 && secondCounter == 60) {
                val secondPosition = getPosition() / 1000
                eventListener.onPositionChanged(secondCounter, secondPosition.toInt())
                secondCounter = 0
            }

            // Fires on ticks 0, 5, 10 and so on, so the first tick reports at once. Each report
            // passes tickCount and the whole-second position.
            if (tickCount % 5 == 0) {
                val secondPosition = getPosition() / 1000
                eventListener.onVideoSizeChanged(tickCount, secondPosition.toInt())
            }

            // Counters advance only on ticks that do not hit the end, so an end tick changes
            // neither count.
            tickCount++
            secondCounter++

            scheduleTick()
        }
    }

    private fun scheduleTick() {
        // Each tick schedules the next one a second later, forming a chain that runs until
        // cancelTick or the end check.
        progressHandler.postDelayed(CallbackRunnable { onTimerTick() }, 1000)
    }

    private fun cancelTick() {
        // A null token removes every pending callback and message on progressHandler, so no tick
        // survives.
        progressHandler.removeCallbacksAndMessages(null)
    }

    private fun clickPlayerView() {
        playerView?.let {
            // Clicks only when both the view and the player exist.
            if (player != null) {
                it.performClick()
            }
        }
    }

    private fun refreshVolume() {
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * 움직인 비율에 해당하는 볼륨 설정
     */
    private fun adjustVolume(percent: Float) {
        // The drag fraction is scaled to volume steps and added to the level captured at
        // touch-down, then clamped to 0 through maxVolume. For example, with a maximum of 15 and a
        // current level of 10, 0.2 gives 13, 0.5 gives 17, which becomes 15, and -1.0 gives -5,
        // which becomes 0.
        val changeVolume = currentVolume + (maxVolume * percent).toInt()

        var targetVolume = if (changeVolume <= maxVolume) {
            changeVolume
        } else {
            maxVolume
        }

        targetVolume = if (targetVolume < 0) {
            0
        } else {
            targetVolume
        }

        // Flag 0 changes the volume without showing the system volume UI. The result is then
        // reported through onRepeatModeChanged.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0)

        eventListener.onRepeatModeChanged(targetVolume)
    }

    override fun onProgressStart() {
        if (controlsLocked) {
            // While locked, a tap is reported instead of clicking the player view.
            eventListener.onProgressStart2()
        } else {
            clickPlayerView()
        }
    }

    override fun onProgressPaused(backward: Boolean) {
        // While locked, the same onProgressStart2 callback replaces the seek. Otherwise, backward
        // rewinds and forward fast-forwards by seekIncrementMs.
        if (controlsLocked) {
            eventListener.onProgressStart2()
        } else {
            if (backward) {
                rewind()
            } else {
                fastForward()
            }
        }
    }

    override fun onSpeedChanged(percent: Float, screenWidth: Int) {
        // While locked, the gesture is ignored. Unlocked, a screenWidth of exactly 1 also skips
        // the volume change.
        if (controlsLocked) {
        } else {
            if (screenWidth != 1) {
                adjustVolume(percent)
            }
        }
    }
}
