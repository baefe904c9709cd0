/*
 * Binds a one-on-one Q&A list screen. The constructor keeps an action button, two constraint
 * groups, the list and an empty-state text, and drops the space and title view. The subclass
 * stores a OneOnOneViewModel and a click listener, which the getters return.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.siwonlectureroom.viewmodel.OneOnOneViewModel;

public abstract class SubjectListBinding extends ViewDataBinding {
  @Bindable
  protected OneOnOneViewModel subject;

  @Bindable
  protected View.OnClickListener clickListener;

  @NonNull
  public final Button actionButton;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once. Two such
   * groups are kept here.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final RecyclerView rvQnaList;

  @NonNull
  public final TextView emptyText;

  protected SubjectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, Group firstGroup, Group secondGroup, View space, RecyclerView itemList,
      TextView titleView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    // The list passed as itemList is exposed as rvQnaList; no field named itemList exists.
    this.rvQnaList = itemList;
    this.emptyText = emptyText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  public View.OnClickListener getClickListener() { return clickListener; }

  public abstract void setSubject(@Nullable OneOnOneViewModel subject);
  public OneOnOneViewModel getSubject() { return subject; }
}
