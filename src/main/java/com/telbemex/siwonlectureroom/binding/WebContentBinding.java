/*
 * Abstract binding base for a web content view that keeps a date text, a title text and a WebView
 * as public final fields. Its one bindable value, a PopupDialog, lives in a protected field.
 * Subclasses implement setViewModel, and getViewModel returns the field as stored, which is null
 * until set.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.dialog.PopupDialog;

public abstract class WebContentBinding extends ViewDataBinding {
    @Bindable
    protected PopupDialog mViewModel;

    protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dateText
        , android.widget.TextView titleText
        , android.webkit.WebView contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.titleText = titleText;
        this.contentView = contentView;
    }
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.webkit.WebView contentView;

    public abstract void setViewModel(@Nullable PopupDialog viewModel);
    public PopupDialog getViewModel() { return mViewModel; }

}
