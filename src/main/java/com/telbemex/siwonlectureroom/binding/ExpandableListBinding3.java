/*
 * Exposes the views of a screen built around an expandable list, with a progress bar, a count
 * label and two action labels, and binds two values: a StudyHelperViewModel and a click listener.
 * The setters are abstract, so the concrete subclass pushes values into the layout. The getters
 * only return what that subclass wrote into the protected fields, and return null before then.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.viewmodel.StudyHelperViewModel;

public abstract class ExpandableListBinding3 extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView positive;

  @Bindable
  protected StudyHelperViewModel mViewModel;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  protected ExpandableListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main, ImageView actionBar, ProgressBar progressBar,
      ExpandableListView expandableList, TextView emptyText, TextView headerText,
      TextView navHeaderText, TextView footerText, TextView navFooterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.expandableList = expandableList;
    // Arguments map by position to differently named fields: emptyText becomes negative,
    // headerText becomes tvCount and footerText becomes positive.
    this.negative = emptyText;
    this.tvCount = headerText;
    this.positive = footerText;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
  public android.view.View.OnClickListener getClickListener() { return mClickListener; }

  public abstract void setViewModel(@Nullable StudyHelperViewModel viewModel);
  public StudyHelperViewModel getViewModel() { return mViewModel; }
}
