/*
 * Binds a layout of eight views, passing all of them to ReferenceContentBinding and keeping its
 * own references to the root and to the two text views in slots 3 and 4. setReferenceContent
 * stores a ReferenceContent in the superclass field, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x2. Either bit makes executeBindings copy the subject, content and
 * getRegdate values into three text views.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds fragment_reference_detail.
 */
public class ReferenceItemBindingImpl extends ReferenceContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five views are found by id in slots 1, 2, 5, 6 and 7; slots 3 and 4 come from layout
        // tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_reference_list, 1);
        sViewsWithIds.put(R.id.border_top, 2);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.bar_status, 6);
        sViewsWithIds.put(R.id.live_status, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    private long mDirtyFlags = -1L;

    public ReferenceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReferenceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the superclass and is also kept in mboundView0; slots 2, 6 and
        // 7 are cast only to plain View.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits; 0x2 alone passes the 0x3 mask, so the first pass
                // fills all three text views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted; other ids return false and change nothing.
        if (16 == variableId) {
            setReferenceContent((com.telbemex.siwonlectureroom.data.network.dto.ReferenceContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReferenceContent(@Nullable com.telbemex.siwonlectureroom.data.network.dto.ReferenceContent referenceContent) {
        // Writes the field declared by the superclass before setting the dirty bit, so the pass
        // sees the new value.
        this.referenceContent = referenceContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock; a setter that runs after this point
            // sets a new bit and requests another pass.
            mDirtyFlags = 0;
        }
        com.telbemex.siwonlectureroom.data.network.dto.ReferenceContent referenceContent = this.referenceContent;
        // Example: after setReferenceContent(null) the flags are 0x1, the mask matches, and all
        // three views receive null text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, referenceContent != null ? referenceContent.getSubject() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, referenceContent != null ? referenceContent.getContent() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The date goes to the superclass's dateText view, not to a view held in this class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, referenceContent != null ? referenceContent.getRegdate() : null);
        }
    }
}
