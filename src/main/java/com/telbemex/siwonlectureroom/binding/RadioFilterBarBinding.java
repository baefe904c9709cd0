/*
 * Abstract binding base for a layout whose constructor receives a back button, four RadioButtons
 * and a RadioGroup. It keeps only the back button and the group, and it declares an abstract
 * setter for one bindable click listener.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class RadioFilterBarBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final RadioGroup filterGroup;
  // variables
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * divider, appBar, filterBar, the four RadioButtons and titleView are received but not stored in
   * fields.
   */
  protected RadioFilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, View divider, AppBarLayout appBar, Toolbar filterBar,
      RadioButton rbAll, RadioButton rbApplied, RadioButton rbAvailable, RadioButton rbCompleted,
      RadioGroup filterGroup, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.filterGroup = filterGroup;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
  /**
   * Returns null until a subclass setter stores a listener.
   */
  public android.view.View.OnClickListener getClickListener() { return clickListener; }

}
