/*
 * Binds a HomeLecture and a HomeLectureClickListener to a lecture row that shows a thumbnail, a
 * site code and two text lines. setListener and setLecture store their value, set bit 0x1 or 0x2
 * in mDirtyFlags and request a rebind, while invalidateAll sets 0x4. executeBindings snapshots and
 * clears the bits under the lock. It refreshes the lecture views only when 0x2 or 0x4 is set and
 * attaches the row click listener only on 0x4. A click on the row goes to handleClick, which
 * passes the current lecture to the listener.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.click.BindingClickListener;

public class LectureItemBinding5 extends HomeLectureBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public LectureItemBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, none found by id: slot 0 is the root row, kept as mboundView2, and slots 3
        // and 4 receive the lecture's title and description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LectureItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.lectureImage.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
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
        if (10 == variableId) {
            setListener((com.telbemex.siwonlectureroom.ui.listener.HomeLectureClickListener) variable);
        }
        else if (92 == variableId) {
            setLecture((com.telbemex.siwonlectureroom.data.network.dto.HomeLecture) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The listener is stored in lectureItem. Its bit 0x1 is in no binding mask, so it is read only
     * when a click arrives.
     */
    public void setListener(@Nullable com.telbemex.siwonlectureroom.ui.listener.HomeLectureClickListener Listener) {
        this.lectureItem = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setLecture(@Nullable com.telbemex.siwonlectureroom.data.network.dto.HomeLecture Lecture) {
        this.lecture = Lecture;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step keeps any bit set during binding for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String banneriUrl = null;
        java.lang.String lecturedescription = null;
        com.telbemex.siwonlectureroom.data.network.dto.HomeLecture lectureClone = this.lecture;
        java.lang.String lecturenoticeImageUrl = null;
        java.lang.String lecturesiteCode = null;
        java.lang.String lecturetitle = null;

        // 0x6 is the lecture bit or full invalidation. For example, setListener alone (0x1) skips
        // this block and every view update below.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null lecture leaves the four strings null, and those nulls still reach
                // firstNonEmpty and the view updates.
                if (lectureClone != null) {
                    // read lecture.description
                    lecturedescription = lectureClone.getDescription();
                    // read lecture.imageUrl
                    lecturenoticeImageUrl = lectureClone.getImageUrl();
                    // read lecture.siteCode
                    lecturesiteCode = lectureClone.getSiteCode();
                    // read lecture.title
                    lecturetitle = lectureClone.getTitle();
                }


                // read com.telbemex.siwonlectureroom.util.ApiHelper.firstNonEmpty(lecture.imageUrl, lecture.siteCode)
                banneriUrl = com.telbemex.siwonlectureroom.util.ApiHelper.firstNonEmpty(lecturenoticeImageUrl, lecturesiteCode);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Slot 0, the row root, receives the click callback once on full invalidation, since
            // the callback object never changes.
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The thumbnail comes from ApiHelper.firstNonEmpty, called with the image URL first
            // and the site code second.
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.loadThumbnail(this.lectureImage, banneriUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, lecturetitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, lecturedescription);
            // The site code is used twice: in the thumbnail choice above and in setSiteCode for
            // titleText.
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setSiteCode(this.titleText, lecturesiteCode);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.telbemex.siwonlectureroom.ui.listener.HomeLectureClickListener lectureItem = this.lectureItem;
        // listener != null
        boolean lectureItemJavaLangObjectNull = false;
        // lecture
        com.telbemex.siwonlectureroom.data.network.dto.HomeLecture lecture = this.lecture;



        // The lecture is read at click time and may be null; with no listener the click does
        // nothing.
        lectureItemJavaLangObjectNull = (lectureItem) != (null);
        if (lectureItemJavaLangObjectNull) {


            lectureItem.onHomeLectureClick(lecture);
        }
    }

}
