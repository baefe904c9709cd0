/*
 * Abstract binding for a recommended-course item that exposes no view fields, only two bindable
 * values: a MyClassRecommendCourse and a RecommendCourseClickListener. Concrete subclasses
 * implement both setters, and the getters return the protected fields as stored.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.MyClassRecommendCourse;
import com.telbemex.siwonlectureroom.ui.listener.RecommendCourseClickListener;

public abstract class MyClassRecommendCourseBinding extends ViewDataBinding {

    /**
     * Takes no child views, so anything in the layout has to be reached through the root view, for
     * example via getRoot().
     */
    protected MyClassRecommendCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Both fields are null until their setters run.
     */
    @androidx.databinding.Bindable
    protected MyClassRecommendCourse recommendCourse;
    @androidx.databinding.Bindable
    protected RecommendCourseClickListener listener;
    public abstract void setListener(@Nullable com.telbemex.siwonlectureroom.ui.listener.RecommendCourseClickListener listener);
    public com.telbemex.siwonlectureroom.ui.listener.RecommendCourseClickListener getListener() { return listener; }
    public abstract void setRecommendCourse(@Nullable com.telbemex.siwonlectureroom.data.network.dto.MyClassRecommendCourse recommendCourse);
    public com.telbemex.siwonlectureroom.data.network.dto.MyClassRecommendCourse getRecommendCourse() { return recommendCourse; }
    
}
