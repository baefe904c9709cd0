package app.player

import android.view.View
import app.video.VideoData
import com.google.android.exoplayer2.ExoPlaybackException

interface PlayerEventListener {
    fun onPlay()
    fun onPause2()
    fun onStop2()
    fun onEnded()
    fun onVideoSizeChanged(width: Int, height: Int)
    /**
     * The error type comes from ExoPlayer 2, so implementers depend on that library.
     */
    fun onPlayerError(error: ExoPlaybackException)
    fun onRenderedFirstFrame()
    fun onPlayWhenReadyChanged(playWhenReady: Boolean)
    fun onItemClicked(v: View, videoData: VideoData)
    fun onPlayingChanged(isPlaying: Boolean)
    fun onSeekEnabledChanged(isSeekEnabled: Boolean)
    fun onProgressChanged(progress: Long)
    fun onSeekStarted()
    fun onSeekTo(positionMs: Long)
    /**
     * Position is an Int here, unlike the Long values of onProgressChanged and onSeekTo.
     */
    fun onPositionChanged(windowIndex: Int, position: Int)
    fun onRepeatModeChanged(repeatMode: Int)
    fun onLoadingChanged(isLoading: Boolean)
    /**
     * A tap or double tap while the controls are locked; a host with the lecture top bar toggles it.
     */
    fun onProgressStart2() {}
}
