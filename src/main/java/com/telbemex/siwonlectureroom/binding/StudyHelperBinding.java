/*
 * Abstract binding base for an item with an image and a text view, holding two bindable values, a
 * trade and study contents, plus an abstract listener setter for a subclass to implement. The
 * getters return the protected fields, which are null until set.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.StudyHelperContents;
import com.telbemex.siwonlectureroom.data.network.dto.StudyHelperTrade;
import com.telbemex.siwonlectureroom.ui.listener.StudyHelperTradeListener;

public abstract class StudyHelperBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView selectImage;
  @NonNull
  public final TextView badgeText;
  // variables
  @Bindable
  protected StudyHelperTrade mTrade;
  @Bindable
  protected StudyHelperContents mStudyContents;

  /**
   * The image is stored as selectImage although the parameter is badgeType.
   */
  protected StudyHelperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeType, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectImage = badgeType;
    this.badgeText = badgeText;
  }

  public abstract void setTrade(@Nullable StudyHelperTrade trade);
  public StudyHelperTrade getTrade() { return mTrade; }

  /**
   * No field or getter in this class holds the listener, so only the subclass keeps it.
   */
  public abstract void setListener(@Nullable StudyHelperTradeListener listener);

  public abstract void setStudyContents(@Nullable StudyHelperContents studyContents);
  public StudyHelperContents getStudyContents() { return mStudyContents; }

}
