/*
 * Abstract binding for one search result, holding its thumbnail ImageView and two bindable inputs:
 * the SearchContents shown and a SearchContentsClickListener. A concrete subclass implements the
 * setters, and the getters return the protected fields, which stay null until a setter stores a
 * value.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.SearchContents;
import com.telbemex.siwonlectureroom.ui.listener.SearchContentsClickListener;

public abstract class SearchItemBinding extends ViewDataBinding {
  @Bindable
  protected SearchContents mContents;

  @NonNull
  public final ImageView thumbnail;

  @Bindable
  protected SearchContentsClickListener mViewModel;

  /**
   * The thumbnail is the only view passed in and stored.
   */
  protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
  }

  public abstract void setViewModel(@Nullable SearchContentsClickListener viewModel);
  public SearchContentsClickListener getViewModel() { return mViewModel; }

  public abstract void setContents(@Nullable SearchContents contents);
  public SearchContents getContents() { return mContents; }
}
