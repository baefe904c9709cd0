// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer-ui, 2.11 API), a media renderer:
// the progress bar of the controls, kept with its colours (nothing is drawn).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultTimeBar extends View {
    private int playedColor = 0xFFFFFFFF;
    private int scrubberColor = 0xFFFFFFFF;

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayedColor(int playedColor) {
        this.playedColor = playedColor;
    }

    public void setScrubberColor(int scrubberColor) {
        this.scrubberColor = scrubberColor;
    }
}
