/*
 * Concrete binding for one reference list item. setContent stores a ReferenceContent, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then copies two of its strings onto a text view
 * and a link view. invalidateAll uses bit 0x4, so the first pass after construction also binds,
 * with null content.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.data.network.dto.ReferenceContent;
import com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters;

public class ReferenceItemBinding extends ReferenceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 3 is located through this id map.
        sViewsWithIds.put(R.id.tv_number, 3);
    }

    public ReferenceItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, 0 to 3, from the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReferenceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base class's parameter order: root layout, slot 2, slot 3, then
        // slot 1.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.linkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setContent((com.telbemex.siwonlectureroom.data.network.dto.ReferenceContent) variable);
        }
        else if (12 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable com.telbemex.siwonlectureroom.data.network.dto.ReferenceContent Content) {
        // Stores the new content and marks bit 0x1. The content's getters are read only in
        // executeBindings, so later changes inside the same object need another setContent or
        // invalidateAll to show.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setDescription(@Nullable java.lang.String Description) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one content reference.
        ReferenceContent content = mContent;
        java.lang.String ContentSubject = null;
        java.lang.String ContentRegdate = null;
        // Runs for a new content (0x1) or a full rebind (0x4). Example: after setContent(null)
        // both strings stay null and both views are bound with null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (content != null) {
                // read Content.getSubject()
                ContentSubject = content.getSubject();
                // read Content.getRegdate()
                ContentRegdate = content.getRegdate();
            }

            // titleText receives the Regdate value, while linkText gets the subject through the
            // app's own setSubject adapter instead of plain setText.
            TextViewBindingAdapter.setText(this.titleText, ContentRegdate);
            BindingAdapters.setSubject(this.linkText, ContentSubject);
        }
    }
}
