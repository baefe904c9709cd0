/*
 * Declares the binding for one history row: two plain views (viewLineTop and viewLineBottom), a
 * date text and a words text. Its variables are two boolean flags and two nullable Strings.
 * Getters read the protected fields; setters are abstract so the implementation can mark dirty
 * bits and request a rebind.
 */
package com.obvelio.tortator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields and variables of its layout.
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View viewLineTop;
    @NonNull
    public final android.view.View viewLineBottom;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvWords;

    /**
     * Both flags default to false until set; the implementation maps them to the visibility of the
     * top and bottom line views.
     */
    @Bindable
    protected boolean mFirst;

    @Bindable
    protected boolean mLast;

    @Bindable
    protected java.lang.String mDate;

    @Bindable
    protected java.lang.String mWords;

    /**
     * The views arrive in slot order 1 to 4 from the implementation's bindings array.
     */
    protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View viewLineTop,
        android.view.View viewLineBottom,
        android.widget.TextView tvDate,
        android.widget.TextView tvWords) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewLineTop = viewLineTop;
        this.viewLineBottom = viewLineBottom;
        this.tvDate = tvDate;
        this.tvWords = tvWords;
    }

    public abstract void setFirst(boolean first);

    public boolean getFirst() {
        return mFirst;
    }

    public abstract void setLast(boolean last);

    public boolean getLast() {
        return mLast;
    }

    public abstract void setDate(@Nullable java.lang.String date);

    @Nullable
    public java.lang.String getDate() {
        return mDate;
    }

    public abstract void setWords(@Nullable java.lang.String words);

    @Nullable
    public java.lang.String getWords() {
        return mWords;
    }
}
