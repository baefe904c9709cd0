/*
 * Declares the fourteen views of a layout, a FrameLayout and thirteen TextViews, and six bindable
 * variables: a MyPageLessonListener, an int text colour, three strings and a MyPageLesson object.
 * Each variable has an abstract setter, which a concrete subclass implements, and a getter that
 * returns the last stored value. The object and string getters return null until their setter has
 * run; getTextColor returns 0 until then.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that MyPageLessonItemBinding binds.
 */
public abstract class MyPageCourseChildBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout clickView;
    @NonNull
    public final android.widget.TextView tvCourseDate;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView courseDateView;
    @NonNull
    public final android.widget.TextView lessonCountView;
    @NonNull
    public final android.widget.TextView tvLastCourseDate;
    @NonNull
    public final android.widget.TextView productNameView;
    @NonNull
    public final android.widget.TextView tvPaymentDate;
    @NonNull
    public final android.widget.TextView teacherDateView;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvRecentLesson;
    @NonNull
    public final android.widget.TextView teacherNameView;
    @NonNull
    public final android.widget.TextView tvTotalLessonCnt;
    @NonNull
    public final android.widget.TextView totalLessonCountView;

    /**
     * Held for the layout's bindings; null until setPresenter stores one.
     */
    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.ui.listener.MyPageLessonListener presenter;

    /**
     * A plain int, so it reads 0 rather than null before setTextColor is called; the value is kept
     * as given, with no check that it is a valid colour.
     */
    @Bindable
    protected int textColor;

    @Bindable
    @Nullable
    protected String subtitle;

    @Bindable
    @Nullable
    protected String productName;

    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.data.network.dto.MyPageLesson lesson;

    /**
     * Held as a String rather than a number, so any formatting of the count is done by the caller
     * before setTotalLessonCount.
     */
    @Bindable
    @Nullable
    protected String totalLessonCount;

    /**
     * The parameter order must match the order in which the subclass passes its located views;
     * each one is stored unchanged in the matching public final field.
     */
    protected MyPageCourseChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout clickView,
        android.widget.TextView tvCourseDate,
        android.widget.TextView subtitleView,
        android.widget.TextView courseDateView,
        android.widget.TextView lessonCountView,
        android.widget.TextView tvLastCourseDate,
        android.widget.TextView productNameView,
        android.widget.TextView tvPaymentDate,
        android.widget.TextView teacherDateView,
        android.widget.TextView tvProductName,
        android.widget.TextView tvRecentLesson,
        android.widget.TextView teacherNameView,
        android.widget.TextView tvTotalLessonCnt,
        android.widget.TextView totalLessonCountView) {
        // The local field count goes to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.clickView = clickView;
        this.tvCourseDate = tvCourseDate;
        this.subtitleView = subtitleView;
        this.courseDateView = courseDateView;
        this.lessonCountView = lessonCountView;
        this.tvLastCourseDate = tvLastCourseDate;
        this.productNameView = productNameView;
        this.tvPaymentDate = tvPaymentDate;
        this.teacherDateView = teacherDateView;
        this.tvProductName = tvProductName;
        this.tvRecentLesson = tvRecentLesson;
        this.teacherNameView = teacherNameView;
        this.tvTotalLessonCnt = tvTotalLessonCnt;
        this.totalLessonCountView = totalLessonCountView;
    }

    /**
     * Setters are abstract here, so calling one on this type always runs the subclass's version;
     * the getters are concrete and only read the protected fields.
     */
    public abstract void setPresenter(@Nullable com.telbemex.siwonlectureroom.ui.listener.MyPageLessonListener presenter);

    @Nullable
    public com.telbemex.siwonlectureroom.ui.listener.MyPageLessonListener getPresenter() {
        return presenter;
    }

    public abstract void setTextColor(int textColor);

    public int getTextColor() {
        return textColor;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setProductName(@Nullable String productName);

    @Nullable
    public String getProductName() {
        return productName;
    }

    public abstract void setLesson(@Nullable com.telbemex.siwonlectureroom.data.network.dto.MyPageLesson lesson);

    @Nullable
    public com.telbemex.siwonlectureroom.data.network.dto.MyPageLesson getLesson() {
        return lesson;
    }

    public abstract void setTotalLessonCount(@Nullable String totalLessonCount);

    @Nullable
    public String getTotalLessonCount() {
        return totalLessonCount;
    }
}
