/*
 * Holds the views of a popup layout, a banner view and two text views, together with one Dialog
 * variable; a subclass implements setDialog to store the dialog, and getDialog returns whatever
 * was last stored, or null before any call.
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
public abstract class MainPopupBinding extends ViewDataBinding {
    @NonNull
    public final com.telbemex.ui.banner.BannerView bannerView;
    @NonNull
    public final android.widget.TextView tvNoShowToday;
    @NonNull
    public final android.widget.TextView tvClose;

    /**
     * Protected so the subclass setter can write it directly; null until setDialog runs.
     */
    @Bindable
    protected android.app.Dialog mDialog;

    protected MainPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.telbemex.ui.banner.BannerView bannerView,
        android.widget.TextView tvNoShowToday,
        android.widget.TextView tvClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.tvNoShowToday = tvNoShowToday;
        this.tvClose = tvClose;
    }

    public abstract void setDialog(@Nullable android.app.Dialog dialog);

    @Nullable
    public android.app.Dialog getDialog() {
        return mDialog;
    }
}
