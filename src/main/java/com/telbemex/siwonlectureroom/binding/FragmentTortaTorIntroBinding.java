/*
 * Passes three plain variables, an alarm listener, a string tag and a push flag, to the custom
 * SettingView in the layout. It observes no fields: the superclass gets 0 observable slots and
 * onFieldChange always returns false. Views therefore change only when a setter or invalidateAll
 * sets a bit. executeBindings applies each value only when its bit or the full-refresh bit is set.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds fragment_today_word_intro.
 */
public class FragmentTortaTorIntroBinding extends TortaTorIntroBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are mapped by ID into slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_info2, 1);
        sViewsWithIds.put(R.id.torta_tor_view, 2);
        sViewsWithIds.put(R.id.tv_start, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentTortaTorIntroBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTortaTorIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since none of the variables is an observable.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.obvelio.tortator.view.custom.SettingView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 appears in all three masks in executeBindings, so it reapplies every
                // value.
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
        if (16 == variableId) {
            setAlarmListener((com.obvelio.tortator.view.custom.AlarmListener) variable);
        }
        else if (17 == variableId) {
            setTag((java.lang.String) variable);
        }
        else if (164 == variableId) {
            // The value is cast to Boolean and unboxed into the boolean parameter of setIsPush, so
            // it must not be null.
            setIsPush((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlarmListener(@Nullable com.obvelio.tortator.view.custom.AlarmListener alarmListener) {
        this.mAlarmListener = alarmListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTag(@Nullable java.lang.String tag) {
        this.mTag = tag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setIsPush(boolean isPush) {
        this.mIsPush = isPush;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a setter that runs mid-pass triggers
            // another pass.
            mDirtyFlags = 0;
        }
        com.obvelio.tortator.view.custom.AlarmListener alarmListener = mAlarmListener;
        java.lang.String tag = mTag;
        boolean isPush = mIsPush;
        // Masks 0x9, 0xA and 0xC each pair a variable's bit (0x1, 0x2, 0x4) with the full-refresh
        // bit 0x8. A null listener or tag is skipped, so the view keeps what it had before.
        if ((dirtyFlags & 0x9L) != 0 && alarmListener != null) this.tortaTorView.setEventListener(alarmListener);
        if ((dirtyFlags & 0xAL) != 0 && tag != null) com.obvelio.tortator.view.custom.SettingView.setEventType(this.tortaTorView, tag);
        // Unlike the two values above, the push flag is passed on even when false.
        if ((dirtyFlags & 0xCL) != 0) com.obvelio.tortator.view.custom.SettingView.setPushEnable(this.tortaTorView, isPush);
    }
}
