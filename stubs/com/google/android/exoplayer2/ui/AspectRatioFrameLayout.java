// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-ui, 2.11 API), a media renderer:
// the frame that fits the video to the view; only its resize modes are used.
package com.google.android.exoplayer2.ui;

public final class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_FIT = 0;

    private AspectRatioFrameLayout() {
    }
}
