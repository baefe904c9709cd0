/*
 * Holds the views of a playback speed layout: a close ImageButton, a LinearLayout container and
 * eight TextViews. The constructor hands the binding component, root and field count to
 * AbstractSpeedBinding, then stores every view in a public final field. Callers reach the views
 * directly, and the fields cannot be reassigned after construction. No variables or setters are
 * declared here.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The views and variables of the layout that PlaybackSpeedBinding binds.
 */
public abstract class PlaybackSpeedBaseBinding extends AbstractSpeedBinding {
    @NonNull
    public final android.widget.ImageButton btnClose;
    @NonNull
    public final android.widget.LinearLayout llPlaybackSpeed;
    @NonNull
    public final android.widget.TextView tvPlaybackSpeed125;
    @NonNull
    public final android.widget.TextView tvPlaybackSpeed15;
    @NonNull
    public final android.widget.TextView tvPlaybackSpeed175;
    @NonNull
    public final android.widget.TextView tvPlaybackSpeed2;
    @NonNull
    public final android.widget.TextView tvPlaybackSpeed25;
    @NonNull
    public final android.widget.TextView tvPlaybackSpeed5;
    @NonNull
    public final android.widget.TextView tvPlaybackSpeed75;
    @NonNull
    public final android.widget.TextView tvPlaybackSpeedNormal;

    /**
     * The order of the view parameters is fixed. A subclass must pass its views in exactly this
     * sequence; because all eight TextViews share one type, no cast fails when two are swapped,
     * and a view simply lands in the wrong field.
     */
    protected PlaybackSpeedBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton btnClose,
        android.widget.LinearLayout llPlaybackSpeed,
        android.widget.TextView tvPlaybackSpeed125,
        android.widget.TextView tvPlaybackSpeed15,
        android.widget.TextView tvPlaybackSpeed175,
        android.widget.TextView tvPlaybackSpeed2,
        android.widget.TextView tvPlaybackSpeed25,
        android.widget.TextView tvPlaybackSpeed5,
        android.widget.TextView tvPlaybackSpeed75,
        android.widget.TextView tvPlaybackSpeedNormal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.llPlaybackSpeed = llPlaybackSpeed;
        this.tvPlaybackSpeed125 = tvPlaybackSpeed125;
        this.tvPlaybackSpeed15 = tvPlaybackSpeed15;
        this.tvPlaybackSpeed175 = tvPlaybackSpeed175;
        this.tvPlaybackSpeed2 = tvPlaybackSpeed2;
        this.tvPlaybackSpeed25 = tvPlaybackSpeed25;
        this.tvPlaybackSpeed5 = tvPlaybackSpeed5;
        this.tvPlaybackSpeed75 = tvPlaybackSpeed75;
        this.tvPlaybackSpeedNormal = tvPlaybackSpeedNormal;
    }
}
