package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.MyProgress;
import com.telbemex.siwonlectureroom.data.network.dto.MyProgressContents;
import com.telbemex.siwonlectureroom.ui.listener.MyProgressListListener;

/**
 * Row binding for one progress entry. A MyProgress and a MyProgressContents are held side by side,
 * each with its own setter.
 */
public abstract class MyProgressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  protected MyProgress progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView percentText;

  @Bindable
  protected MyProgressContents progressContents;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected MyProgressListListener viewModel;

  /**
   * Only five of the nine views are kept, under new names: handle is container, progressHorizontal
   * is progressBar, subtitleFrame is percentText and countText is titleText. divider, subtitleText
   * and captionText are not reachable from here.
   */
  protected MyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout handle, ProgressBar progressHorizontal, TextView subtitleFrame,
      TextView countText, TextView subtitleText, TextView captionText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = handle;
    this.progressBar = progressHorizontal;
    this.percentText = subtitleFrame;
    this.titleText = countText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(@Nullable MyProgressListListener viewModel);
  public MyProgressListListener getViewModel() { return viewModel; }

  public abstract void setProgressContents(@Nullable MyProgressContents progressContents);
  public MyProgressContents getProgressContents() { return progressContents; }

  public abstract void setProgress(@Nullable MyProgress progress);
  public MyProgress getProgress() { return progress; }
}
