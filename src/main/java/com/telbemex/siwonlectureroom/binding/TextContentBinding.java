/*
 * Abstract data-binding class holding one TextView and a @Bindable title string.
 * TextContentBindingImpl supplies the view and implements setTitle, which writes mTitle. getTitle
 * just returns that field, which is null until a title is set.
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
public abstract class TextContentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected java.lang.String mTitle;

    protected TextContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract; the concrete class also accepts the title through setVariable.
     */
    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
}
