/*
 * Binds a StudyHelper record, a color and a StudyHelperActionListener to an alarm list row whose
 * views mapBindings resolves into a seven-slot array. Each setter stores its value, ORs one bit
 * into mDirtyFlags and requests a rebind: 0x1 for the helper, 0x2 for the color and 0x4 for the
 * listener, while invalidateAll sets 0x8. executeBindings takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. Clicks on the root row reach
 * handleClick, which forwards the current helper and color to the listener.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;
import app.binding.click.BindingClickListener;

public class AlarmItemBinding extends StudyHelperBinding2 implements BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These two views carry no binding expressions and are found by id; 5 and 6 are their
        // slots in the bindings array, after the tagged slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_alarm_info, 5);
        sViewsWithIds.put(R.id.iv_remove, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x8, which both
     * masks in executeBindings include, so the first pass updates every view.
     */
    private long mDirtyFlags = -1L;

    public AlarmItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlarmItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
        );
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views.
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onOff.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unknown ids fall through and return false, so the caller learns the variable was not
        // applied. A null value for id 122 is unboxed into setColor's int parameter and throws
        // NullPointerException.
        if (157 == variableId) {
            setHelper((com.telbemex.siwonlectureroom.data.network.dto.StudyHelper) variable);
        }
        else if (122 == variableId) {
            setColor((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setStudyItem((com.telbemex.siwonlectureroom.ui.listener.StudyHelperActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStudyItem(@Nullable com.telbemex.siwonlectureroom.ui.listener.StudyHelperActionListener StudyItem) {
        this.studyItem = StudyItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setColor(int Color) {
        this.color = Color;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setHelper(@Nullable com.telbemex.siwonlectureroom.data.network.dto.StudyHelper Helper) {
        this.helper = Helper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed together under the lock, so a setter that runs during
        // binding records a new bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cnameHelper = null;
        com.telbemex.siwonlectureroom.data.network.dto.StudyHelper helperClone = this.helper;
        java.lang.String tnameHelper = null;
        java.lang.String isOnHelper = null;

        // 0x9 covers the helper bit and full invalidation. For example, after only setColor (0x2)
        // neither this block nor the view updates below run, because color is read only at click
        // time.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null helper leaves all three strings null, and those nulls are still passed to
                // the icon, switch and text updates below.
                if (helperClone != null) {
                    // read helper.cname
                    cnameHelper = helperClone.getCname();
                    // read helper.tname
                    tnameHelper = helperClone.getTname();
                    // read helper.isOn
                    isOnHelper = helperClone.isOn();
                }
        }
        // The row's click listener is attached only on full invalidation because the callback
        // object never changes; its source id 1 is not checked in handleClick.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.telbemex.siwonlectureroom.ui.adapter.StudyHelperAdapter2.setAlarmIcon(this.iconImage, isOnHelper);
            com.telbemex.siwonlectureroom.ui.adapter.StudyHelperAdapter2.setCheckOnOff(this.onOff, isOnHelper);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, tnameHelper);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cnameHelper);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // color
        int color = this.color;
        // helper
        com.telbemex.siwonlectureroom.data.network.dto.StudyHelper helper = this.helper;
        // studyItem != null
        boolean studyItemJavaLangObjectNull = false;
        // studyItem
        com.telbemex.siwonlectureroom.ui.listener.StudyHelperActionListener studyItem = this.studyItem;



        // Helper and color are read when the click happens, so the latest values are sent. A null
        // helper is forwarded as is, and with no listener the click does nothing.
        studyItemJavaLangObjectNull = (studyItem) != (null);
        if (studyItemJavaLangObjectNull) {




            studyItem.onStudyHelperClick(helper, color);
        }
    }

}
