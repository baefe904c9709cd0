/*
 * Abstract holder for the coupon screen: it keeps six views as public final fields and two
 * bindable variables, a CouponViewModel and a click listener. FragmentCouponBinding2 implements
 * the setters, turning each into a dirty bit and a rebind, and drives the progress bar, empty text
 * and registration button from them.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields and variables of its layout.
 */
public abstract class FragmentCouponBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etCoupon;
    @NonNull
    public final android.widget.Button btnRegistration;
    @NonNull
    public final android.widget.ExpandableListView couponList;
    @NonNull
    public final android.view.View touchArea;
    @NonNull
    public final android.widget.ProgressBar pbLoading;
    @NonNull
    public final android.widget.TextView tvEmpty;

    /**
     * Written only by the subclass setter; getViewModel returns it as is, or null before the first
     * setViewModel call.
     */
    @Bindable
    protected com.telbemex.siwonlectureroom.viewmodel.CouponViewModel mViewModel;

    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Parameter order must match what the subclass passes: in FragmentCouponBinding2 the views
     * come from binding slots 1 to 6 in this same order.
     */
    protected FragmentCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.EditText etCoupon,
        android.widget.Button btnRegistration,
        android.widget.ExpandableListView couponList,
        android.view.View touchArea,
        android.widget.ProgressBar pbLoading,
        android.widget.TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCoupon = etCoupon;
        this.btnRegistration = btnRegistration;
        this.couponList = couponList;
        this.touchArea = touchArea;
        this.pbLoading = pbLoading;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setViewModel(@Nullable com.telbemex.siwonlectureroom.viewmodel.CouponViewModel viewModel);

    @Nullable
    public com.telbemex.siwonlectureroom.viewmodel.CouponViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
