package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;
import com.telbemex.siwonlectureroom.data.network.dto.Sementic;
import com.telbemex.siwonlectureroom.ui.listener.SementicListener;
import com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2;
import com.telbemex.ui.banner.BannerView;

/**
 * Binding for the main drawer. It holds the profile, the semantic item, its listener, the
 * nickname, an expanded state and a click listener.
 */
public abstract class MainDrawerBinding extends ViewDataBinding {
  @Bindable
  protected HomeViewModel2 profile;

  @Bindable
  protected Sementic semantic;

  @Bindable
  protected SementicListener drawerItem;

  @Bindable
  protected String nickname;

  /**
   * expanded is a primitive boolean, so it starts false and cannot be null, unlike the Boolean
   * flags in other bindings.
   */
  @Bindable
  protected boolean expanded;

  @Bindable
  protected View.OnClickListener clickListener;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final View contentView;

  @NonNull
  public final ConstraintLayout navLayout;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * This is a nested binding for an included layout. It shares this binding's lifecycle only after
   * setContainedBinding has registered it.
   */
  @NonNull
  public final SementicItemBinding navBinding;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final TextView helpView;

  @NonNull
  public final TextView loginView;

  @NonNull
  public final TextView logoutView;

  @NonNull
  public final TextView noticeView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView settingView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView versionView;

  /**
   * drawerLayout, loginCard, spacer and space2 are accepted but not kept. Argument order must
   * match the caller.
   */
  protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView bannerView, View contentView, ConstraintLayout drawerLayout,
      ConstraintLayout loginCard, ConstraintLayout navLayout, FrameLayout contentFrame,
      SementicItemBinding navBinding, NavigationView navigationView, View spacer, Space space2,
      TextView emailView, TextView helpView, TextView loginView, TextView logoutView,
      TextView noticeView, TextView phoneView, TextView settingView, TextView subtitleView,
      TextView titleView, TextView versionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.contentView = contentView;
    this.navLayout = navLayout;
    this.contentFrame = contentFrame;
    this.navBinding = navBinding;
    // This call registers the nested binding so that it is rebound and given a lifecycle owner
    // together with this one. It must come after the field is assigned, because it reads that
    // field.
    setContainedBinding(this.navBinding);
    this.navigationView = navigationView;
    this.emailView = emailView;
    this.helpView = helpView;
    this.loginView = loginView;
    this.logoutView = logoutView;
    this.noticeView = noticeView;
    this.phoneView = phoneView;
    this.settingView = settingView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.versionView = versionView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setExpanded(boolean expanded);

  public abstract void setProfile(@Nullable HomeViewModel2 profile);

  public abstract void setSemantic(@Nullable Sementic semantic);

  public abstract void setDrawerItem(@Nullable SementicListener drawerItem);

  public abstract void setNickname(@Nullable String nickname);
}
