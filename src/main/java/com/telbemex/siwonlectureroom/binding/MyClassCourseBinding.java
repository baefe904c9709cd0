/*
 * Abstract binding for a course item with a thumbnail image and a name text view, bound to three
 * values: a MyClassCourse, a title string and a MyClassCourseListener. A concrete subclass
 * implements the setters, and the getters return the protected fields directly.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.MyClassCourse;
import com.telbemex.siwonlectureroom.ui.listener.MyClassCourseListener;

public abstract class MyClassCourseBinding extends ViewDataBinding {

    protected MyClassCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView thumbnail
        , android.widget.TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.nameView = nameView;
    }
    @androidx.databinding.Bindable
    protected MyClassCourse course;
    @androidx.databinding.Bindable
    protected String title;
    @androidx.databinding.Bindable
    protected MyClassCourseListener listener;
    /**
     * The getters neither notify nor rebind; they only read back the stored field.
     */
    public abstract void setListener(@Nullable com.telbemex.siwonlectureroom.ui.listener.MyClassCourseListener listener);
    public com.telbemex.siwonlectureroom.ui.listener.MyClassCourseListener getListener() { return listener; }
    public abstract void setCourse(@Nullable com.telbemex.siwonlectureroom.data.network.dto.MyClassCourse course);
    public com.telbemex.siwonlectureroom.data.network.dto.MyClassCourse getCourse() { return course; }
    public abstract void setTitle(@Nullable java.lang.String title);
    public java.lang.String getTitle() { return title; }
    @androidx.annotation.NonNull
    public final android.widget.ImageView thumbnail;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameView;
    
}
