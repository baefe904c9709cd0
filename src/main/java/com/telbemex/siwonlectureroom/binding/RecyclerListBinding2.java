/*
 * Exposes a list screen's progress bar, recycler view, empty label and count label, and binds one
 * MyClassViewModel2. setViewModel is abstract, so the concrete subclass applies the model to the
 * views and stores it in viewModel. getViewModel returns that field, or null before any call.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  @Bindable
  protected MyClassViewModel2 viewModel;

  protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main, ProgressBar progressBar, RecyclerView recyclerView, TextView emptyText,
      TextView headerText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    // The countText argument comes last, after headerText, so its position in the call must match.
    this.countText = countText;
  }

  public abstract void setViewModel(@Nullable MyClassViewModel2 viewModel);

  @Nullable
  public MyClassViewModel2 getViewModel() {
    return viewModel;
  }
}
