/*
 * Binds the mylog layout to a MyLogViewModel list item and shows the view in slot 1 only while the
 * item's enabled ObservableBoolean is true. setListItem sets bit 0x1, a change to the enabled
 * observable sets 0x2, and 0x4 is the full refresh. executeBindings reads enabled and registers it
 * as local field 0, so later flips re-enter through onFieldChange and trigger another pass.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds fragment_mylog.
 */
public class FragmentMylogBinding extends ExpandableListBinding4 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list view and the empty text have ids but no expressions; slot 1 is the bound view
        // and slot 0 the root.
        sViewsWithIds.put(R.id.elv_mylog, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    private long mDirtyFlags = -1L;

    public FragmentMylogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMylogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single registration slot used for the enabled
        // observable.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.ExpandableListView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only id 16 is accepted, for the list item; any other id returns false.
        if (16 == variableId) {
            setListItem((com.telbemex.siwonlectureroom.viewmodel.MyLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable com.telbemex.siwonlectureroom.viewmodel.MyLogViewModel listItem) {
        this.listItem = listItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a whole-object change (fieldId 0) of the registered enabled observable
                // marks bit 0x2; every other case returns false and causes no rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telbemex.siwonlectureroom.viewmodel.MyLogViewModel listItem = this.listItem;
        androidx.databinding.ObservableBoolean listItemEnabledObs = null;
        boolean listItemEnabled = false;
        // 0x7 covers all three bits, so any change re-reads enabled. A null list item or a null
        // observable leaves listItemEnabled false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (listItem != null) {
                listItemEnabledObs = listItem.getEnabled();
            }
            updateRegistration(0, listItemEnabledObs);
            if (listItemEnabledObs != null) {
                listItemEnabled = listItemEnabledObs.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, setting enabled to true reaches onFieldChange, which sets 0x2; the next
            // pass reads true and makes the view VISIBLE. False, or no item, gives GONE, which
            // also removes its space from the layout.
            this.mboundView1.setVisibility((listItemEnabled) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
