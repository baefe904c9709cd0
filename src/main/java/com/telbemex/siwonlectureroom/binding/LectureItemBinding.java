/*
 * Binds one lecture item: a thumbnail, a name view and a price view kept from the constructor. It
 * also holds three bindable values, the lecture, a styled title and a click listener, which a
 * concrete subclass's setters store and the getters return.
 */
package com.telbemex.siwonlectureroom.binding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.HomeNewLecture;
import com.telbemex.siwonlectureroom.ui.listener.HomeNewLectureClickListener;

public abstract class LectureItemBinding extends ViewDataBinding {
  @Bindable
  protected HomeNewLecture lecture;

  /**
   * getTitleText returns this same mutable builder, so changes made to it alter the stored title
   * without calling setTitleText.
   */
  @Bindable
  protected SpannableStringBuilder titleText;

  @Bindable
  protected HomeNewLectureClickListener presenter;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  protected LectureItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, TextView nameView, TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.nameView = nameView;
    this.priceView = priceView;
  }

  /**
   * The presenter is the item's click listener and may be null, so code that calls it has to check
   * for null first.
   */
  public abstract void setPresenter(@Nullable HomeNewLectureClickListener presenter);
  public HomeNewLectureClickListener getPresenter() { return presenter; }

  public abstract void setLecture(@Nullable HomeNewLecture lecture);
  public HomeNewLecture getLecture() { return lecture; }

  public abstract void setTitleText(@Nullable SpannableStringBuilder titleText);
  public SpannableStringBuilder getTitleText() { return titleText; }
}
