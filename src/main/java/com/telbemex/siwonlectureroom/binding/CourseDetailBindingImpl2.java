/*
 * Wires a course list screen: the constructor collects ten views, stores them and schedules a
 * first full bind, and executeBindings later pushes the course list item's loading flag onto the
 * loading bar and one shared click listener onto five clickable views. Setters and the loading
 * observable only OR bits into mDirtyFlags and request a rebind. executeBindings reads and clears
 * those bits under the lock and updates just the views whose bits are set. Bits: 0x1 course list
 * item, 0x2 click listener, 0x4 full rebind, 0x8 the loading field's value.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds fragment_course_list.
 */
public class CourseDetailBindingImpl2 extends ButtonBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views bound only by id land at slots 6 to 9 of the bindings array; slots 0 to 5 are
        // found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pb_loading, 6);
        sViewsWithIds.put(R.id.rv_course_list, 7);
        sViewsWithIds.put(R.id.tv_course_category, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any bind
     * runs.
     */
    private long mDirtyFlags = -1L;

    public CourseDetailBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array, one slot per view, which the private constructor
        // casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CourseDetailBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable: courseListItem.loading, under local field 0
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Each setTag(null) clears the tag mapBindings used to find that view, leaving the tag
        // free for other code.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag stores this binding on the root so a later lookup from the root view returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so any earlier bits collapse into the single
                // full-rebind bit, which both masks in executeBindings include.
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
        // Returns false for any other id so the caller knows the variable was not taken.
        boolean variableSet = true;
        if (16 == variableId) {
            setCourseListItem((com.telbemex.siwonlectureroom.viewmodel.LectureListViewModel) variable);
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
    public void setCourseListItem(@Nullable com.telbemex.siwonlectureroom.viewmodel.LectureListViewModel courseListItem) {
        this.courseListItem = courseListItem;
        synchronized(this) {
            // Only the flag is set here; the new item's loading observable is registered later in
            // executeBindings, not now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is courseListItem.loading; its set() notifies field id 0.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside the lock so bits set by a setter while this pass
            // runs stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telbemex.siwonlectureroom.viewmodel.LectureListViewModel courseListItem = this.courseListItem;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0xd: courseListItem (0x1), its loading field (0x8) or a full rebind (0x4). The loading bar
        // shows while the list is being loaded.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> loading = courseListItem != null ? courseListItem.getLoading() : null;
            // Registers a listener on the loading field under local slot 0 so its changes reach
            // onFieldChange; a null argument drops the previous registration.
            updateRegistration(0, loading);
            // safeUnbox turns a missing item or unset value into false. Example: if only
            // setClickListener was called, flags are 0x2; 0x2 & 0xd is 0 so this block is skipped,
            // while 0x2 & 0x6 is nonzero so all five listeners are reassigned.
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.loadingBar, safeUnbox(loading != null ? loading.get() : null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each of the five views gets the same listener, or null to clear it, so the listener
            // must tell them apart by the clicked view.
            this.mboundView1.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView4.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView5.setOnClickListener(clickListener);
        }
    }
}
