/*
 * Exposes a web view and its progress bar, and binds a single loading value through an abstract
 * setter implemented by a concrete subclass.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so it has three states: null before setLoading stores a value, then true or
   * false.
   */
  @Bindable
  protected Boolean mLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public abstract void setLoading(@Nullable Boolean loading);
  public Boolean getLoading() { return mLoading; }
}
