/*
 * Abstract holder for a player settings layout with no bindable variables: it only keeps eleven
 * views as public final fields so callers can reach the close button, the option rows and their
 * labels directly.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that PlayerSettingsBinding binds.
 */
public abstract class DrawerHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton btnClose;
    @NonNull
    public final android.widget.RelativeLayout rlAutoPlayOnOff;
    @NonNull
    public final android.widget.RelativeLayout rlFullscreenOnOff;
    @NonNull
    public final android.widget.RelativeLayout rlSkip;
    @NonNull
    public final android.widget.RelativeLayout rlSpeed;
    @NonNull
    public final android.widget.TextView tvAutoPlay;
    @NonNull
    public final android.widget.TextView tvBackground;
    @NonNull
    public final android.widget.TextView tvFullscreen;
    @NonNull
    public final android.widget.TextView tvFullscreenOnOff;
    @NonNull
    public final android.widget.TextView tvLessonDetail;
    @NonNull
    public final android.widget.TextView tvOnOff;

    /**
     * Views arrive in a fixed order, the close button, then the four option rows, then the six
     * text views, and a concrete binding must pass them in exactly that order, since each
     * parameter is stored in the field at the same position.
     */
    protected DrawerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton btnClose,
        android.widget.RelativeLayout rlAutoPlayOnOff,
        android.widget.RelativeLayout rlFullscreenOnOff,
        android.widget.RelativeLayout rlSkip,
        android.widget.RelativeLayout rlSpeed,
        android.widget.TextView tvAutoPlay,
        android.widget.TextView tvBackground,
        android.widget.TextView tvFullscreen,
        android.widget.TextView tvFullscreenOnOff,
        android.widget.TextView tvLessonDetail,
        android.widget.TextView tvOnOff) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observable listener
        // slots from it; this class declares no variables, so nothing here registers any.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.rlAutoPlayOnOff = rlAutoPlayOnOff;
        this.rlFullscreenOnOff = rlFullscreenOnOff;
        this.rlSkip = rlSkip;
        this.rlSpeed = rlSpeed;
        this.tvAutoPlay = tvAutoPlay;
        this.tvBackground = tvBackground;
        this.tvFullscreen = tvFullscreen;
        this.tvFullscreenOnOff = tvFullscreenOnOff;
        this.tvLessonDetail = tvLessonDetail;
        this.tvOnOff = tvOnOff;
    }
}
