/*
 * Abstract binding that keeps two text views and declares two bindable strings, titleText and
 * subtitleText; this class declares no setters or getters for them, so subclasses use the
 * protected fields directly.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    // views

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    // variables
    @Bindable
    protected String subtitleText;
    @Bindable
    protected String titleText;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
