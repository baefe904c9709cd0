/*
 * Exposes the views of a class-contents layout: three frames, two constraint groups, two recycler
 * lists and several text labels. It also binds a MyClassListener, an expanded flag, three strings
 * and a MyClassContents object. The constructor keeps a subset of the views it is passed, matched
 * by position. Abstract setters leave applying the values to a concrete subclass, and each getter
 * returns the protected field that subclass writes, or its default of null or false.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.siwonlectureroom.data.network.dto.MyClassContents;
import com.telbemex.siwonlectureroom.ui.listener.MyClassListener;

public abstract class MyClassBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final FrameLayout bodyFrame;

  @NonNull
  public final FrameLayout footerFrame;

  /**
   * A constraint Group sets the visibility of all the views it references together; which views
   * belong to each group is defined in the layout.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final Group listGroup;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  @Bindable
  protected MyClassListener myClassHandler;

  /**
   * Defaults to false, so getExpanded reports false until setExpanded stores true.
   */
  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mDescription;

  @Bindable
  protected MyClassContents mContents;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView descriptionText;

  protected MyClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier actionBar, FrameLayout headerFrame, FrameLayout bodyFrame, FrameLayout footerFrame,
      Group headerGroup, Group footerGroup, LinearLayout main, RecyclerView topList,
      RecyclerView bottomList, TextView titleText, TextView textView, TextView subtitleText,
      TextView dateText, TextView textView2, TextView countText, TextView textView3,
      TextView textView4, TextView priceText, TextView nameText, TextView textView5,
      TextView textView6, TextView statusText, TextView descriptionText, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerFrame = headerFrame;
    this.bodyFrame = bodyFrame;
    this.footerFrame = footerFrame;
    // The headerGroup argument is stored as emptyGroup and footerGroup as listGroup, so callers
    // must pass the groups in that order.
    this.emptyGroup = headerGroup;
    this.listGroup = footerGroup;
    this.topList = topList;
    this.bottomList = bottomList;
    // Positional matching matters here. With over a dozen TextView arguments in a row, passing
    // textView where titleText goes would compile and store that view as titleText.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.countText = countText;
    this.priceText = priceText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.descriptionText = descriptionText;
  }

  public abstract void setMyClassHandler(@Nullable MyClassListener myClassHandler);
  public MyClassListener getMyClassHandler() { return myClassHandler; }

  public abstract void setExpanded(boolean expanded);
  public boolean getExpanded() { return mExpanded; }

  public abstract void setTitle(@Nullable String title);
  public String getTitle() { return mTitle; }

  public abstract void setSubtitle(@Nullable String subtitle);
  public String getSubtitle() { return mSubtitle; }

  public abstract void setDescription(@Nullable String description);
  public String getDescription() { return mDescription; }

  /**
   * Like the other setters it accepts null, after which getContents returns null.
   */
  public abstract void setContents(@Nullable MyClassContents contents);
  public MyClassContents getContents() { return mContents; }
}
