/*
 * Abstract binding base for a lecture row with a thumbnail image, course name text and progress
 * text, which the constructor stores as public final fields. Five bindable values sit in protected
 * fields: a highlight flag, a progress rate, a DownloadLecture, a subtitle and an action listener.
 * Each value pairs an abstract setter, which concrete subclasses implement, with a getter that
 * returns the field directly.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture;
import com.telbemex.siwonlectureroom.ui.listener.DownloadLectureActionListener;

public abstract class LectureItemBinding4 extends ViewDataBinding {
    @Bindable
    protected boolean mHighlighted;
    @Bindable
    protected int mProgressRate;
    @Bindable
    protected DownloadLecture mLecture;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected DownloadLectureActionListener mHandler;

    protected LectureItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootLayout
        , android.widget.ImageView thumbnailImage
        , android.widget.TextView courseNameText
        , android.widget.TextView progressText
    ) {
        // The parent constructor must run first, and the final view fields are then assigned
        // exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.courseNameText = courseNameText;
        this.progressText = progressText;
    }
    @NonNull
    public final android.widget.ImageView thumbnailImage;
    @NonNull
    public final android.widget.TextView courseNameText;
    @NonNull
    public final android.widget.TextView progressText;

    /**
     * The getters reflect only what a subclass setter has stored; before that they return null,
     * false or 0, the Java field defaults.
     */
    public abstract void setHandler(@Nullable DownloadLectureActionListener handler);
    public DownloadLectureActionListener getHandler() { return mHandler; }

    public abstract void setLecture(@Nullable DownloadLecture lecture);
    public DownloadLecture getLecture() { return mLecture; }

    public abstract void setHighlighted(boolean highlighted);
    public boolean getHighlighted() { return mHighlighted; }

    public abstract void setSubtitle(@Nullable String subtitle);
    public String getSubtitle() { return mSubtitle; }

    public abstract void setProgressRate(int progressRate);
    public int getProgressRate() { return mProgressRate; }

}
