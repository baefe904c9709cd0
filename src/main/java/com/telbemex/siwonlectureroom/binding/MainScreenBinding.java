/*
 * Gathers the views of the main screen and holds seven bound values. The views include a drawer
 * layout, bottom navigation, a PDF note viewer, a video player with its menu panels, frames,
 * guidelines and five included sub-layouts. The constructor stores each view and registers every
 * included binding as contained by this one. Setters for the bound values are abstract, so a
 * concrete subclass applies them to the views and writes the protected fields. The getters for
 * enabled, viewModel and title read those fields back.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telbemex.player.ui.VideoPlayerView;
import com.telbemex.siwonlectureroom.data.network.dto.Sementic;
import com.telbemex.siwonlectureroom.ui.listener.SementicListener;
import com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2;

public abstract class MainScreenBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout emptyClickView;

  @NonNull
  public final FrameLayout pdfFrame;

  @NonNull
  public final FrameLayout videoFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView closeImage;

  @Bindable
  protected HomeViewModel2 viewModel;

  @Bindable
  protected String title;

  @Bindable
  protected Sementic semantic;

  @Bindable
  protected android.view.View.OnClickListener clickListener;

  @Bindable
  protected SementicListener navigationHandler;

  /**
   * loading and enabled both default to false, so getEnabled reports false until setEnabled has
   * stored true through the subclass.
   */
  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean enabled;

  /**
   * The five fields from here hold bindings of included layouts rather than views, and each is
   * wired to this binding in the constructor.
   */
  @NonNull
  public final ToolbarBinding playerControls;

  @NonNull
  public final DrawerHeaderBinding layoutMenuMain;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final AbstractSpeedBinding emptyState;

  @NonNull
  public final MainDrawerBinding errorState;

  @NonNull
  public final LinearLayout llVideoView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final PDFView noteView;

  @NonNull
  public final RelativeLayout rlNoteCover;

  @NonNull
  public final RelativeLayout rlPlayerMenu;

  @NonNull
  public final RelativeLayout rlPlayerMenuLayout;

  @NonNull
  public final RelativeLayout rlPlayerMenuMain;

  @NonNull
  public final RelativeLayout rlPlayerMenuSkip;

  @NonNull
  public final RelativeLayout rlPlayerMenuSpeed;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final VideoPlayerView videoPlayer;

  protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, Button actionButton, ConstraintLayout rootLayout,
      FrameLayout emptyClickView, FrameLayout pdfFrame, FrameLayout videoFrame,
      FrameLayout contentFrame, FrameLayout overlayFrame, FrameLayout layout,
      Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop,
      Guideline guidelineBottom, ImageView logoImage, ImageView closeImage,
      ToolbarBinding playerControls, DrawerHeaderBinding layoutMenuMain,
      LoadingIndicatorBinding loadingIndicator, AbstractSpeedBinding emptyState,
      MainDrawerBinding errorState, LinearLayout llVideoView, DrawerLayout drawerLayout, PDFView noteView,
      RelativeLayout rlNoteCover, RelativeLayout rlPlayerMenu, RelativeLayout rlPlayerMenuLayout,
      RelativeLayout rlPlayerMenuMain, RelativeLayout rlPlayerMenuSkip, RelativeLayout rlPlayerMenuSpeed,
      ConstraintLayout mainLayout, TextView titleText, TextView subtitleText,
      VideoPlayerView videoPlayer) {
    // The parent constructor must run first. It receives the root view and the count of observed
    // local fields that the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are matched by position only. Where neighbouring arguments share a type, as the
    // five FrameLayout or four Guideline arguments do, passing them out of order compiles but
    // stores views in the wrong fields.
    this.bottomNav = bottomNav;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.emptyClickView = emptyClickView;
    this.pdfFrame = pdfFrame;
    this.videoFrame = videoFrame;
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.logoImage = logoImage;
    this.closeImage = closeImage;
    this.playerControls = playerControls;
    // Marks this binding as the containing binding of playerControls, so the data-binding library
    // treats the included layout as part of this one when pending bindings run. The same step
    // follows each of the other four included bindings.
    setContainedBinding(this.playerControls);
    this.layoutMenuMain = layoutMenuMain;
    setContainedBinding(this.layoutMenuMain);
    this.loadingIndicator = loadingIndicator;
    setContainedBinding(this.loadingIndicator);
    this.emptyState = emptyState;
    setContainedBinding(this.emptyState);
    this.errorState = errorState;
    setContainedBinding(this.errorState);
    this.llVideoView = llVideoView;
    this.drawerLayout = drawerLayout;
    this.noteView = noteView;
    this.rlNoteCover = rlNoteCover;
    this.rlPlayerMenu = rlPlayerMenu;
    this.rlPlayerMenuLayout = rlPlayerMenuLayout;
    this.rlPlayerMenuMain = rlPlayerMenuMain;
    this.rlPlayerMenuSkip = rlPlayerMenuSkip;
    this.rlPlayerMenuSpeed = rlPlayerMenuSpeed;
    this.mainLayout = mainLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Abstract, so how the listener is attached to views is left to the concrete subclass.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  public abstract void setLoading(boolean loading);

  public abstract void setEnabled(boolean enabled);

  /**
   * Returns the last value the subclass wrote through setEnabled, or false if none was written.
   */
  public boolean getEnabled() {
    return this.enabled;
  }

  @Nullable
  public HomeViewModel2 getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable HomeViewModel2 viewModel);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setSemantic(@Nullable Sementic semantic);

  public abstract void setNavigationHandler(@Nullable SementicListener navigationHandler);

  /**
   * The subclass must store the value in title for getTitle to return it. Passing null is allowed
   * and leaves getTitle returning null.
   */
  public abstract void setTitle(@Nullable String title);
}
