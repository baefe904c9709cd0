/*
 * Abstract holder for a section row: it keeps the section text view and the title variable, and
 * leaves setTitle to the concrete binding, which marks the title dirty and schedules a rebind.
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
public abstract class CourseSectionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvSection;

    @Bindable
    protected java.lang.String mTitle;

    protected CourseSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSection = tvSection;
    }

    /**
     * Subclasses must update mTitle and request a rebind; getTitle only returns the stored value.
     */
    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
}
