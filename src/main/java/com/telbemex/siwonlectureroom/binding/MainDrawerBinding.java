/*
 * Holds the navigation drawer's views and its bindable values: the profile view model, a Sementic
 * entry, a drawer item listener, a nickname, an expanded state and a click listener. The
 * constructor keeps most views as public fields. The header menu is itself a nested
 * SementicItemBinding, tied to this binding as a contained binding. Only abstract setters are
 * declared and there are no getters, so only subclasses read the protected fields.
 */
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
   * A primitive boolean, so it starts false and can never be null, unlike the boxed flags in the
   * other bindings.
   */
  @Bindable
  protected boolean expanded;

  @Bindable
  protected View.OnClickListener clickListener;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A nested binding rather than a View; the header's own views are reached through this binding's
   * fields.
   */
  @NonNull
  public final SementicItemBinding headerMenu;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoShow;

  @NonNull
  public final TextView logoutView;

  @NonNull
  public final TextView tvPhoneOutNum;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtSetting;

  @NonNull
  public final TextView txtSubLogin;

  /**
   * clButton, loginCard, spacer and space2 are accepted but not kept. Argument order must
   * match the caller.
   */
  protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView bannerView, View divider, ConstraintLayout clButton,
      ConstraintLayout loginCard, ConstraintLayout drawerLayout, FrameLayout frameLayout,
      SementicItemBinding headerMenu, NavigationView navigationView, View spacer, Space space2,
      TextView titleView, TextView tvName, TextView tvNoShow, TextView logoutView,
      TextView tvPhoneOutNum, TextView tvVersion, TextView tvWithdrawal, TextView txtLogin,
      TextView txtSetting, TextView txtSubLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.divider = divider;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.headerMenu = headerMenu;
    // Marks this binding as the container of the header binding, so a rebind that the header
    // requests is routed through this binding instead of running on its own.
    setContainedBinding(this.headerMenu);
    this.navigationView = navigationView;
    this.titleView = titleView;
    this.tvName = tvName;
    this.tvNoShow = tvNoShow;
    this.logoutView = logoutView;
    this.tvPhoneOutNum = tvPhoneOutNum;
    this.tvVersion = tvVersion;
    this.tvWithdrawal = tvWithdrawal;
    this.txtLogin = txtLogin;
    this.txtSetting = txtSetting;
    this.txtSubLogin = txtSubLogin;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setExpanded(boolean expanded);

  /**
   * No getter exists for any of these values, so code outside a subclass cannot read back what it
   * set.
   */
  public abstract void setProfile(@Nullable HomeViewModel2 profile);

  public abstract void setSemantic(@Nullable Sementic semantic);

  /**
   * The drawer item listener is a SementicListener, separate from the Sementic entry given through
   * setSemantic.
   */
  public abstract void setDrawerItem(@Nullable SementicListener drawerItem);

  public abstract void setNickname(@Nullable String nickname);
}
