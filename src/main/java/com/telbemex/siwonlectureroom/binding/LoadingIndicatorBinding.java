/*
 * Declares the views of a skip-interval panel: a close ImageButton, a LinearLayout container and
 * four TextViews named for skip times. It has no bindable variables or setters, so the class only
 * stores the views its constructor receives. Any listeners or text have to be set on these fields
 * by the caller.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that PlayerSkipIntervalBinding binds.
 */
public abstract class LoadingIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton btnClose;
    @NonNull
    public final android.widget.LinearLayout llPlayerSkipInterval;
    @NonNull
    public final android.widget.TextView tvSkipTime10;
    @NonNull
    public final android.widget.TextView tvSkipTime15;
    @NonNull
    public final android.widget.TextView tvSkipTime30;
    @NonNull
    public final android.widget.TextView tvSkipTime5;

    /**
     * The four TextViews share one type, so argument order alone decides which field each view
     * lands in.
     */
    protected LoadingIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton btnClose,
        android.widget.LinearLayout llPlayerSkipInterval,
        android.widget.TextView tvSkipTime10,
        android.widget.TextView tvSkipTime15,
        android.widget.TextView tvSkipTime30,
        android.widget.TextView tvSkipTime5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.llPlayerSkipInterval = llPlayerSkipInterval;
        this.tvSkipTime10 = tvSkipTime10;
        this.tvSkipTime15 = tvSkipTime15;
        this.tvSkipTime30 = tvSkipTime30;
        this.tvSkipTime5 = tvSkipTime5;
    }
}
