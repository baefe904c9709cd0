/*
 * Declares the view fields and two bindable values, a ContentsSearchViewModel and a click
 * listener, shared by search screen bindings such as SearchFragmentBinding. That subclass finds
 * the views and implements the setters. The topBar field is itself a nested SearchBarBinding, so
 * search bar updates run through a child binding rather than through plain views.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSearchBinding extends ViewDataBinding {

    /**
     * Subclasses read this field directly while binding; in SearchFragmentBinding a null view
     * model leaves every visibility value at false.
     */
    @Bindable protected com.telbemex.siwonlectureroom.viewmodel.ContentsSearchViewModel mViewModel;
    @Bindable protected android.view.View.OnClickListener mClickListener;

    protected BaseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, View line, LinearLayout container, ProgressBar progressBar, RecyclerView listView, RecyclerView secondList, SearchBarBinding topBar, TextView emptyText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.container = container;
        this.progressBar = progressBar;
        this.listView = listView;
        this.secondList = secondList;
        this.topBar = topBar;

        // Registers the included search bar as a contained child binding, so this binding is
        // recorded as its parent.
        setContainedBinding(topBar);

        this.emptyText = emptyText;
        this.countText = countText;
    }


    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final com.telbemex.siwonlectureroom.binding.SearchBarBinding topBar;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView countText;

    public abstract void setViewModel(@Nullable com.telbemex.siwonlectureroom.viewmodel.ContentsSearchViewModel viewModel);
    /**
     * Only the click listener has a getter here; subclasses reach mViewModel through the protected
     * field.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return mClickListener; }

}
