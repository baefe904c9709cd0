/*
 * Abstract binding base for a video player layout that publishes only its progress bar and
 * declares a bindable PlayerViewModel field with no setter or getter of its own.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import player.viewmodel.PlayerViewModel;

import com.telbemex.player.ui.VideoPlayerView;

public abstract class PlayerBaseBinding extends ViewDataBinding {

    @Bindable
    protected PlayerViewModel mViewModel;

    @NonNull
    public final ProgressBar progressBar;

    protected PlayerBaseBinding(final Object o, final View view, final int n, final FrameLayout frameLayout, final ProgressBar progressBar, final VideoPlayerView videoPlayerView) {
        super(o, view, n);
        this.progressBar = progressBar;
    }
}
