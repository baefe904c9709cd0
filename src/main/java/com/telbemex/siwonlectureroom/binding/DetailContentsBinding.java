/*
 * Abstract binding base for a detail layout. It holds view references and six bindable values
 * (detailViewModel, contents, userInfo, title, loaded, clickListener) whose setters a subclass
 * implements. Several public fields point at the same view object, so anything done through one
 * name is seen through its alias. The getters read the protected fields directly, so they return
 * null, or false for loaded, until a subclass writes them.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.telbemex.siwonlectureroom.data.network.dto.DetailContents;
import com.telbemex.siwonlectureroom.data.network.dto.DetailUserInfo;
import com.telbemex.siwonlectureroom.viewmodel.LectureDetailViewModel;

/**
 * Fields are filled by the argument each one is assigned in the constructor, not by matching
 * names.
 */
public abstract class DetailContentsBinding extends ViewDataBinding {

  // views
  @NonNull
  public final View divider;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final Group contentGroup;
  @NonNull
  public final ImageView thumbnailImage;
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final LinearLayout actionLayout;
  @NonNull
  public final LinearLayout footerLayout;
  @NonNull
  public final ProgressBar loadingBar;
  @NonNull
  public final RecyclerView commentList;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView countText;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView tagText;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final TextView authorText;
  @NonNull
  public final TextView levelText;
  @NonNull
  public final TextView gradeText;
  @NonNull
  public final TextView subjectText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView ratingText;
  @NonNull
  public final TextView statusText;
  // variables
  /**
   * The views the fragment reads, under their layout ids. The parameters come in the order of
   * those ids, so each one is the view passed at its id's place.
   */
  @NonNull
  public final View actionBtnDivider;
  @NonNull
  public final Group groupProgressRate;
  @NonNull
  public final LinearLayout llSelect;
  @NonNull
  public final RecyclerView rvLectureList;
  @NonNull
  public final TextView tvAllSelect;
  @NonNull
  public final TextView tvCourseState;
  @NonNull
  public final TextView tvCourseStateValue;
  @NonNull
  public final TextView tvDownload;
  @NonNull
  public final TextView tvExamState;
  @NonNull
  public final TextView tvExamStateValue;
  /**
   * Written only by the subclass setter and read back by getDetailViewModel.
   */
  @Bindable
  protected LectureDetailViewModel detailViewModel;
  @Bindable
  protected DetailContents contents;
  @Bindable
  protected DetailUserInfo userInfo;
  @Bindable
  protected String title;
  /**
   * A primitive boolean, so it is false until set.
   */
  @Bindable
  protected boolean loaded;
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * appBar, includeBtn, infoArea, infoArea4, loadingBar, viewBottomLine, viewLine, viewvertical2,
   * btnReservation and lectureDate are received but not stored in fields.
   */
  protected DetailContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppBarLayout appBar, CoordinatorLayout coordinatorLayout,
      ConstraintLayout includeBtn, ConstraintLayout infoArea, TextView textTitle,
      ConstraintLayout infoArea4, Group contentGroup, ImageView lectureImg, LinearLayout infoArea3,
      LinearLayout infoArea2, LinearLayout infoArea5, ProgressBar loadingBar,
      View viewBottomLine, View viewLine, ProgressBar contentLoadingProgress, RecyclerView mylecture,
      View viewvertical2, TextView btnAcceptView, TextView btnCancelView, TextView btnReservation,
      TextView detailCancelView, TextView lectureDate, TextView lectureName, TextView materialTextView,
      TextView tvLectureContents, TextView tvTeacherInfo, TextView textView2, TextView textView3,
      TextView textView6, TextView textView8, TextView textTeacher, TextView textTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.coordinatorLayout = coordinatorLayout;
    this.titleText = textTitle;
    this.contentGroup = contentGroup;
    this.thumbnailImage = lectureImg;
    this.infoLayout = infoArea3;
    this.actionLayout = infoArea2;
    this.footerLayout = infoArea5;
    // The loadingBar field takes the contentLoadingProgress argument, not the loadingBar argument.
    this.loadingBar = contentLoadingProgress;
    this.commentList = mylecture;
    this.nameText = btnAcceptView;
    this.dateText = btnCancelView;
    this.countText = detailCancelView;
    // From here the text fields follow their arguments in turn: priceText takes lectureName,
    // tagText takes materialTextView and descriptionText takes tvLectureContents.
    this.priceText = lectureName;
    this.tagText = materialTextView;
    this.descriptionText = tvLectureContents;
    this.authorText = tvTeacherInfo;
    this.levelText = textView2;
    this.gradeText = textView3;
    this.subjectText = textView6;
    this.timeText = textView8;
    this.ratingText = textTeacher;
    this.statusText = textTitle2;
    // Every field from here on reuses an argument already stored above. actionBtnDivider is the
    // same View as divider, rvLectureList the same RecyclerView as commentList, and tvAllSelect
    // the same TextView as nameText. Setting visibility or text through either name changes the
    // one view.
    this.actionBtnDivider = divider;
    this.groupProgressRate = contentGroup;
    this.llSelect = infoArea5;
    this.rvLectureList = mylecture;
    this.tvAllSelect = btnAcceptView;
    // tvCourseState aliases priceText, tvCourseStateValue aliases tagText and tvDownload aliases
    // descriptionText.
    this.tvCourseState = lectureName;
    this.tvCourseStateValue = materialTextView;
    this.tvDownload = tvLectureContents;
    // tvExamState aliases authorText, and tvExamStateValue aliases levelText.
    this.tvExamState = tvTeacherInfo;
    this.tvExamStateValue = textView2;
  }

  /**
   * @return The object or {@code null} if not set.
   */
  @Nullable
  public DetailContents getContents() {
    return contents;
  }

  /**
   * False until a subclass's setLoaded writes the field.
   */
  public boolean isLoaded() {
    return loaded;
  }

  /**
   * @return The object or {@code null} if not set.
   */
  @Nullable
  public DetailUserInfo getUserInfo() {
    return userInfo;
  }

  public abstract void setDetailViewModel(@Nullable LectureDetailViewModel detailViewModel);
  public LectureDetailViewModel getDetailViewModel() { return detailViewModel; }

  public abstract void setContents(@Nullable DetailContents contents);

  public abstract void setLoaded(boolean loaded);

  /**
   * No field in this class backs this setter, so its state lives wholly in the subclass.
   */
  public abstract void setVisible(boolean visible);

  public abstract void setTitle(@Nullable String title);
  public String getTitle() { return title; }

  public abstract void setUserInfo(@Nullable DetailUserInfo userInfo);

  /**
   * Read back by getClickListener, which returns null until a subclass stores a listener.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
  public android.view.View.OnClickListener getClickListener() { return clickListener; }

}
