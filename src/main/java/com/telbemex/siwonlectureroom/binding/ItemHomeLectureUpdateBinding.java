/*
 * Binds a new-lecture row on the home screen: a styled title text and a tap that reports the
 * lecture to the presenter. The setters use bits 0x1 presenter, 0x2 lecture and 0x4 titleText, and
 * invalidateAll sets 0x8. The lecture appears only in the tap handler; the title comes from the
 * separately set SpannableStringBuilder, not from the lecture.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds item_home_lecture_update.
 */
public class ItemHomeLectureUpdateBinding extends LectureItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The thumbnail and price views are found by id into slots 1 and 3 and passed to the base
        // class; this class sets nothing on them.
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.price_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1L;

    public ItemHomeLectureUpdateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeLectureUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is not passed to the base class; it is kept only in mboundView0,
        // which receives the tap listener.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit above the three setter bits.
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
        // titleText must be a SpannableStringBuilder; any other object fails the cast. Unknown ids
        // return false.
        boolean variableSet = true;
        if (16 == variableId) {
            setPresenter((com.telbemex.siwonlectureroom.ui.listener.HomeNewLectureClickListener) variable);
        }
        else if (92 == variableId) {
            setLecture((com.telbemex.siwonlectureroom.data.network.dto.HomeNewLecture) variable);
        }
        else if (164 == variableId) {
            setTitleText((android.text.SpannableStringBuilder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telbemex.siwonlectureroom.ui.listener.HomeNewLectureClickListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLecture(@Nullable com.telbemex.siwonlectureroom.data.network.dto.HomeNewLecture lecture) {
        this.lecture = lecture;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable android.text.SpannableStringBuilder titleText) {
        this.titleText = titleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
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
            mDirtyFlags = 0;
        }
        com.telbemex.siwonlectureroom.ui.listener.HomeNewLectureClickListener presenter = this.presenter;
        com.telbemex.siwonlectureroom.data.network.dto.HomeNewLecture lecture = this.lecture;
        android.text.SpannableStringBuilder titleText = this.titleText;
        // 0xc is the title bit 0x4 or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleText);
        }
        // 0xb is 0x1 | 0x2 | 0x8, which leaves out the title bit because the tap does not use it.
        // For example, setLecture alone sets 0x2, so only the listener is rebuilt and the title
        // stays.
        if ((dirtyFlags & 0xbL) != 0) {
            // The lambda captures the lecture of this pass; with no presenter or no lecture, the
            // listener is removed.
            this.mboundView0.setOnClickListener(presenter == null || lecture == null ? null : v -> presenter.onHomeNewLectureClick(lecture));
        }
    }
}
