/*
 * Abstract binding whose constructor receives nine views (four ConstraintLayout sections, three
 * plain views and two text views) yet forwards only the component, root and field count to
 * ViewDataBinding, keeping no view fields or bindable variables of its own.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailLayoutBinding extends ViewDataBinding {

    protected DetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout sectionCourseDetailTop, ConstraintLayout sectionCourseDetailCenter, ConstraintLayout sectionCourseDetailBottom, ConstraintLayout sectionCourseSideButton, View view2, View view6, View view7, TextView viewLectureCnt, TextView tvLectureCnt) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
