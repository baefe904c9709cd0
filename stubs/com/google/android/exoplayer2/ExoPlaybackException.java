// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, 2.11 API), a media renderer:
// the error a player reports to its listeners.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
