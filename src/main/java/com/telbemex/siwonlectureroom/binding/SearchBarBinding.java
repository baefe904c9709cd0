/*
 * Abstract binding base for a search bar layout. It keeps the input, three image buttons and the
 * app bar as public fields, and declares abstract setters for a search view model and a click
 * listener. The getters return the protected fields, which stay null until a subclass writes them.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.telbemex.siwonlectureroom.viewmodel.ContentsSearchViewModel;

public abstract class SearchBarBinding extends ViewDataBinding {

  // views
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final ImageButton clearButton;
  @NonNull
  public final ImageButton searchButton;
  @NonNull
  public final ImageButton menuButton;
  @NonNull
  public final AppBarLayout appBar;
  // variables
  @Bindable
  protected ContentsSearchViewModel mSearchViewModel;
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The toolbar argument is received but not stored. Every other view is kept under its own
   * parameter name.
   */
  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageButton clearButton, ImageButton searchButton, ImageButton menuButton,
      AppBarLayout appBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.menuButton = menuButton;
    this.appBar = appBar;
  }

  public abstract void setSearchViewModel(@Nullable ContentsSearchViewModel searchViewModel);
  public ContentsSearchViewModel getSearchViewModel() { return mSearchViewModel; }

  /**
   * The subclass decides which of the buttons get this listener.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
  public android.view.View.OnClickListener getClickListener() { return mClickListener; }

}
