/*
 * Abstract data-binding class for an alarm row layout. It holds an icon, a remove image, an on/off
 * Switch and three text views, stored in final fields by the constructor. Three @Bindable
 * variables are an action listener, an int color and a StudyHelper. A subclass implements their
 * abstract setters, and the getters return the stored fields.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that AlarmItemBinding binds.
 */
public abstract class StudyHelperBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.ImageView ivRemove;
    /**
     * A platform android.widget.Switch, so only the platform Switch API is available on it.
     */
    @NonNull
    public final android.widget.Switch onOff;
    @NonNull
    public final android.widget.TextView tvAlarmInfo;
    @NonNull
    public final android.widget.TextView subTitle;
    @NonNull
    public final android.widget.TextView title;

    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.ui.listener.StudyHelperActionListener studyItem;

    /**
     * A primitive int that starts at 0 before setColor is called; it is never null.
     */
    @Bindable
    protected int color;

    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.data.network.dto.StudyHelper helper;

    /**
     * The views come in the same order as the fields they fill.
     */
    protected StudyHelperBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView iconImage,
        android.widget.ImageView ivRemove,
        android.widget.Switch onOff,
        android.widget.TextView tvAlarmInfo,
        android.widget.TextView subTitle,
        android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.ivRemove = ivRemove;
        this.onOff = onOff;
        this.tvAlarmInfo = tvAlarmInfo;
        this.subTitle = subTitle;
        this.title = title;
    }

    public abstract void setStudyItem(@Nullable com.telbemex.siwonlectureroom.ui.listener.StudyHelperActionListener studyItem);

    @Nullable
    public com.telbemex.siwonlectureroom.ui.listener.StudyHelperActionListener getStudyItem() {
        return studyItem;
    }

    public abstract void setColor(int color);

    public int getColor() {
        return color;
    }

    public abstract void setHelper(@Nullable com.telbemex.siwonlectureroom.data.network.dto.StudyHelper helper);

    @Nullable
    public com.telbemex.siwonlectureroom.data.network.dto.StudyHelper getHelper() {
        return helper;
    }
}
