/*
 * Abstract binding for one trade entry, holding an icon, a divider view and a label, plus two
 * bindable inputs: a nullable Boolean selected flag and a StudyHelperTrade. A concrete subclass
 * implements the setters, and the getters return the protected fields.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.StudyHelperTrade;

public abstract class StudyHelperTradeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * A boxed Boolean, so null is a third state, distinct from both true and false.
   */
  @Bindable
  protected Boolean selected;

  @Bindable
  protected StudyHelperTrade trade;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  /**
   * All three views are kept but renamed: iconImage becomes icon, indicator becomes divider and
   * titleText becomes label.
   */
  protected StudyHelperTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, View indicator, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = iconImage;
    this.divider = indicator;
    this.label = titleText;
  }

  public abstract void setSelected(@Nullable Boolean selected);
  public Boolean getSelected() { return selected; }

  public abstract void setTrade(@Nullable StudyHelperTrade trade);
  public StudyHelperTrade getTrade() { return trade; }
}
