/*
 * Shows one study helper contents item in a row. Its selection state becomes the selected state of
 * selectImage, and its lname becomes the text of badgeText. setStudyContents sets bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x8. executeBindings reads the contents only under the
 * mask 0x9 and writes both views together.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.data.network.dto.StudyHelperContents;
import com.telbemex.siwonlectureroom.data.network.dto.StudyHelperTrade;
import com.telbemex.siwonlectureroom.ui.listener.StudyHelperTradeListener;

public class StudyHelperItemBinding extends StudyHelperBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public StudyHelperItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: slot 0 is the ConstraintLayout, slot 1 the badge text
        // and slot 2 the select image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StudyHelperItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.selectImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches the mask 0x9, so a full pass redraws both views.
                mDirtyFlags = 0x8L;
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
        // Ids 17, 166 and 10 select the contents, trade and listener. Any other id returns false.
        if (17 == variableId) {
            setStudyContents((StudyHelperContents) variable);
        }
        else if (166 == variableId) {
            setTrade((StudyHelperTrade) variable);
        }
        else if (10 == variableId) {
            setListener((StudyHelperTradeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudyContents(@Nullable StudyHelperContents StudyContents) {
        // Setting the same contents instance again still sets 0x1, so calling it after changing
        // that object's selection redraws the row.
        this.mStudyContents = StudyContents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTrade(@Nullable StudyHelperTrade Trade) {
        this.mTrade = Trade;
    }

    @Override
    public void setListener(@Nullable StudyHelperTradeListener Listener) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The contents object is not observed, so changes to it show only after setStudyContents
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a setter call made during the pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean studyContentsSelect = false;
        com.telbemex.siwonlectureroom.data.network.dto.StudyHelperContents studyContents = mStudyContents;
        java.lang.String studyContentsLname = null;

        if ((dirtyFlags & 0x9L) != 0) {
            // Null contents leave the row unselected with null badge text, which resets a reused
            // row.
            if (studyContents != null) {
                // read mStudyContents.isSelect()
                studyContentsSelect = studyContents.isSelect();
                // read mStudyContents.lname
                studyContentsLname = studyContents.getLname();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // setSelected switches the image's selected state, which any state-dependent drawable
            // on the view follows.
            this.selectImage.setSelected(studyContentsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, studyContentsLname);
        }
    }
}
