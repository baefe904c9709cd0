/*
 * Declares the views of a playback speed layout, a LinearLayout container and seven TextViews,
 * plus one click listener variable. The constructor stores each view once and it is never
 * replaced, and this class only exposes the listener for reading.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that PlaybackSpeedBinding2 binds.
 */
public abstract class PlaybackBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llPlaybackSpeed;
    @NonNull
    public final android.widget.TextView speed125;
    @NonNull
    public final android.widget.TextView speed15;
    @NonNull
    public final android.widget.TextView speed25;
    @NonNull
    public final android.widget.TextView speed5;
    @NonNull
    public final android.widget.TextView speed75;
    @NonNull
    public final android.widget.TextView speedLayout;
    @NonNull
    public final android.widget.TextView speedNormal;

    /**
     * Protected with a getter but no setter in this class, so only a subclass can assign it;
     * getClickListener returns null until that happens.
     */
    @Bindable
    @Nullable
    protected android.view.View.OnClickListener mClickListener;

    protected PlaybackBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout llPlaybackSpeed,
        android.widget.TextView speed125,
        android.widget.TextView speed15,
        android.widget.TextView speed25,
        android.widget.TextView speed5,
        android.widget.TextView speed75,
        android.widget.TextView speedLayout,
        android.widget.TextView speedNormal) {
        // The superclass takes the binding component, the root and the local field count; the
        // views are kept only in this class's fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.llPlaybackSpeed = llPlaybackSpeed;
        this.speed125 = speed125;
        this.speed15 = speed15;
        this.speed25 = speed25;
        this.speed5 = speed5;
        this.speed75 = speed75;
        this.speedLayout = speedLayout;
        this.speedNormal = speedNormal;
    }

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
