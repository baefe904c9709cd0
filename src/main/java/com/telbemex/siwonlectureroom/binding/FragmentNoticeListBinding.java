/*
 * Abstract base for the notice-list binding: it exposes the RecyclerView as a public final field
 * and passes the rest to ViewDataBinding.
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
public abstract class FragmentNoticeListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvNoticeList;

    /**
     * The subclass finds the RecyclerView and passes it in along with the local field count.
     */
    protected FragmentNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView rvNoticeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNoticeList = rvNoticeList;
    }
}
