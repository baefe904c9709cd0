/*
 * Binds one course row: a thumbnail, a progress bar and two text views filled from a MyClassCourse
 * and a title string, plus a thumbnail click that reports the course to a MyClassCourseListener.
 * Each setter stores its value, sets its own bit in mDirtyFlags (title 0x1, course 0x2, listener
 * 0x8) and requests a rebind. executeBindings takes the accumulated bits under the lock and
 * updates only the views whose inputs changed. The 0x10 bit, set by invalidateAll from the
 * constructor, forces a full first bind that also attaches the click listener.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;
import app.binding.click.BindingClickListener;
import com.telbemex.siwonlectureroom.data.network.dto.MyClassCourse;
import com.telbemex.siwonlectureroom.ui.listener.MyClassCourseListener;

public class ClassCourseItemBinding extends MyClassCourseBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // tv_new carries no binding tag, so it is located by id and placed in slot 5 of the
        // bindings array; the base class receives it from bindings[5] as a TextView.
        VIEW_ID_MAP.put(R.id.tv_new, 5);
    }

    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ClassCourseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-slot array: slot 0 is the root layout,
        // slots 1 to 4 are the tagged thumbnail, progress bar and two text views, and slot 5 is
        // tv_new from VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    private ClassCourseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        // Each bound view has its tag cleared once it is captured, so the tag the layout used to
        // locate it is not left on the view.
        this.thumbnail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.binding.click.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, leaving only 0x10. Every mask in executeBindings
            // includes that bit, so the next bind recomputes every view and attaches the click
            // listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its typed setter and returns false for an unknown id. A value of
        // the wrong type fails the cast with ClassCastException.
        if (148 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (23 == variableId) {
            setCourse((com.telbemex.siwonlectureroom.data.network.dto.MyClassCourse) variable);
        } else if (78 == variableId) {
            setFlag((java.lang.Boolean) variable);
        } else if (10 == variableId) {
            setListener((com.telbemex.siwonlectureroom.ui.listener.MyClassCourseListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public void setCourse(@Nullable MyClassCourse Course) {
        this.course = Course;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Accepts the id-78 value and keeps nothing, so it neither marks a dirty bit nor schedules a
     * rebind.
     */
    public void setFlag(@Nullable Boolean Flag) {
    }

    @Override
    public void setListener(@Nullable MyClassCourseListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // No mask in executeBindings tests 0x8, so changing the listener updates no view;
            // handleClick reads this.listener at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared in one locked step. Setters that run during the bind
            // then mark a fresh rebind rather than losing their change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGetValue = this.title;
        com.telbemex.siwonlectureroom.data.network.dto.MyClassCourse courseGetValue = this.course;

        java.lang.String courseSmallThumb = null;
        java.lang.String courseCname = null;
        java.lang.String teacherText = null;
        int courseRate = 0;

        // 0x13 covers title, course and full invalidation, the inputs of the thumbnail URL. For
        // example, setTitle alone leaves 0x1: this block runs, but the inner 0x12 test fails, so
        // only the thumbnail is recomputed and the texts are left untouched.
        if ((dirtyFlags & 0x13L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                java.lang.String coursePerson = null;

                // With no course, rate stays 0 and person and cname stay null, so the bar shows 0
                // and the subtitle is cleared.
                if (courseGetValue != null) {
                    // read course.rate
                    courseRate = courseGetValue.getRate();
                    // read course.person
                    coursePerson = courseGetValue.getPerson();
                    // read course.cname
                    courseCname = courseGetValue.getCname();
                }

                // The teacher text goes into titleView, formatted from teacher_format with the
                // course person, or with null when there is no course.
                teacherText = this.titleView.getResources().getString(R.string.teacher_format, coursePerson);
            }

            // The course's small thumb, or null without a course, is passed to firstNonEmpty
            // together with the title, and the result is what gets loaded.
            courseSmallThumb = com.telbemex.siwonlectureroom.util.ApiHelper.firstNonEmpty(courseGetValue != null ? courseGetValue.getSmallThumb() : null, titleGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.thumbnail.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.loadThumbnail(this.thumbnail, courseSmallThumb);
        }
        // Progress and both texts depend only on the course, so a title-only change (0x1) skips
        // them.
        if ((dirtyFlags & 0x12L) != 0) {
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setProgressValue(this.progressBar, courseRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, teacherText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, courseCname);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {


        // The listener and course are read at click time, so the latest setter values apply even
        // when no rebind has run yet.
        com.telbemex.siwonlectureroom.ui.listener.MyClassCourseListener listenerGetValue = this.listener;
        com.telbemex.siwonlectureroom.data.network.dto.MyClassCourse courseGetValue = this.course;

        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listenerGetValue) != (null);


        if (listenerJavaLangObjectNull) {


            // With no listener set, the click is ignored. The course passed on may be null.
            listenerGetValue.onCourseSelect(courseGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
