/*
 * Fills a detail screen's five text views from five strings (name, phone, address, memo and email)
 * and gives its ImageButton a click listener. Each of the six setters stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings then rewrites only the views whose
 * bit, or the full-refresh bit 0x40, appears in its snapshot. Nothing is observed, so
 * onFieldChange has nothing to handle.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds activity_faq_notice_detail.
 */
public class AnswerDetailBindingImpl extends DetailScrollBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the profile image and the scroll view are found by id. The root, the button and the
        // five text views are located through layout tags.
        sViewsWithIds.put(R.id.profile_img_view, 2);
        sViewsWithIds.put(R.id.scroll_layout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Bits are 0x1 memo, 0x2 phone, 0x4 clickListener, 0x8 email, 0x10 address, 0x20 name and 0x40
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    public AnswerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, one per view passed to the base constructor plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AnswerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because all inputs are plain strings and a listener.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the refresh bit is enough, since every mask in executeBindings
                // includes 0x40.
                mDirtyFlags = 0x40L;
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
        if (16 == variableId) {
            setMemoValue((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setPhoneValue((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (164 == variableId) {
            setEmailValue((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setAddressValue((java.lang.String) variable);
        }
        else if (110 == variableId) {
            setNameValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemoValue(@Nullable java.lang.String memoValue) {
        // Each setter follows the same order: store the value, set its bit under the lock,
        // announce the property id, then request a rebind.
        this.memoValue = memoValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setPhoneValue(@Nullable java.lang.String phoneValue) {
        this.phoneValue = phoneValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setEmailValue(@Nullable java.lang.String emailValue) {
        this.emailValue = emailValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setAddressValue(@Nullable java.lang.String addressValue) {
        this.addressValue = addressValue;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setNameValue(@Nullable java.lang.String nameValue) {
        // Bit 0x20 selects mboundView4 in executeBindings.
        this.nameValue = nameValue;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock. A setter that runs after this leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once here, and the rest of the pass uses these copies.
        java.lang.String memoValue = this.memoValue;
        java.lang.String phoneValue = this.phoneValue;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String emailValue = this.emailValue;
        java.lang.String addressValue = this.addressValue;
        java.lang.String nameValue = this.nameValue;
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
        }
        // For example, a call to setPhoneValue alone leaves the flags at 0x2. 0x2 & 0x42 is
        // nonzero, but 0x2 & 0x41, 0x50, 0x60 and 0x48 are all zero, so only mboundView5 is
        // rewritten.
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, memoValue);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, phoneValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Address goes to mboundView6, name to mboundView4 and email to mboundView8. A null
            // string shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, addressValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, nameValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, emailValue);
        }
    }
}
