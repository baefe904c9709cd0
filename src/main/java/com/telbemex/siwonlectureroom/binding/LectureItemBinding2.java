/*
 * Declares the bindable state and held views for a lecture list item. A concrete subclass
 * implements the abstract setters, while this class gives getters over the protected fields. The
 * constructor receives nine views but keeps only six as public fields, under names that differ
 * from the parameters.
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

import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture;
import com.telbemex.siwonlectureroom.ui.listener.DetailLectureListener;

public abstract class LectureItemBinding2 extends ViewDataBinding {
  @Bindable
  protected DetailLecture mLecture;

  @Bindable
  protected String title;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected Boolean mChecked;

  /**
   * Holds the value that getCount returns; mPosition is a separate field, returned by getPosition.
   */
  @Bindable
  protected int mPosition2;

  @Bindable
  protected int mPosition;

  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String date;
  @Bindable
  protected String mTeacher;
  @Bindable
  protected String mNote;

  @Bindable
  protected DetailLectureListener mViewModel;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView teacherText;

  @NonNull
  public final TextView countText;

  /**
   * iconImage, trailingChip and rootContainer are not stored, so they can be reached only through
   * the root view. thumbnail is leadingIcon, dateText is subtitleText, teacherText is noteText and
   * countText is actionText.
   */
  protected LectureItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView iconImage, ImageView leadingIcon, LinearLayout trailingChip,
      RelativeLayout rootContainer, TextView titleText, TextView subtitleText, TextView noteText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.thumbnail = leadingIcon;
    this.titleText = titleText;
    this.dateText = subtitleText;
    this.teacherText = noteText;
    this.countText = actionText;
  }

  public abstract void setViewModel(@Nullable DetailLectureListener viewModel);
  public DetailLectureListener getViewModel() { return mViewModel; }

  /**
   * title has a setter but no getter in this class, and the same holds for date.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSelected(boolean selected);
  public boolean getSelected() { return mSelected; }

  public abstract void setSubtitle(@Nullable String subtitle);
  public String getSubtitle() { return mSubtitle; }

  public abstract void setExpanded(boolean expanded);
  public boolean getExpanded() { return mExpanded; }

  public abstract void setChecked(@Nullable Boolean checked);
  public Boolean getChecked() { return mChecked; }

  public abstract void setLecture(@Nullable DetailLecture lecture);
  public DetailLecture getLecture() { return mLecture; }

  public abstract void setPosition(int position);
  public int getPosition() { return mPosition; }

  public abstract void setCount(int count);
  /**
   * Reads mPosition2, so getCount and getPosition return two different fields.
   */
  public int getCount() { return mPosition2; }

  public abstract void setTeacher(@Nullable String teacher);
  public String getTeacher() { return mTeacher; }

  public abstract void setDate(@Nullable String date);

  public abstract void setNote(@Nullable String note);
  public String getNote() { return mNote; }
}
