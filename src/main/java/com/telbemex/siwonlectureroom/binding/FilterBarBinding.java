/*
 * Abstract binding for a toolbar with a back button and a RadioGroup filter; it declares one
 * bindable click listener, whose setter each subclass implements and whose getter returns the
 * stored field.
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

public abstract class FilterBarBinding extends ViewDataBinding {

    // views

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RadioGroup filterGroup;

    // variables
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Of the fourteen views passed in, only backButton and filterGroup are stored; the filter bar,
     * app bar, toolbar, title view and the eight category RadioButtons are not kept as fields
     * here.
     */
    protected FilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, View filterBar, AppBarLayout toolbarContainer, Toolbar toolbar, RadioButton categoryAll, RadioButton categoryA, RadioButton categoryB, RadioButton categoryC, RadioButton categoryD, RadioButton categoryE, RadioButton categoryEnd, RadioButton categoryG, RadioGroup filterGroup, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.filterGroup = filterGroup;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return clickListener; }

}
