/*
 * Abstract binding for a lecture layout. It declares one bindable variable, a MyClass lesson, and
 * hands the binding component, root and observable field count to ViewDataBinding. Subclasses
 * write mLesson directly, since this class has no accessor for it.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.local.MyClass;

public abstract class LectureBinding extends ViewDataBinding {

    /**
     * Lesson shown by the layout; it stays null until a subclass assigns it.
     */
    @Bindable
    protected MyClass mLesson;

    protected LectureBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout content
            , androidx.constraintlayout.widget.Group groupClass
            , androidx.constraintlayout.widget.Group groupLesson
            , android.widget.ImageView imageThumb, android.view.View lineClass
            , android.widget.TextView titleClass, android.widget.TextView dateClass
            , android.widget.TextView dateCourse
            , android.widget.TextView tvClassOfDate
            , android.widget.TextView numTime
            , android.widget.TextView numDate
            , android.widget.TextView certificate
            , android.widget.TextView attendance30
            , android.widget.TextView group30, android.widget.TextView tvInfo
            , android.widget.TextView tvNoti
            , android.widget.TextView tvPolicy
            , android.widget.TextView tvLikeList) {
        super(bindingComponent, root, localFieldCount);

    }
}
