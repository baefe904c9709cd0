/*
 * Keeps five String variables in step with five text views. Each setter stores its value, ORs in
 * its own dirty bit, notifies observers and requests a rebind. executeBindings later snapshots and
 * clears the bits, and calls setText only on views whose bit, or the full-invalidate bit 0x20, is
 * set. The bits are 0x1 for the title, 0x2 for word info, and 0x4, 0x8 and 0x10 for examples 1 to
 * 3.
 */
package com.obvelio.tortator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_mission_example.
 */
public class FragmentMissionExampleBindingImpl extends FragmentMissionExampleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are neither includes nor id-only views, so all six slots come from the layout's
        // bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Starts all-ones; invalidateAll in the constructor then narrows it to 0x20, which every check
     * in executeBindings matches.
     */
    private long mDirtyFlags = -1L;

    public FragmentMissionExampleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMissionExampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 go to the public fields and again to mboundView1 to mboundView5, so each
        // text view is reachable under both names.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once mapping is done; only the root gets a binding tag back, through
        // setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x20 instead of ORing it is enough: executeBindings tests each view
                // against its own bit or 0x20, so every view refreshes.
                mDirtyFlags = 0x20L;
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
        // Each id maps to one setter, and the value is cast to String, so a non-String value
        // throws ClassCastException. Unknown ids return false.
        if (16 == variableId) {
            setMissionTitle((java.lang.String) variable);
        }
        else if (175 == variableId) {
            setWordInfo((java.lang.String) variable);
        }
        else if (49 == variableId) {
            setExample1((java.lang.String) variable);
        }
        else if (50 == variableId) {
            setExample2((java.lang.String) variable);
        }
        else if (51 == variableId) {
            setExample3((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMissionTitle(@Nullable java.lang.String missionTitle) {
        this.mMissionTitle = missionTitle;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass updates the title view alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setWordInfo(@Nullable java.lang.String wordInfo) {
        this.mWordInfo = wordInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public void setExample1(@Nullable java.lang.String example1) {
        this.mExample1 = example1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setExample2(@Nullable java.lang.String example2) {
        this.mExample2 = example2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setExample3(@Nullable java.lang.String example3) {
        this.mExample3 = example3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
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
            // Clearing inside the lock means a setter that runs after this snapshot leaves its bit
            // for a later pass rather than having it lost.
            mDirtyFlags = 0;
        }
        java.lang.String missionTitle = mMissionTitle;
        java.lang.String wordInfo = mWordInfo;
        java.lang.String example1 = mExample1;
        java.lang.String example2 = mExample2;
        java.lang.String example3 = mExample3;
        // For example, after setExample2 alone the snapshot is 0x8; only the 0x28 test is
        // non-zero, so just mboundView4 is updated.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, missionTitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, wordInfo);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, example1);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, example2);
        }
        // 0x30 pairs example 3's bit 0x10 with the invalidate bit 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, example3);
        }
    }
}
