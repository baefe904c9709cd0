/*
 * Holds two text views and two bindable strings for a two-line layout. The constructor stores the
 * views, and subclasses implement the setters whose values the getters read back from the
 * protected fields.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    /**
     * Both strings stay null until an implementation of their setter writes them.
     */
    @Bindable
    protected String secondLine;
    @Bindable
    protected String firstLine;

    protected TwoLineTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstLabel, TextView secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public abstract void setSecondLine(@Nullable String secondLine);
    public String getSecondLine() { return secondLine; }

    public abstract void setFirstLine(@Nullable String firstLine);
    public String getFirstLine() { return firstLine; }
}
