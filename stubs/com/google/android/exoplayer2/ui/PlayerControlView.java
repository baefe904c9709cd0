// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-ui, 2.11 API), a media renderer:
// the player controls; only the listener of their visibility is used.
package com.google.android.exoplayer2.ui;

public final class PlayerControlView {
    private PlayerControlView() {
    }

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
