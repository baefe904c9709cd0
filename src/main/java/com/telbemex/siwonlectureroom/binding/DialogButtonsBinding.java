/*
 * Abstract data-binding base for a layout with cancel and confirm buttons and an icon image. The
 * constructor exposes these as public final fields, and a bindable click listener sits in a
 * protected field. Concrete subclasses implement setClickListener, and getClickListener reads that
 * field back.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button cancelButton
        , android.widget.Button confirmButton
        , android.widget.ImageView iconImage
        , android.view.View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
    }
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.ImageView iconImage;

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    /**
     * Reads the protected field directly, so it returns null until a subclass setter has stored a
     * listener.
     */
    public android.view.View.OnClickListener getClickListener() { return mClickListener; }

}
