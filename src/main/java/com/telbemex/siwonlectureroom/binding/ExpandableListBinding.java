/*
 * Base binding for a screen that shows an expandable list, a progress bar and an empty-state text,
 * driven by a MyPageViewModel. The constructor passes the root and local field count up to
 * ViewDataBinding and keeps the three views. A subclass implements setViewModel, and getViewModel
 * returns the value stored in viewModel, which is null until set.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableListBinding extends ViewDataBinding {

    @Bindable
    protected com.telbemex.siwonlectureroom.viewmodel.MyPageViewModel viewModel;

    protected ExpandableListBinding(Object _bindingComponent, View _root, int _localFieldCount, View line1, ProgressBar progressBar, ExpandableListView expandableList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.expandableList = expandableList;
        this.emptyText = emptyText;
    }
    public abstract void setViewModel(@Nullable com.telbemex.siwonlectureroom.viewmodel.MyPageViewModel viewModel);
    public com.telbemex.siwonlectureroom.viewmodel.MyPageViewModel getViewModel() { return viewModel; }

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ExpandableListView expandableList;
    @NonNull
    public final TextView emptyText;

}
