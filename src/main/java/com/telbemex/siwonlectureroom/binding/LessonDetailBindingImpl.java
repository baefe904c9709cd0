/*
 * Holds the views of a lesson detail layout and passes them to the LectureBinding superclass, but
 * binds no data to them. It observes no fields, and executeBindings only clears the dirty flags. A
 * lesson can be set through setVariable or setLesson, but this class writes no view from it.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.data.local.MyClass;

public class LessonDetailBindingImpl extends LectureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All 18 child views reach the superclass through this map; none has a binding expression,
        // so none is tagged and none needs setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_category, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.tv_product_name, 4);
        sViewsWithIds.put(R.id.tv_course_name, 5);
        sViewsWithIds.put(R.id.tv_total_lesson_cnt, 6);
        sViewsWithIds.put(R.id.tv_total_lesson_cnt_value, 7);
        sViewsWithIds.put(R.id.tv_course_date, 8);
        sViewsWithIds.put(R.id.tv_course_date_value, 9);
        sViewsWithIds.put(R.id.tv_last_course_date, 10);
        sViewsWithIds.put(R.id.tv_last_course_date_value, 11);
        sViewsWithIds.put(R.id.tv_payment_date, 12);
        sViewsWithIds.put(R.id.tv_payment_date_value, 13);
        sViewsWithIds.put(R.id.tv_recent_lesson, 14);
        sViewsWithIds.put(R.id.tv_recent_lesson_value, 15);
        sViewsWithIds.put(R.id.ff_lecture_play, 16);
        sViewsWithIds.put(R.id.group_category, 17);
        sViewsWithIds.put(R.id.group_detail, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public LessonDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // 19 is the root plus slots 1–18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private LessonDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange has nothing to route and always returns false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[16]
                , (Group) bindings[17]
                , (Group) bindings[18]
                , (ImageView) bindings[2]
                , (View) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this id is accepted; any other id returns false.
            case 105 :
                setLesson((com.telbemex.siwonlectureroom.data.local.MyClass) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the lesson without setting a dirty bit or requesting a rebind, and executeBindings
     * reads nothing, so no view is updated from it here.
     */
    public void setLesson(@Nullable MyClass Lesson) {
        this.mLesson= Lesson;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 0x2L;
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
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings false after the first pass; no view is
        // written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
