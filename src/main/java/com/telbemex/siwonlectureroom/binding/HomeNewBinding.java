/*
 * Holds references to the home screen's views and the values bound into them. The constructor
 * takes the layout's views in a fixed positional order and keeps the named ones. It skips every
 * parameter named static, divider or tableLayout. It then stores several of the same views a
 * second time under banner, lecture and mission names, so two fields can point at one view. Values
 * such as the movie infos, the three free lectures, the flag, the mission presenter and the styled
 * texts live in protected bindable fields. Only a concrete subclass's setters write these fields;
 * the getters just return them.
 */
package com.telbemex.siwonlectureroom.binding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeLecture;
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewMovInfo;
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewState;
import com.telbemex.siwonlectureroom.viewmodel.HomeViewModel;
import com.telbemex.siwonlectureroom.viewmodel.TortaTorMissionPresenter;

public abstract class HomeNewBinding extends ViewDataBinding {
  @Bindable
  protected HomeNewMovInfo mMovInfo;

  /**
   * The three lecture slots are separate fields, not a list. Each has its own setter and getter,
   * and any of them may be null independently of the others.
   */
  @Bindable
  protected HomeNewFreeLecture mFirstLecture;

  @Bindable
  protected HomeNewFreeLecture mSecondLecture;

  @Bindable
  protected HomeNewFreeLecture mThirdLecture;

  /**
   * Boxed, so it can be null as well as true or false. getFlag returns it unchanged, so callers
   * must handle null before unboxing.
   */
  @Bindable
  protected Boolean mFlag;

  @Bindable
  protected TortaTorMissionPresenter mCategory;

  /**
   * A second movie info kept apart from mMovInfo. Setting one never changes the other.
   */
  @Bindable
  protected HomeNewMovInfo mSecondMovInfo;

  /**
   * getTitleText returns this same mutable builder, so edits made through the returned object
   * change the stored value without going through setTitleText.
   */
  @Bindable
  protected SpannableStringBuilder mTitleText;

  @Bindable
  protected SpannableStringBuilder mSubtitleText;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected String mLabel;

  @Bindable
  protected HomeNewState mState;

  /**
   * Each layout, image, list and text field from here down is assigned from the constructor
   * argument of the same name.
   */
  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout lectureLayout;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final ConstraintLayout movieLayout;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final ConstraintLayout rankLayout;

  @NonNull
  public final ConstraintLayout reviewLayout;

  @NonNull
  public final ConstraintLayout sideLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final RecyclerView lectureList;

  @NonNull
  public final RecyclerView movieList;

  @NonNull
  public final RecyclerView noticeList;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TextView categoryView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView couponView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView deadlineView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView discountView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView hashtagView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView memoView;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView pointView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView rankView;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final TextView roomView;

  @NonNull
  public final TextView seatView;

  @NonNull
  public final TextView speakerView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView teacherView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;


  /**
   * The views the fragment and the mission presenter read, under their layout ids. The parameters
   * come in the order of those ids, so each one is the view passed at its id's place; the two
   * mission panels are the ones the subclass shows by login: need-login while logged out
   * (lectureLayout), in-progress while logged in (movieLayout).
   */
  @NonNull
  public final RecyclerView rvBannerCard;

  @NonNull
  public final TextView tvBannerCount;

  @NonNull
  public final RecyclerView rvFreeLecture;

  @NonNull
  public final RecyclerView rvLectureUpdate;

  @NonNull
  public final RecyclerView rvMissionList;

  @NonNull
  public final TextView tvBalloonPopup;

  @NonNull
  public final ConstraintLayout clUserDataCurrent;

  @NonNull
  public final ConstraintLayout clUserDataLecture;

  @NonNull
  public final ConstraintLayout clLectureRecently;

  @NonNull
  public final ConstraintLayout clLectureNext;

  @NonNull
  public final ConstraintLayout clTodayMissionWrong;

  @NonNull
  public final ConstraintLayout clTodayMissionNeedLogin;

  @NonNull
  public final ConstraintLayout clTodayMissionIng;

  /**
   * Arguments are positional, and each kept one is stored into the field sharing its name. The
   * staticLayout, staticImage, staticLinearLayout, staticText, divider and tableLayout parameters
   * are accepted and dropped. Because many parameters share a type, inserting or swapping one
   * would put a different view into a field without any compile error.
   */
  protected HomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout staticLayout, ConstraintLayout bannerLayout, ConstraintLayout bottomLayout,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, ConstraintLayout staticLayout1,
      ConstraintLayout headerLayout, ConstraintLayout infoLayout, ConstraintLayout staticLayout2,
      ConstraintLayout lectureLayout, ConstraintLayout menuLayout, ConstraintLayout staticLayout3,
      ConstraintLayout movieLayout, ConstraintLayout noticeLayout, ConstraintLayout rankLayout,
      ConstraintLayout reviewLayout, ConstraintLayout sideLayout, FrameLayout overlayFrame,
      ImageView arrowImage, ImageView badgeImage, ImageView closeImage, ImageView iconImage,
      ImageView logoImage, ImageView playImage, ImageView staticImage, ImageView staticImage1,
      ImageView posterImage, ImageView thumbnailImage, LinearLayout tagLayout,
      LinearLayout staticLinearLayout, RecyclerView lectureList, RecyclerView movieList,
      RecyclerView noticeList, RecyclerView reviewList, TableLayout tableLayout,
      TextView amountView, TextView buttonView, TextView categoryView, TextView countView,
      TextView staticText, TextView staticText1, TextView staticText2, TextView staticText3,
      TextView couponView, TextView dateView, TextView deadlineView, TextView detailView,
      TextView discountView, TextView durationView, TextView footerView, TextView hashtagView,
      TextView staticText4, TextView staticText5, TextView staticText6, TextView staticText7,
      TextView staticText8, TextView labelView, TextView staticText9, TextView memoView,
      TextView staticText10, TextView moreView, TextView staticText11, TextView noteView,
      TextView pointView, TextView priceView, TextView rankView, TextView ratingView,
      TextView staticText12, TextView roomView, TextView staticText13, TextView seatView,
      TextView speakerView, TextView statusView, TextView subtitleView, TextView summaryView,
      TextView teacherView, TextView staticText14, TextView timeView, TextView titleView,
      TextView staticText15, TextView staticText16, View divider, View divider1, View divider2,
      View divider3, View divider4, View divider5, View divider6, View divider7, View divider8,
      View divider9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.lectureLayout = lectureLayout;
    this.menuLayout = menuLayout;
    this.movieLayout = movieLayout;
    this.noticeLayout = noticeLayout;
    this.rankLayout = rankLayout;
    this.reviewLayout = reviewLayout;
    this.sideLayout = sideLayout;
    this.overlayFrame = overlayFrame;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.playImage = playImage;
    this.posterImage = posterImage;
    this.thumbnailImage = thumbnailImage;
    this.tagLayout = tagLayout;
    this.lectureList = lectureList;
    this.movieList = movieList;
    this.noticeList = noticeList;
    this.reviewList = reviewList;
    this.amountView = amountView;
    this.buttonView = buttonView;
    this.categoryView = categoryView;
    this.countView = countView;
    this.couponView = couponView;
    this.dateView = dateView;
    this.deadlineView = deadlineView;
    this.detailView = detailView;
    this.discountView = discountView;
    this.durationView = durationView;
    this.footerView = footerView;
    this.hashtagView = hashtagView;
    this.labelView = labelView;
    this.memoView = memoView;
    this.moreView = moreView;
    this.noteView = noteView;
    this.pointView = pointView;
    this.priceView = priceView;
    this.rankView = rankView;
    this.ratingView = ratingView;
    this.roomView = roomView;
    this.seatView = seatView;
    this.speakerView = speakerView;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
    this.summaryView = summaryView;
    this.teacherView = teacherView;
    this.timeView = timeView;
    this.titleView = titleView;
    // From here on, views already stored above are stored again under second names. For example,
    // rvBannerCard is the same object as lectureList and tvBannerCount is buttonView. A change
    // made through either name is seen through both, and moving an argument shifts both names at
    // once.
    this.rvBannerCard = lectureList;
    this.tvBannerCount = buttonView;
    this.rvFreeLecture = movieList;
    this.rvLectureUpdate = noticeList;
    this.rvMissionList = reviewList;
    this.tvBalloonPopup = amountView;
    // The user-data and lecture panels reuse reviewLayout, sideLayout, infoLayout and
    // headerLayout. For example, clLectureNext and headerLayout are one object, so hiding one
    // hides the other.
    this.clUserDataCurrent = reviewLayout;
    this.clUserDataLecture = sideLayout;
    this.clLectureRecently = infoLayout;
    this.clLectureNext = headerLayout;
    // The three today-mission panels alias noticeLayout, lectureLayout and movieLayout. Setting
    // visibility on clTodayMissionIng therefore also changes movieLayout.
    this.clTodayMissionWrong = noticeLayout;
    this.clTodayMissionNeedLogin = lectureLayout;
    this.clTodayMissionIng = movieLayout;
  }

  /**
   * The setters in this class have no body. A concrete subclass decides what is stored, so the
   * getters report only what that subclass wrote into the protected fields.
   */
  public abstract void setSecondMovInfo(@Nullable HomeNewMovInfo secondMovInfo);

  /**
   * Returns null until the subclass has stored a movie info.
   */
  @Nullable
  public HomeNewMovInfo getMovInfo() {
    return mMovInfo;
  }

  public abstract void setThirdLecture(@Nullable HomeNewFreeLecture thirdLecture);

  public abstract void setFlag(@Nullable Boolean flag);

  /**
   * Takes the mission presenter. getCategory returns whatever was last stored in mCategory.
   */
  public abstract void setCategory(@Nullable TortaTorMissionPresenter category);

  public abstract void setTitleText(@Nullable SpannableStringBuilder titleText);
  public SpannableStringBuilder getTitleText() { return mTitleText; }

  public abstract void setLabel(@Nullable String label);
  public String getLabel() { return mLabel; }

  public abstract void setMovInfo(@Nullable HomeNewMovInfo movInfo);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  public View.OnClickListener getClickListener() { return mClickListener; }

  @Nullable
  public HomeNewFreeLecture getFirstLecture() {
    return mFirstLecture;
  }

  @Nullable
  public HomeNewFreeLecture getSecondLecture() {
    return mSecondLecture;
  }

  @Nullable
  public HomeNewFreeLecture getThirdLecture() {
    return mThirdLecture;
  }

  public abstract void setSecondLecture(@Nullable HomeNewFreeLecture secondLecture);

  /**
   * Takes a HomeViewModel, for which this class declares no field and no getter. Nothing passed
   * here can be read back through this class.
   */
  public abstract void setStatus(@Nullable HomeViewModel status);

  public abstract void setFirstLecture(@Nullable HomeNewFreeLecture firstLecture);

  /**
   * May return null, so unboxing it straight into a boolean would throw a NullPointerException.
   */
  @Nullable
  public Boolean getFlag() {
    return mFlag;
  }

  @Nullable
  public TortaTorMissionPresenter getCategory() {
    return mCategory;
  }

  @Nullable
  public HomeNewMovInfo getSecondMovInfo() {
    return mSecondMovInfo;
  }

  public abstract void setState(@Nullable HomeNewState state);
  public HomeNewState getState() { return mState; }

  /**
   * As with the title, getSubtitleText hands back the stored builder itself rather than a
   * snapshot.
   */
  public abstract void setSubtitleText(@Nullable SpannableStringBuilder subtitleText);
  public SpannableStringBuilder getSubtitleText() { return mSubtitleText; }
}
