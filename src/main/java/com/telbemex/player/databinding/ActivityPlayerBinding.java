package com.telbemex.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields and variables of its layout.
 */
public abstract class ActivityPlayerBinding extends ViewDataBinding {
    @NonNull
    public final com.telbemex.player.ui.VideoPlayerView videoPlayerView;

    protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.telbemex.player.ui.VideoPlayerView videoPlayerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayerView = videoPlayerView;
    }
}
