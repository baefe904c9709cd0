/*
 * Abstract data-binding base for a layout with an expandable list and an empty-state text view,
 * both published as final fields, plus a bindable PaymentViewModel. getModel returns the protected
 * mModel field as stored; this class never assigns it and leaves setModel to subclasses.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.viewmodel.PaymentViewModel;

public abstract class ExpandableListBaseBinding extends ViewDataBinding {

    @Bindable
    protected PaymentViewModel mModel;

    @NonNull
    public final ExpandableListView expandableList;
    @NonNull
    public final TextView emptyText;

    /**
     * Passes the first three arguments unchanged to ViewDataBinding and keeps the list and the
     * empty-text view as public fields, so subclasses must supply views in this position order.
     */
    protected ExpandableListBaseBinding(final Object o, final View view, final int n, final ExpandableListView expandableList, final View view2, final TextView emptyText) {
        super(o, view, n);
        this.expandableList = expandableList;
        this.emptyText = emptyText;
    }

    public abstract void setModel(@Nullable final PaymentViewModel p0);
    public PaymentViewModel getModel() { return mModel; }
}
