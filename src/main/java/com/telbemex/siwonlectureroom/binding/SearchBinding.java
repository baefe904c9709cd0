/*
 * Abstract binding for a search screen. It keeps the input field, buttons, progress bar, result
 * list and text views as public fields and declares four bindable inputs: a click listener, a
 * ReferenceViewModel item, a query and a keyword. The setters are left to a concrete subclass, and
 * the getters read the protected fields.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.telbemex.siwonlectureroom.viewmodel.ReferenceViewModel;

public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final FrameLayout clearLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  @Bindable
  protected ReferenceViewModel mItem;

  /**
   * mQuery and mKeyword are two separate strings; nothing here copies one into the other.
   */
  @Bindable
  protected String mQuery;

  @Bindable
  protected String mKeyword;

  /**
   * Of the fourteen views passed in, rootLayout, toolbar and appBar are not stored; the other
   * eleven keep their parameter names.
   */
  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText searchInput, FrameLayout filterLayout,
      FrameLayout clearLayout, ImageButton backButton, ImageButton searchButton,
      ImageButton clearButton, ProgressBar progressBar, Toolbar toolbar, RecyclerView resultList,
      AppBarLayout appBar, TextView titleText, TextView emptyText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.filterLayout = filterLayout;
    this.clearLayout = clearLayout;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.clearButton = clearButton;
    this.progressBar = progressBar;
    this.resultList = resultList;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.countText = countText;
  }

  /**
   * getClickListener returns mClickListener, which only the subclass setter can fill.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  public View.OnClickListener getClickListener() { return mClickListener; }

  public abstract void setItem(@Nullable ReferenceViewModel item);
  public ReferenceViewModel getItem() { return mItem; }

  public abstract void setQuery(@Nullable String query);
  public String getQuery() { return mQuery; }

  public abstract void setKeyword(@Nullable String keyword);
  public String getKeyword() { return mKeyword; }
}
