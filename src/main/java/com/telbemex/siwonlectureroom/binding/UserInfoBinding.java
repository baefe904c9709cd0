/*
 * Abstract binding base for an item with an image, two text views and a divider. It declares
 * abstract setters for a boxed checked flag and a label string, whose getters return the protected
 * fields or null until set.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserInfoBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView primaryText;
  @NonNull
  public final TextView tvCouponCount;
  @NonNull
  public final View viewBottomDivider;
  // variables
  @Bindable
  protected Boolean checked;
  @Bindable
  protected String label;

  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageTeacher, TextView teacherName, TextView teacherSubject,
      View viewportiontop, View viewvertical2) {
    super(_bindingComponent, _root, _localFieldCount);
    // iconImage takes imageTeacher, primaryText takes teacherName and tvCouponCount takes
    // teacherSubject.
    this.iconImage = imageTeacher;
    this.primaryText = teacherName;
    this.tvCouponCount = teacherSubject;
    // viewBottomDivider takes the viewportiontop argument. viewvertical2 is not stored.
    this.viewBottomDivider = viewportiontop;
  }

  public abstract void setChecked(@Nullable Boolean checked);
  public Boolean getChecked() { return checked; }

  public abstract void setLabel(@Nullable String label);
  public String getLabel() { return label; }

}
