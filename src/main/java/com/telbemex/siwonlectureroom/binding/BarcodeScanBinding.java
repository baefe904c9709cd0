/*
 * Holds the three views a scanning layout exposes, a DecoratedBarcodeView and two TextViews, along
 * with the click listener bound to that layout. A subclass implements setClickListener to store
 * the listener and schedule a rebind.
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
public abstract class BarcodeScanBinding extends ViewDataBinding {
    @NonNull
    public final com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView;
    @NonNull
    public final android.widget.TextView tvClose;
    @NonNull
    public final android.widget.TextView tvHelp;

    /**
     * Written by the subclass's setClickListener and returned by getClickListener. It is null
     * until set.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected BarcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView,
        android.widget.TextView tvClose,
        android.widget.TextView tvHelp) {
        // _localFieldCount is the number of observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeView = barcodeView;
        this.tvClose = tvClose;
        this.tvHelp = tvHelp;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
