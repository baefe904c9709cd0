/*
 * Declares a layout's close ImageView and confirm TextView along with one PopupDialog presenter
 * variable; a subclass implements setPresenter, and getPresenter returns the last stored value, or
 * null before any call.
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
public abstract class QrInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvConfirm;

    /**
     * Read by QrInfoBindingImpl, which turns it into the click handlers of the two views.
     */
    @Bindable
    protected ui.dialog.PopupDialog mPresenter;

    protected QrInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivClose,
        android.widget.TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setPresenter(@Nullable ui.dialog.PopupDialog presenter);

    @Nullable
    public ui.dialog.PopupDialog getPresenter() {
        return mPresenter;
    }
}
