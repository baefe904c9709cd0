/*
 * Abstract binding for one downloaded-lecture row. It keeps a checkbox, a thumbnail and three text
 * views. It declares eleven bindable variables: the DownloadLecture entity, its id, title, date,
 * status, progress and list position, three boolean flags and an action listener. Subclasses
 * implement every setter and decide which views each value updates; the getters here only return
 * the protected fields, and lectureTitle and lectureDate have no getter at all.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture;
import com.telbemex.siwonlectureroom.ui.listener.DownloadLectureActionListener;

public abstract class DownloadItemBinding extends ViewDataBinding {

    // views

    @NonNull
    public final CheckBox selectBox;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView statusView;

    // variables
    @Bindable
    protected boolean selected;
    @Bindable
    protected DownloadLecture lecture;
    @Bindable
    protected boolean downloading;
    @Bindable
    protected boolean checked;
    @Bindable
    protected int position;
    @Bindable
    protected String lectureTitle;
    @Bindable
    protected int progress;
    @Bindable
    protected String lectureDate;
    /**
     * Holds a DownloadLectureActionListener under the name viewHolder; setViewHolder and
     * getViewHolder are its only accessors.
     */
    @Bindable
    protected DownloadLectureActionListener viewHolder;
    @Bindable
    protected String lectureId;
    @Bindable
    protected String status;

    /**
     * thumbnailLayout and infoLayout are received but not stored, so only the checkbox, thumbnail
     * and three text views become fields.
     */
    protected DownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox selectBox, ImageView thumbnail, LinearLayout thumbnailLayout, RelativeLayout infoLayout, TextView titleView, TextView dateView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectBox = selectBox;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.dateView = dateView;
        this.statusView = statusView;
    }

    public abstract void setViewHolder(@Nullable com.telbemex.siwonlectureroom.ui.listener.DownloadLectureActionListener viewHolder);
    public com.telbemex.siwonlectureroom.ui.listener.DownloadLectureActionListener getViewHolder() { return viewHolder; }

    public abstract void setSelected(boolean selected);
    public boolean getSelected() { return selected; }

    public abstract void setLecture(@Nullable com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture lecture);
    public com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture getLecture() { return lecture; }

    public abstract void setLectureId(@Nullable java.lang.String lectureId);
    public java.lang.String getLectureId() { return lectureId; }

    public abstract void setDownloading(boolean downloading);
    public boolean getDownloading() { return downloading; }

    public abstract void setChecked(boolean checked);
    public boolean getChecked() { return checked; }

    public abstract void setPosition(int position);
    public int getPosition() { return position; }

    /**
     * No getter pairs with this setter or with setLectureDate, so these two values can be read
     * back only through the protected fields.
     */
    public abstract void setLectureTitle(@Nullable java.lang.String lectureTitle);

    public abstract void setProgress(int progress);
    public int getProgress() { return progress; }

    public abstract void setLectureDate(@Nullable java.lang.String lectureDate);

    public abstract void setStatus(@Nullable java.lang.String status);
    public java.lang.String getStatus() { return status; }

}
