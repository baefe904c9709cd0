/*
 * Abstract binding for a screen with storage size texts, a back button and a bottom bar. It holds
 * the kept views as public final fields and three bindable variables, expanded, visible and
 * clickListener, whose setters a concrete subclass implements. The getters here return the
 * protected fields directly, so they give whatever the subclass setters stored, not the current
 * state of any view.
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

import com.google.android.material.appbar.AppBarLayout;

/**
 * Screen binding that keeps eleven of its twenty-four constructor views. Several are renamed:
 * navigationIcon is backButton, checkDivider is divider, bottomBarContainer is bottomBar, badge is
 * tvSdcardAvailableSize, timestampText is dateText, submitButton is tvTotalSize, titleText is
 * tvAvailableSize and noteText is tvSdcardTotalSize.
 */
public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * expanded, visible and clickListener sit among the view fields, but only the abstract setters
   * write them; the constructor does not.
   */
  @Bindable
  protected boolean expanded;

  @NonNull
  public final TextView tvAvailableSize;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvSdcardAvailableSize;

  @Bindable
  protected boolean visible;

  @NonNull
  public final TextView dateText;

  @Bindable
  protected View.OnClickListener clickListener;

  @NonNull
  public final TextView tvSdcardTotalSize;

  @NonNull
  public final TextView tvTotalSize;

  /**
   * leadingSeparator, trailingSeparator, dimOverlay, appBar, checkBox, dateContainer, progressBar,
   * appBarLayout, toolbar, status, subtitleLabel and timeLabel are not stored, so they can be
   * reached only through the root view. frameLayout is kept as frame.
   */
  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageButton navigationIcon, View leadingSeparator,
      View trailingSeparator, View dimOverlay, View checkDivider, LinearLayout appBar,
      LinearLayout container, LinearLayout bottomBarContainer, LinearLayout checkBox,
      LinearLayout dateContainer, ProgressBar progressBar, AppBarLayout appBarLayout,
      Toolbar toolbar, TextView titleText, TextView status, TextView subtitleText, TextView badge,
      TextView timestampText, TextView noteText, TextView subtitleLabel, TextView timeLabel,
      TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frameLayout;
    this.backButton = navigationIcon;
    this.divider = checkDivider;
    this.container = container;
    this.bottomBar = bottomBarContainer;
    this.tvAvailableSize = titleText;
    this.subtitleText = subtitleText;
    this.tvSdcardAvailableSize = badge;
    this.dateText = timestampText;
    this.tvSdcardTotalSize = noteText;
    this.tvTotalSize = submitButton;
  }

  /**
   * getClickListener returns a value only once a subclass setter has stored the listener in the
   * clickListener field.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  public View.OnClickListener getClickListener() { return clickListener; }

  public abstract void setExpanded(boolean expanded);
  public boolean getExpanded() { return expanded; }

  public abstract void setVisible(boolean visible);
  public boolean getVisible() { return visible; }
}
