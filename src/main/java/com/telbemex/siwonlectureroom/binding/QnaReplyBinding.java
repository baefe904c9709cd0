/*
 * Binds one Q&A reply, which the subclass stores through setReply. The constructor keeps only the
 * body, date and title text views and drops the icon image, icon label and subject view it is
 * handed.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.QnaReply;

public abstract class QnaReplyBinding extends ViewDataBinding {
  @Bindable
  protected QnaReply reply;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView titleView;

  protected QnaReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView iconLabel, TextView subject, TextView bodyView, TextView dateView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyView = bodyView;
    this.dateView = dateView;
    this.titleView = titleView;
  }

  /**
   * reply may be null, and getReply returns whatever was last stored.
   */
  public abstract void setReply(@Nullable QnaReply reply);
  public QnaReply getReply() { return reply; }
}
