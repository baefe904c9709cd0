/*
 * Binds one one-on-one list row. Three string variables fill three text views, and a click
 * anywhere on the row is forwarded, with the row's OneOnOne item, to a OneOnOneClickListener.
 * Setters store into fields inherited from OneOnOneBinding, OR a dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits and rewrites only the affected texts. The item and
 * listener are read only when a click arrives, so changing them needs no view update.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;
import app.binding.click.BindingClickListener;

public class OneOnOneItemBinding extends OneOnOneBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 4 of the five-slot bindings array is the next icon found by id. Slot 0 is the root
        // and slots 1 to 3 are the text views.
        sViewsWithIds.put(R.id.iv_next, 4);
    }

    /**
     * Bits: 0x1 title, 0x2 item, 0x4 content, 0x8 date, 0x10 click listener, 0x20 full rebind.
     * Guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor, and the same instance is attached to the root view on every
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public OneOnOneItemBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OneOnOneItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are registered, so onFieldChange never
        // has anything to handle.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mTvTitle.setTag(null);
        this.mTvDate.setTag(null);
        this.mTvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new app.binding.click.BindingClickListener(this, 1);
        invalidateAll();
    }


    /**
     * Ignores mIndex and view. With no listener set the click is dropped; otherwise the current
     * item, which may be null, is handed over.
     */
    @Override
    public final void handleClick(int mIndex, View view) {
        com.telbemex.siwonlectureroom.data.network.dto.OneOnOne localItem = mOneOnOne;
        com.telbemex.siwonlectureroom.ui.listener.OneOnOneClickListener clickListener = mUserProfile;

        boolean dataBindingVarExpression = (clickListener != null);
        if (dataBindingVarExpression) {
            clickListener.onOneOnOneClick(localItem);
        }
    }

    /**
     * Bit 0x1 is in mask 0x21, so only one text view is rewritten.
     */
    @Override
    public void setTitleValue(@Nullable java.lang.String titleValue) {
        this.mTitleValue = titleValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is in no executeBindings mask. The new item takes effect at the next click, through
     * handleClick.
     */
    @Override
    public void setOneOnOne(@Nullable com.telbemex.siwonlectureroom.data.network.dto.OneOnOne oneOnOne) {
        this.mOneOnOne = oneOnOne;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    /**
     * As with setOneOnOne, bit 0x10 triggers no view update, because handleClick reads
     * mUserProfile directly.
     */
    @Override
    public void setUserProfile(@Nullable com.telbemex.siwonlectureroom.ui.listener.OneOnOneClickListener userProfile) {
        this.mUserProfile = userProfile;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    /**
     * Example: calling setDateValue and then setContentValue before a pass gives flags 0x0C. The
     * 0x24 and 0x28 branches run, while the 0x21 branch and the listener attach are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleValue = mTitleValue;
        String contentValue = mContentValue;
        String dateValue = mDateValue;
        // Each mask pairs one setter's bit with 0x20, so a full rebind refreshes every text.
        long temp = dirtyFlags & 0x21L;
        long temp1 = dirtyFlags & 0x24L;
        long temp2 = dirtyFlags & 0x28L;
        // 0x20 is only set by invalidateAll, so the listener is attached on a full rebind
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if (temp1 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, contentValue);
        }
        if (temp != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvDate, titleValue);
        }
        if (temp2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvContent, dateValue);
        }
    }

    @Override
    public void setDateValue(@Nullable java.lang.String dateValue) {
        this.mDateValue = dateValue;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setContentValue(@Nullable java.lang.String contentValue) {
        this.mContentValue = contentValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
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

    /**
     * Invalidate all properties forcing all bindings to be dirty
     */
    @Override
    public void invalidateAll() {
        // 0x20 alone suffices because every text mask includes it and it also re-attaches the
        // click listener.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each id matches the one its setter notifies. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {

        if (32 == variableId) {
            setTitleValue((java.lang.String) variableValue);
        } else if (115 == variableId) {
            setOneOnOne((com.telbemex.siwonlectureroom.data.network.dto.OneOnOne) variableValue);
        } else if (164 == variableId) {
            setContentValue((java.lang.String) variableValue);
        } else if (156 == variableId) {
            setDateValue((java.lang.String) variableValue);
        } else if (127 == variableId) {
            setUserProfile((com.telbemex.siwonlectureroom.ui.listener.OneOnOneClickListener) variableValue);
        } else {
            return false;
        }
        return true;
    }
}
