/*
 * Holds the views and bindable values for one coupon item. A concrete subclass implements the
 * abstract setters, and the getters read back the protected fields for the coupon, the selection
 * listener, the count, the amount and the coupon type. The constructor is handed every view of the
 * layout but keeps only six of them as public fields. The spacer, table, plain text view and unit
 * labels are accepted and dropped.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.local.Consts;
import com.telbemex.siwonlectureroom.data.network.dto.Coupon;
import com.telbemex.siwonlectureroom.ui.listener.CouponSelectListener;

public abstract class CouponBinding extends ViewDataBinding {
  @Bindable
  protected Coupon coupon;

  @Bindable
  protected CouponSelectListener user;

  @Bindable
  protected int count;

  @Bindable
  protected int amount;

  @Bindable
  protected Consts.CouponType couponType;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final TextView expireView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tvCouponUse;

  @NonNull
  public final TextView valueView;

  protected CouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, View spacer, TableLayout tableLayout, TextView textView,
      TextView codeView, TextView codeUnit, TextView expireView, TextView expireUnit,
      TextView nameView, TextView statusView, TextView nameUnit, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.codeView = codeView;
    this.expireView = expireView;
    this.nameView = nameView;
    // The layout's status view is exposed only under the name tvCouponUse; no field called
    // statusView exists, so callers must use this name.
    this.tvCouponUse = statusView;
    this.valueView = valueView;
  }

  /**
   * Each setter here is abstract. Each getter returns its protected field, which keeps its default
   * of null or zero unless the subclass writes it.
   */
  public abstract void setUser(@Nullable CouponSelectListener user);
  public CouponSelectListener getUser() { return user; }

  public abstract void setCount(int count);
  public int getCount() { return count; }

  public abstract void setCoupon(@Nullable Coupon coupon);
  public Coupon getCoupon() { return coupon; }

  public abstract void setCouponType(@Nullable Consts.CouponType couponType);
  public Consts.CouponType getCouponType() { return couponType; }

  public abstract void setAmount(int amount);
  public int getAmount() { return amount; }
}
