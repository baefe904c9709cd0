/*
 * Abstract binding for one lesson row. It exposes title, date and time text views and declares two
 * bindable variables: the LessonInfo to show and a LessonInfoListener held in mViewModel.
 * Subclasses store into these protected fields from their own setters.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.local.LessonInfo;
import com.telbemex.siwonlectureroom.ui.listener.LessonInfoListener;

public abstract class LessonItemBinding extends ViewDataBinding {

    @Bindable
    protected LessonInfo mLessonInfo;
    /**
     * Null until a subclass sets it.
     */
    @Bindable
    protected LessonInfoListener mViewModel;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.widget.TextView textDate;
    @NonNull
    public final android.widget.TextView textTime;

    protected LessonItemBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.CheckBox checkBox, android.widget.ImageView imageStatus
            , android.widget.TextView textTitle, android.widget.TextView textDate
            , android.widget.TextView textTime) {
        super(bindingComponent, root, localFieldCount);
        this.textTitle = textTitle;
        this.textDate = textDate;
        this.textTime = textTime;
    }
}
