/*
 * Abstract binding for a panel layout with header, body and footer frames and title, subtitle and
 * count text views. It holds four bindable values: a click listener and expanded, loading and
 * enabled flags. A concrete subclass must implement their setters, while the getters here read the
 * protected fields directly, so a setter has to store into those fields for the getters to see the
 * value.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FilterBinding extends ViewDataBinding{
    protected FilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout headerPanel
        , android.widget.FrameLayout bodyPanel
        , android.widget.FrameLayout footerPanel
        , android.widget.FrameLayout filterPanel
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView countView
    ) {
        // Each view reference kept here is held in a public final field, so callers reach it
        // directly instead of searching the view tree.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerPanel = headerPanel;
        this.bodyPanel = bodyPanel;
        this.footerPanel = footerPanel;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }
    @androidx.databinding.Bindable
    protected android.view.View.OnClickListener clickListener;
    @androidx.databinding.Bindable
    protected boolean expanded;
    @androidx.databinding.Bindable
    protected boolean loading;
    @androidx.databinding.Bindable
    protected boolean enabled;
    /**
     * Until the matching setter runs, each getter returns the field's default: null for the
     * listener and false for the flags.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return clickListener; }
    public abstract void setExpanded(boolean expanded);
    public boolean getExpanded() { return expanded; }
    public abstract void setLoading(boolean loading);
    public boolean getLoading() { return loading; }
    public abstract void setEnabled(boolean enabled);
    public boolean getEnabled() { return enabled; }
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout headerPanel;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout bodyPanel;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout footerPanel;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleView;
    @androidx.annotation.NonNull
    public final android.widget.TextView countView;
    
}
