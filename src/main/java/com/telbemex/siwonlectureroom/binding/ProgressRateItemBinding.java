/*
 * Binds a five-slot layout that has no included layouts and no observable fields. Two bindable
 * values, a text string and a click listener, drive a TextView's text and an ImageButton's
 * listener. Each setter sets bit 0x1 or 0x2 and requests a rebind. executeBindings takes and
 * clears the bits and updates only the view each bit covers, and 0x4 covers both.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

public class ProgressRateItemBinding extends ImageListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // The tv_title view lands in slot 3 and rv_progress_rate in slot 4. Slots 0 to 2 are found
        // by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rv_progress_rate, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;

    private long mDirtyFlags = -1L;

    public ProgressRateItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgressRateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing observable is ever registered. Slots 1, 4 and 3 go to the
        // superclass as its ImageButton, RecyclerView and TextView.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.backButton.setTag(null);
        // The root (slot 0) and the TextView in slot 2 are kept here. The bound text goes to slot
        // 2, not to the tv_title view in slot 3.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks in executeBindings, so a full invalidation rebinds the
                // text and the listener.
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
        // Variable id 28 is the text and 14 the click listener. Any other id returns false.
        if (28 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized(this) {
            // 0x1 matches only the 0x5 mask, so only the text is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // 0x2 matches only the 0x6 mask, so only the listener is rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: after setText alone the bits are 0x1. 0x1 & 0x5 is nonzero, so the text is
        // applied, and 0x1 & 0x6 is zero, so the listener is left as it is.
        long dirtyFlagsAndhasChangescom0x1x40 = dirtyFlags & 0x5L;
        if((dirtyFlags & 0x6L) != 0) {
            this.backButton.setOnClickListener(clickListener);
        }
        if (dirtyFlagsAndhasChangescom0x1x40 != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
        }
    }
}
