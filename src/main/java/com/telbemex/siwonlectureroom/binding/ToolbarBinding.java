/*
 * Base binding for an app bar with a toolbar and four image buttons (back, home, search and menu),
 * carrying a HomeViewModel2 and a click listener as bindable values. Subclasses implement both
 * setters, and the getters read back mViewModel and mClickListener. Every view reference is final
 * and set once from the constructor arguments.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton homeButton;
    @NonNull
    public final ImageButton searchButton;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected HomeViewModel2 mViewModel;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The four ImageButton arguments share one type, so a subclass that passes them in a different
     * order would wire the wrong buttons without any error.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton backButton, ImageButton homeButton, ImageButton searchButton,
        ImageButton menuButton, AppBarLayout appBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.homeButton = homeButton;
        this.searchButton = searchButton;
        this.menuButton = menuButton;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    /**
     * Abstract here; getClickListener returns null until a subclass setter stores a value in
     * mClickListener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public View.OnClickListener getClickListener() { return mClickListener; }

    public abstract void setViewModel(@Nullable HomeViewModel2 viewModel);
    public HomeViewModel2 getViewModel() { return mViewModel; }
}
