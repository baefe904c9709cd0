/*
 * Abstract binding for a progress row. It holds a progress bar and its text views, plus three
 * bindable inputs: a MyProgress, a MyProgressContents and a MyProgressListListener. A concrete
 * subclass writes the protected fields through the abstract setters, and the getters read them
 * back.
 */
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

public abstract class MyProgressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llProgressRate;

  /**
   * progress and progressContents are separate inputs; neither is derived from the other here.
   */
  @Bindable
  protected MyProgress progress;

  @NonNull
  public final ProgressBar progressBarRate;

  @NonNull
  public final TextView percentText;

  @Bindable
  protected MyProgressContents progressContents;

  @NonNull
  public final TextView tvDetailProgress;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected MyProgressListListener viewModel;

  /**
   * Only five of the nine views are kept, under new names: handle is llProgressRate, progressHorizontal
   * is progressBarRate, subtitleFrame is percentText and countText is tvDetailProgress. divider, subtitleText
   * and captionText are not reachable from here.
   */
  protected MyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout handle, ProgressBar progressHorizontal, TextView subtitleFrame,
      TextView countText, TextView subtitleText, TextView captionText, TextView valueText) {
    // Besides the renamed views, valueText is stored under its own name. The three parameters that
    // are not stored can be reached only through the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.llProgressRate = handle;
    this.progressBarRate = progressHorizontal;
    this.percentText = subtitleFrame;
    this.tvDetailProgress = countText;
    this.valueText = valueText;
  }

  /**
   * getViewModel returns null until a subclass setter stores a listener.
   */
  public abstract void setViewModel(@Nullable MyProgressListListener viewModel);
  public MyProgressListListener getViewModel() { return viewModel; }

  public abstract void setProgressContents(@Nullable MyProgressContents progressContents);
  public MyProgressContents getProgressContents() { return progressContents; }

  public abstract void setProgress(@Nullable MyProgress progress);
  public MyProgress getProgress() { return progress; }
}
