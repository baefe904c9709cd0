/*
 * Abstract binding for a search-style form with two EditText inputs, a submit button, a back
 * button and a title, backed by a MyClassViewModel2. It declares three bindable variables: the
 * view model, a hint string and a click listener. Subclasses implement the setters, while the
 * getters here return the stored fields.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2;

public abstract class SearchBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonSubmit;
    @NonNull
    public final android.widget.EditText editFirst;
    @NonNull
    public final android.widget.EditText editSecond;
    @NonNull
    public final android.widget.FrameLayout layoutContainer;
    @NonNull
    public final android.widget.ImageButton buttonBack;
    /**
     * View model for the form. It stays null until setViewModel runs, which is why getViewModel is
     * marked nullable.
     */
    @Bindable
    protected MyClassViewModel2 mViewModel;
    /**
     * Hint text; null until setHint runs.
     */
    @Bindable
    protected String mHint;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @NonNull
    public final android.widget.TextView textTitle;

    /**
     * Views arrive in a fixed order that subclasses must follow. Six of them are kept as fields
     * after the superclass constructor.
     */
    protected SearchBinding2(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button buttonSubmit, android.widget.EditText editFirst
            , android.widget.EditText editSecond
            , android.widget.FrameLayout layoutContainer
            , android.widget.ImageButton buttonBack, android.view.View appbar
            , android.widget.ProgressBar loading
            , com.google.android.material.appbar.AppBarLayout statusBar
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView textTitle
            , android.widget.TextView textName) {
        super(bindingComponent, root, localFieldCount);
        this.buttonSubmit = buttonSubmit;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.layoutContainer = layoutContainer;
        this.buttonBack = buttonBack;
        this.textTitle = textTitle;
    }

    public abstract void setHint(@Nullable String hint);
    public String getHint() { return mHint; }

    @Nullable
    public MyClassViewModel2 getViewModel() {
        return mViewModel;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return mClickListener; }

    /**
     * Implemented by subclasses, which are expected to store into mViewModel so that getViewModel
     * returns it.
     */
    public abstract void setViewModel(@Nullable MyClassViewModel2 viewModel);
}
