/*
 * Abstract binding base for a layout with a bindable FullScreenDialog item, of which only a close
 * icon and a title label are published as fields. getItem returns the protected mItem field as
 * stored; this class never assigns it.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.dialog.FullScreenDialog;

public abstract class ItemBaseBinding extends ViewDataBinding {

    @Bindable
    protected FullScreenDialog mItem;

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTitle;

    /**
     * Mapping is by position: the second ImageView argument becomes ivClose and the last TextView
     * becomes tvTitle, so subclasses must keep this argument order.
     */
    protected ItemBaseBinding(final Object o, final View view, final int n, final ConstraintLayout constraintLayout, final ConstraintLayout constraintLayout2, final ConstraintLayout constraintLayout3, final ConstraintLayout constraintLayout4, final ImageView imageView, final ImageView iconView, final ImageView imageView2, final ImageView imageView3, final TextView textView, final TextView textView2, final TextView labelText) {
        super(o, view, n);
        this.ivClose = iconView;
        this.tvTitle = labelText;
    }

    public abstract void setItem(@Nullable final FullScreenDialog p0);
    public FullScreenDialog getItem() { return mItem; }
}
