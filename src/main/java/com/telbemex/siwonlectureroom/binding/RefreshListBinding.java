/*
 * Exposes a swipe-to-refresh list screen with a retry button and a content group, and binds a
 * MyClassViewModel and a click listener. Both setters are abstract, so the concrete subclass
 * applies the values to the views. Each getter returns the field that subclass stored, or null
 * before then.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final Button retryButton;

  /**
   * A constraint Group, so changing its visibility changes every view it references in the layout
   * at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected MyClassViewModel viewModel;

  @Bindable
  protected android.view.View.OnClickListener clickListener;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, Group contentGroup, ImageView logoImage, ProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.contentGroup = contentGroup;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * One listener for this screen; which views it is attached to is decided by the subclass.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
  public android.view.View.OnClickListener getClickListener() { return clickListener; }

  public abstract void setViewModel(@Nullable MyClassViewModel viewModel);
  public MyClassViewModel getViewModel() { return viewModel; }
}
