/*
 * Binds a label row with an icon and text, keeping those two views from the constructor. The
 * content layout and divider it receives are dropped. The subclass stores the label text and
 * selected state that the getters return.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableLabelBinding extends ViewDataBinding {
  /**
   * Boxed, so besides true and false it may be null; check getSelected for null before unboxing
   * it.
   */
  @Bindable
  protected Boolean selected;

  @Bindable
  protected String label;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textView;

  protected SelectableLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView iconImage, TextView textView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.textView = textView;
  }

  public abstract void setSelected(@Nullable Boolean selected);
  public Boolean getSelected() { return selected; }

  public abstract void setLabel(@Nullable String label);
  public String getLabel() { return label; }
}
