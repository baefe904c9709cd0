/*
 * Holds a screen with a back button and a list. The constructor keeps the back button and exposes
 * the list passed as mainView under the name rvProgressRate. The title view is taken but not kept.
 * The subclass's setters store the click listener and text that the getters return.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
  @Bindable
  protected String mText;

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView rvProgressRate;

  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, RecyclerView mainView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rvProgressRate = mainView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  public View.OnClickListener getClickListener() { return mClickListener; }

  public abstract void setText(@Nullable String text);
  public String getText() { return mText; }
}
