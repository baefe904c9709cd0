/*
 * Exposes a root layout and three text views for showing one ReferenceContent, the single bound
 * value. setContent is abstract, so the concrete subclass puts the content into the text views and
 * stores it in mContent for getContent to return.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.ReferenceContent;

public abstract class ReferenceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView linkText;

  @Bindable
  protected ReferenceContent mContent;

  protected ReferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView bodyText, TextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.linkText = linkText;
  }

  /**
   * Null until setContent has stored a value, and null again after setContent(null).
   */
  @Nullable
  public ReferenceContent getContent() {
    return mContent;
  }

  public abstract void setContent(@Nullable ReferenceContent content);
}
