/*
 * Abstract holder for a video item layout: it exposes the layout's six views as public final
 * fields for direct use by callers, and holds one click listener variable whose setter is left
 * abstract while the getter returns the stored value.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that VideoItemBinding binds.
 */
public abstract class DialogViewVideoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;
    @NonNull
    public final android.widget.ImageView ivThumbnail;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.TextView tvMute;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.VideoView videoView;

    /**
     * Written only through the abstract setClickListener; getClickListener returns whatever was
     * last stored, or null before any call.
     */
    @Bindable
    @Nullable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, which sizes its observable listener
     * slots from it; each view argument is stored in the field of the same name.
     */
    protected DialogViewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clBottom,
        android.widget.ImageView ivThumbnail,
        android.widget.TextView durationText,
        android.widget.TextView tvMute,
        android.widget.TextView titleText,
        android.widget.VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.ivThumbnail = ivThumbnail;
        this.durationText = durationText;
        this.tvMute = tvMute;
        this.titleText = titleText;
        this.videoView = videoView;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
