// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, 2.11 API), a media renderer:
// a player that decodes nothing. It keeps the state the calls set (media, play-when-ready,
// position, speed, repeat and shuffle mode) and tells its listeners on the thread that built it, as
// the real player does. Prepared media is ready at once; the position moves only by seeking.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Handler handler;
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private int windowIndex;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean shuffleModeEnabled;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private boolean released;

    private SimpleExoPlayer(Looper looper) {
        handler = new Handler(looper);
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * The resetState argument is ignored in this stub, while the library uses it to decide whether
     * the earlier timeline, manifest and track selections are reset.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        checkNotReleased();
        this.mediaSource = mediaSource;
        if (resetPosition) {
            positionMs = 0;
            windowIndex = 0;
        }
        // The timeline reported is always the empty one, never one built from the media.
        tell(l -> l.onTimelineChanged(Timeline.EMPTY, null, 0));
        setState(STATE_READY);
    }

    public void stop(boolean reset) {
        if (reset) {
            mediaSource = null;
            positionMs = 0;
            windowIndex = 0;
        }
        setState(STATE_IDLE);
    }

    public void release() {
        released = true;
        playbackState = STATE_IDLE;
        mediaSource = null;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        int state = playbackState;
        tell(l -> l.onPlayerStateChanged(playWhenReady, state));
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) return;
        this.repeatMode = repeatMode;
        tell(l -> l.onRepeatModeChanged(repeatMode));
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        // Only the flag is kept here, while the library also tells listeners of a shuffle change.
        this.shuffleModeEnabled = shuffleModeEnabled;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = Math.max(0, positionMs);
        tell(EventListener::onSeekProcessed);
    }

    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    /** No media is decoded, so the length is never known. */
    public long getDuration() {
        return TIME_UNSET;
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public void setPlaybackParameters(PlaybackParameters parameters) {
        playbackParameters = parameters == null ? PlaybackParameters.DEFAULT : parameters;
        PlaybackParameters now = playbackParameters;
        tell(l -> l.onPlaybackParametersChanged(now));
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    private void setState(int state) {
        if (playbackState == state) return;
        playbackState = state;
        boolean ready = playWhenReady;
        tell(l -> l.onPlayerStateChanged(ready, state));
    }

    private void tell(java.util.function.Consumer<EventListener> event) {
        handler.post(() -> {
            for (EventListener listener : listeners) event.accept(listener);
        });
    }

    private void checkNotReleased() {
        if (released) throw new IllegalStateException("player released");
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context, RenderersFactory renderersFactory) {
            this.context = context;
        }

        /**
         * The meter is ignored here, as is the renderers factory above, while the library builds
         * the player's renderers and bandwidth estimate from them.
         */
        public Builder setBandwidthMeter(BandwidthMeter bandwidthMeter) {
            return this;
        }

        public SimpleExoPlayer build() {
            Looper looper = Looper.myLooper();
            return new SimpleExoPlayer(looper != null ? looper : context.getMainLooper());
        }
    }
}
