/*
 * Exposes the layout's single VideoPlayerView as playerView after passing the binding component,
 * root and local field count to ViewDataBinding; it declares no bindable variables.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telbemex.player.ui.VideoPlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final VideoPlayerView playerView;

    protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, VideoPlayerView videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = videoPlayer;
    }
}
