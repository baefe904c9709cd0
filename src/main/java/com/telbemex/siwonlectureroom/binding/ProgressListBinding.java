/*
 * Base binding for a list screen made of a RecyclerView and a ProgressBar, driven by a
 * FreeDetailViewModel. The constructor passes the root and local field count up to ViewDataBinding
 * and keeps both views. A subclass implements setViewModel, and getViewModel returns the value
 * stored in viewModel, which is null until set.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {

    @Bindable
    protected com.telbemex.siwonlectureroom.viewmodel.FreeDetailViewModel viewModel;

    protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }


    public abstract void setViewModel(@Nullable com.telbemex.siwonlectureroom.viewmodel.FreeDetailViewModel viewModel);
    public com.telbemex.siwonlectureroom.viewmodel.FreeDetailViewModel getViewModel() { return viewModel; }


    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

}
