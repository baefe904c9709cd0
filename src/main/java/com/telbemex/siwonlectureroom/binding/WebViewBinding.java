/*
 * Base binding for a screen with an icon, a title text and a WebView, with a single bindable click
 * listener. A subclass implements setClickListener, and getClickListener returns the stored
 * mClickListener. The three views are final and assigned once from the constructor arguments.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintLayout, ImageView icon, TextView titleText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.webView = webView;
    }

    /**
     * getClickListener returns null until this setter stores a listener in mClickListener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public View.OnClickListener getClickListener() { return mClickListener; }
}
