/*
 * Declares the video player layout's views and its two binding variables. One variable is a
 * PlayerViewModel whose observable fields drive the controls' images and visibility; the other is
 * a click handler for the control buttons. The subclass passes the resolved views to the
 * constructor, which stores them in final fields. The subclass also implements the setters, which
 * store each variable and schedule a rebind, while the getters return the last value set, or null
 * before any.
 */
package app.video.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields and variables of its layout.
 */
public abstract class ViewVideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView videoView;
    @NonNull
    public final android.widget.FrameLayout flTopBar;
    @NonNull
    public final android.widget.LinearLayout controlsContainer;
    @NonNull
    public final android.widget.ImageView ivPrevious;
    @NonNull
    public final android.widget.ImageView ivNext;
    @NonNull
    public final android.widget.ImageView ivVolume;
    @NonNull
    public final android.widget.ImageView ivToggleRepeatplay;
    @NonNull
    public final android.widget.ImageView ivToggleFullscreen;
    @NonNull
    public final android.widget.ProgressBar pbLoading;
    @NonNull
    public final android.widget.TextView tvError;

    /**
     * Read on every executeBindings pass. When it is null, every value taken from it is treated as
     * null, or as false once unboxed.
     */
    @Bindable
    protected player.viewmodel.PlayerViewModel mViewModel;

    /**
     * Shared by the five ImageView controls; setting null removes their click handlers on the next
     * rebind.
     */
    @Bindable
    protected android.view.View.OnClickListener mHandler;

    protected ViewVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.exoplayer2.ui.PlayerView videoView,
        android.widget.FrameLayout flTopBar,
        android.widget.LinearLayout controlsContainer,
        android.widget.ImageView ivPrevious,
        android.widget.ImageView ivNext,
        android.widget.ImageView ivVolume,
        android.widget.ImageView ivToggleRepeatplay,
        android.widget.ImageView ivToggleFullscreen,
        android.widget.ProgressBar pbLoading,
        android.widget.TextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.flTopBar = flTopBar;
        this.controlsContainer = controlsContainer;
        this.ivPrevious = ivPrevious;
        this.ivNext = ivNext;
        this.ivVolume = ivVolume;
        this.ivToggleRepeatplay = ivToggleRepeatplay;
        this.ivToggleFullscreen = ivToggleFullscreen;
        this.pbLoading = pbLoading;
        this.tvError = tvError;
    }

    public abstract void setViewModel(@Nullable player.viewmodel.PlayerViewModel viewModel);

    @Nullable
    public player.viewmodel.PlayerViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setHandler(@Nullable android.view.View.OnClickListener handler);

    @Nullable
    public android.view.View.OnClickListener getHandler() {
        return mHandler;
    }
}
