/*
 * Fills a payment row from three inputs delivered through setVariable or the typed setters. Each
 * setter stores its value, sets its bit, notifies the property id and requests a rebind.
 * executeBindings takes and clears the bits under the lock, reads the Payment getters only when
 * the payment or full bit is set, and then writes text and container visibility under the matching
 * masks. invalidateAll sets 0x8, which every mask includes, so the first pass fills all the views.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.data.network.dto.Payment;
import com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters;

/**
 * Binds one Payment, an address and a price onto a payment row. Each input has its own dirty bit
 * (payment 0x1, address 0x2, price 0x4), so a change rewrites only the views fed by that input.
 */
public class PaymentItemBinding extends ItemPaymentInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.tv_product_name, 11);
        sViewsWithIds.put(R.id.tv_order_number, 12);
        sViewsWithIds.put(R.id.tv_order_address, 13);
        sViewsWithIds.put(R.id.tv_order_state, 14);
        sViewsWithIds.put(R.id.tv_payment_method, 15);
        sViewsWithIds.put(R.id.tv_payment_amount, 16);
        sViewsWithIds.put(R.id.tv_payment_date, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public PaymentItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array, covering slots 0 to 17, from the row's tags and ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PaymentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes here decide which superclass field receives each view, following the
        // order of the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // mboundView3 and mboundView5 are the two containers whose visibility executeBindings
        // sets; these three layouts are not exposed as public fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Clears the binding tags used to locate the bound views.
        this.noteText.setTag(null);
        this.orderNumberText.setTag(null);
        this.orderStateText.setTag(null);
        this.addressText.setTag(null);
        this.paymentDateText.setTag(null);
        this.paymentMethodText.setTag(null);
        this.paymentAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches the masks 0x9, 0xa and 0xc, so one pass after invalidation rewrites
                // every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 116, 2 and 124 select payment, address and price. Any other id returns false and
        // leaves the row unchanged.
        if (116 == variableId) {
            setPayment((Payment) variable);
        }
        else if (2 == variableId) {
            setAddress((String) variable);
        }
        else if (124 == variableId) {
            setPrice((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayment(@Nullable Payment Payment) {
        // Setting the same Payment instance again still sets 0x1, which is the way to redraw after
        // that object's values change.
        this.mPayment = Payment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable String Price) {
        // Price's bit 0x4 is tested through the mask 0xc.
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setAddress(@Nullable String Address) {
        // Address's bit 0x2 is tested through the mask 0xa, which covers both the container's
        // visibility and its text.
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Payment is a plain object and nothing is registered for observation, so edits to its
        // values show only after setPayment or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a setter call made during the pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null so that a null payment clears every payment text instead of
        // leaving old values in a recycled row.
        java.lang.String paymentOid = null;
        com.telbemex.siwonlectureroom.data.network.dto.Payment payment = mPayment;
        java.lang.String stringValue = mAddress;
        java.lang.String paymentTdate = null;
        java.lang.String paymentDeliveryState = null;
        java.lang.String addressValue = mPrice;
        java.lang.String paymentTname = null;
        java.lang.String paymentMethod = null;

        if ((dirtyFlags & 0x9L) != 0) {
            // With a null payment all five strings stay null, and mboundView5 receives a null
            // delivery state for its visibility check.
            if (payment != null) {
                // read payment.oid
                paymentOid = payment.getOid();
                // read payment.tdate
                paymentTdate = payment.getTdate();
                // read payment.tname
                paymentTname = payment.getTname();
                // read payment.deliveryState
                paymentDeliveryState = payment.getDeliveryState();
                // read payment.method
                paymentMethod = payment.getMethod();
            }
        }
        // 0xa = address 0x2 | full 0x8. The address container's visibility and the address text are always
        // updated together.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleIfNotEmpty(this.mboundView3, stringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, stringValue);
        }
        // The delivery state drives both the visibility of mboundView5 and the text of
        // orderStateText, so the two always change together.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setVisibleIfNotEmpty(this.mboundView5, paymentDeliveryState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberText, paymentOid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStateText, paymentDeliveryState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentDateText, paymentTdate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodText, paymentMethod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentAmountText, paymentTname);
        }
        // 0xc = price 0x4 | full 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressValue);
        }
    }
}
