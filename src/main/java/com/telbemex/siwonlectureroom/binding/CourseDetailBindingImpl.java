/*
 * Binds a course detail layout to a CourseInfoViewModel and a click listener on top of the
 * DeviceItemBinding parent. The constructor resolves the layout's views into one array, hands most
 * of them to the parent and schedules a first full bind. Each setter stores its variable, sets a
 * dirty bit and requests a rebind. executeBindings then copies and clears the bits under a lock
 * and updates only the views whose inputs changed: the teacher name goes to the text view in slot
 * 1, and the listener goes to three inherited views.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.viewmodel.CourseInfoViewModel;

public class CourseDetailBindingImpl extends DeviceItemBinding  {

    /**
     * Null because the layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 5 to 24 are found by id, while slots
        // 0 to 4 are not listed and are the tagged views that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.iv_teacher, 6);
        sViewsWithIds.put(R.id.tv_course_name, 7);
        sViewsWithIds.put(R.id.tv_lecture_date, 8);
        sViewsWithIds.put(R.id.tv_course_detail, 9);
        sViewsWithIds.put(R.id.tv_course_cnt, 10);
        sViewsWithIds.put(R.id.tv_course_cnt_value, 11);
        sViewsWithIds.put(R.id.tv_user, 12);
        sViewsWithIds.put(R.id.tv_user_value, 13);
        sViewsWithIds.put(R.id.tv_course_period, 14);
        sViewsWithIds.put(R.id.course_period_value, 15);
        sViewsWithIds.put(R.id.tv_course_material, 16);
        sViewsWithIds.put(R.id.tv_course_material_value, 17);
        sViewsWithIds.put(R.id.middle_line1, 18);
        sViewsWithIds.put(R.id.tv_progress_rate, 19);
        sViewsWithIds.put(R.id.progress_bar_rate, 20);
        sViewsWithIds.put(R.id.middle_line2, 21);
        sViewsWithIds.put(R.id.ll_select, 22);
        sViewsWithIds.put(R.id.rv_lecture_list, 23);
        sViewsWithIds.put(R.id.group_progress_rate, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * mapBindings walks the root and fills a 25-slot array, indices 0 through 24, which must cover
     * the highest slot put in sViewsWithIds.
     */
    public CourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index, so these indices and their order must match the parent
        // constructor's parameters; a wrong index gives a ClassCastException or the wrong view.
        // The 0 is the count of observable local fields, matching onFieldChange, which watches
        // none.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags that mapBindings used to find the tagged views, now that each
        // one is held in a field.
        this.animateToReject.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.container.setTag(null);
        this.progress.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes both the teacher name and the
        // listeners, even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone already passes both the 0x5 and
                // 0x6 masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 from invalidateAll, means the views have not yet
            // caught up with the stored variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 and 14 are generated variable ids; any other id returns false, so the caller knows
        // this layout has no such variable. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (26 == variableId) {
            setCourseItem((CourseInfoViewModel) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseItem(@Nullable CourseInfoViewModel CourseItem) {
        // The field is written before the dirty bit is set, so the next executeBindings, which
        // reads the field after taking the bits, sees the new value.
        this.mCourseItem = CourseItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 26 to observers first; the view text changes only when executeBindings
        // runs.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Example: calling only setClickListener leaves dirty at 0x2. Since 0x2 & 0x6 is
            // nonzero, the listeners are reassigned, but 0x2 & 0x5 is zero, so the teacher name is
            // left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter that runs during the rest of
        // this method sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseItemCourseInfoTeacherName = null;
        com.telbemex.siwonlectureroom.data.local.CourseInfo courseItemCourseInfo = null;
        com.telbemex.siwonlectureroom.viewmodel.CourseInfoViewModel courseItem = mCourseItem;
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x5 is true when courseItem changed or invalidateAll ran.
        if ((dirtyFlags & 0x5L) != 0) {


                // Null-safe chain: a null view model or a null course info leaves the name null,
                // and that null is what gets passed to the text view.
                if (courseItem != null) {
                    // read courseItem.courseInfo
                    courseItemCourseInfo = courseItem.getCourseInfo();
                }


                if (courseItemCourseInfo != null) {
                    // read courseItem.courseInfo.teacherName
                    courseItemCourseInfoTeacherName = courseItemCourseInfo.getTeacherName();
                }
        }
        // Mask 0x6 is true when the listener changed or invalidateAll ran; a null listener is
        // passed as is to all three views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.animateToReject.setOnClickListener(clickListener);
            this.container.setOnClickListener(clickListener);
            this.progress.setOnClickListener(clickListener);
        }
        // Uses the same mask as the read above, so the name computed there is the value written
        // here.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, courseItemCourseInfoTeacherName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseItem
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
