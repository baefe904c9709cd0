/*
 * Declares one bindable CourseInfo field for a layout and passes the binding component, root view
 * and local field count through to ViewDataBinding; it keeps no view as a field.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.local.CourseInfo;

public abstract class CourseInfoBinding extends ViewDataBinding {
    @Bindable
    protected CourseInfo courseInfo;

    protected CourseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView summary) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
