/*
 * Abstract binding base for a list layout. It keeps seven of the fourteen view arguments as public
 * fields and declares abstract setters for seven bindable values: the click listener, title,
 * subtitle, loading flag, empty text, footer text and hint. Each getter returns its protected
 * field directly, so it is null until a subclass sets it.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ListScreenBinding extends ViewDataBinding {

  // views
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final ImageButton closeButton;
  /**
   * Holds the itemList argument from the constructor.
   */
  @NonNull
  public final RecyclerView rvDeviceListLayout;
  @NonNull
  public final TextView headerText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView detailText;
  @NonNull
  public final TextView actionText;
  // variables
  @Bindable
  protected View.OnClickListener mClickListener;
  @Bindable
  protected String mTitle;
  @Bindable
  protected String mSubtitle;
  @Bindable
  protected String mEmptyText;
  @Bindable
  protected String mFooterText;
  @Bindable
  protected String mHint;
  /**
   * Boxed, so it can hold null as well as true or false. Unboxing getLoading() into a boolean
   * throws NullPointerException while it is null.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * divider, footerLayout, footerProgress, appBar, toolbar, footerText and titleText are received
   * but not kept in fields.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageButton closeButton, View divider, LinearLayout footerLayout,
      ProgressBar footerProgress, AppBarLayout appBar, Toolbar toolbar, RecyclerView itemList,
      TextView headerText, TextView dateText, TextView footerText, TextView detailText,
      TextView actionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.closeButton = closeButton;
    this.rvDeviceListLayout = itemList;
    this.headerText = headerText;
    this.dateText = dateText;
    this.detailText = detailText;
    this.actionText = actionText;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
  public android.view.View.OnClickListener getClickListener() { return mClickListener; }

  public abstract void setTitle(@Nullable String title);
  public String getTitle() { return mTitle; }

  public abstract void setSubtitle(@Nullable String subtitle);
  public String getSubtitle() { return mSubtitle; }

  /**
   * Accepts null, matching the boxed mIsLoading field.
   */
  public abstract void setLoading(@Nullable Boolean loading);
  /**
   * Returns the boxed field as is, so null when no value has been set.
   */
  public Boolean getLoading() { return mIsLoading; }

  public abstract void setEmptyText(@Nullable String emptyText);
  public String getEmptyText() { return mEmptyText; }

  public abstract void setFooterText(@Nullable String footerText);
  public String getFooterText() { return mFooterText; }

  public abstract void setHint(@Nullable String hint);
  public String getHint() { return mHint; }

}
