/*
 * Binds one coupon row: the coupon's name, number, discount and use date, plus a tap target that
 * reports the selection. Each setter stores its value, sets its own dirty bit, announces the
 * change and requests a rebind. executeBindings then takes and clears those bits under the lock
 * and updates only the views whose inputs changed. invalidateAll sets the separate full-rebind bit
 * 0x20, which every check in executeBindings also accepts. A tap hands the coupon, amount, count
 * and coupon type to the select listener.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.data.local.Consts;

/**
 * Binds item_coupon_child.
 */
public class ItemCouponChildBinding extends CouponBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each listed view id its slot in the array that mapBindings fills; these slot
        // numbers must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spacer, 1);
        sViewsWithIds.put(R.id.table_layout, 2);
        sViewsWithIds.put(R.id.text_view, 3);
        sViewsWithIds.put(R.id.code_unit, 5);
        sViewsWithIds.put(R.id.expire_unit, 7);
        sViewsWithIds.put(R.id.name_unit, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ItemCouponChildBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns twelve slots, which the private constructor casts
        // by index; a change in count or order has to be made in both places.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCouponChildBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.TableLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the lookup tag on each bound view once it has been found, so the tag does not
        // stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.codeView.setTag(null);
        this.expireView.setTag(null);
        this.nameView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so a new row shows its data without any setter being
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies above the five setter bits 0x1 to 0x10, so it means "rebind
                // everything".
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and change nothing; count and amount are unboxed on the way in,
        // so a null value for either one throws.
        boolean variableSet = true;
        if (16 == variableId) {
            setUser((com.telbemex.siwonlectureroom.ui.listener.CouponSelectListener) variable);
        }
        else if (17 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            setCoupon((com.telbemex.siwonlectureroom.data.network.dto.Coupon) variable);
        }
        else if (21 == variableId) {
            setCouponType((Consts.CouponType) variable);
        }
        else if (164 == variableId) {
            setAmount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.telbemex.siwonlectureroom.ui.listener.CouponSelectListener user) {
        this.user = user;
        synchronized(this) {
            // Each setter follows this pattern with its own bit: user 0x1, count 0x2, coupon 0x4,
            // couponType 0x8, amount 0x10.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCoupon(@Nullable com.telbemex.siwonlectureroom.data.network.dto.Coupon coupon) {
        this.coupon = coupon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setCouponType(@Nullable Consts.CouponType couponType) {
        this.couponType = couponType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setAmount(int amount) {
        this.amount = amount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a setter running during the bind sets
        // its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so the click lambda captures the values of this pass
        // and not later field changes.
        com.telbemex.siwonlectureroom.ui.listener.CouponSelectListener user = this.user;
        int count = this.count;
        com.telbemex.siwonlectureroom.data.network.dto.Coupon coupon = this.coupon;
        Consts.CouponType couponType = this.couponType;
        int amount = this.amount;
        // 0x24 is coupon (0x4) or full rebind: its name, number, discount and use date.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, coupon != null ? coupon.getCuname() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, coupon != null ? coupon.getCunumber() : null);
            // The discount text is worked out from the whole coupon by
            // CouponListAdapter.setDiscountText, which here may receive null.
            com.telbemex.siwonlectureroom.ui.adapter.CouponListAdapter.setDiscountText(this.valueView, coupon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireView, coupon != null ? coupon.getUsedate() : null);
        }
        // 0x3f covers all five setter bits plus the full-rebind bit, because the tap handler uses
        // every variable. For example, setAmount(3) sets 0x10, which matches 0x3f but not 0x24, so
        // only the listener is rebuilt with the new amount and the texts stay as they were.
        if ((dirtyFlags & 0x3fL) != 0) {
            // With no user or no coupon, the listener is removed; otherwise a later change to any
            // variable reaches the tap only after the next rebind.
            this.mboundView9.setOnClickListener(user == null || coupon == null ? null : v -> user.onCouponSelected(coupon, amount, count, couponType));
        }
    }
}
