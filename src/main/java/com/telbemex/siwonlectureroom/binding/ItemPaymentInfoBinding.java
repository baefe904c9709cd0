/*
 * Declares the view fields and bindable variables for a payment-information row: one divider View
 * and fourteen TextViews, plus a Payment, a price string and an address string. The constructor
 * takes the views already located in the inflated layout and stores them in fields. A concrete
 * subclass supplies the setters, and those setters must write mPayment, mPrice and mAddress so
 * that the getters here return the latest values. Nothing in this class writes to the views
 * itself.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that PaymentItemBinding binds.
 */
public abstract class ItemPaymentInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.widget.TextView tvOrderAddress;
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.TextView tvOrderNumber;
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final android.widget.TextView tvOrderState;
    @NonNull
    public final android.widget.TextView orderNumberText;
    @NonNull
    public final android.widget.TextView tvPaymentAmount;
    @NonNull
    public final android.widget.TextView orderStateText;
    @NonNull
    public final android.widget.TextView tvPaymentDate;
    @NonNull
    public final android.widget.TextView paymentAmountText;
    @NonNull
    public final android.widget.TextView tvPaymentMethod;
    @NonNull
    public final android.widget.TextView paymentDateText;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView paymentMethodText;

    /**
     * Only read back here, through getPayment, so it stays null until the subclass's setPayment
     * stores a value.
     */
    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.data.network.dto.Payment mPayment;

    /**
     * Price and address are plain strings held apart from mPayment, and nothing here derives them
     * from it; each stays null until its own setter stores a value.
     */
    @Bindable
    @Nullable
    protected String mPrice;

    @Bindable
    @Nullable
    protected String mAddress;

    /**
     * The fourteen TextView parameters share one type, so passing them in a different order still
     * compiles but puts each view in the wrong field; callers must follow this exact parameter
     * order.
     */
    protected ItemPaymentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View line1,
        android.widget.TextView tvOrderAddress,
        android.widget.TextView addressText,
        android.widget.TextView tvOrderNumber,
        android.widget.TextView noteText,
        android.widget.TextView tvOrderState,
        android.widget.TextView orderNumberText,
        android.widget.TextView tvPaymentAmount,
        android.widget.TextView orderStateText,
        android.widget.TextView tvPaymentDate,
        android.widget.TextView paymentAmountText,
        android.widget.TextView tvPaymentMethod,
        android.widget.TextView paymentDateText,
        android.widget.TextView tvProductName,
        android.widget.TextView paymentMethodText) {
        // The base class is set up with the binding component, the root and the count of observed
        // fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.line1 = line1;
        this.tvOrderAddress = tvOrderAddress;
        this.addressText = addressText;
        this.tvOrderNumber = tvOrderNumber;
        this.noteText = noteText;
        this.tvOrderState = tvOrderState;
        this.orderNumberText = orderNumberText;
        this.tvPaymentAmount = tvPaymentAmount;
        this.orderStateText = orderStateText;
        this.tvPaymentDate = tvPaymentDate;
        this.paymentAmountText = paymentAmountText;
        this.tvPaymentMethod = tvPaymentMethod;
        this.paymentDateText = paymentDateText;
        this.tvProductName = tvProductName;
        this.paymentMethodText = paymentMethodText;
    }

    /**
     * Implemented by the subclass, which has to store the value in mPayment; getPayment returns
     * only what that field holds.
     */
    public abstract void setPayment(@Nullable com.telbemex.siwonlectureroom.data.network.dto.Payment payment);

    /**
     * Returns the stored field as it is, without reading any view.
     */
    @Nullable
    public com.telbemex.siwonlectureroom.data.network.dto.Payment getPayment() {
        return mPayment;
    }

    public abstract void setPrice(@Nullable String price);

    @Nullable
    public String getPrice() {
        return mPrice;
    }

    public abstract void setAddress(@Nullable String address);

    @Nullable
    public String getAddress() {
        return mAddress;
    }
}
