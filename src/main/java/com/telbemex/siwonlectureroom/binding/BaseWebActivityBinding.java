/*
 * Declares the views and the three bindable variables (click listener, Boolean flag and text) of
 * the web screen layout, and leaves the setters to a subclass. The getters return the stored
 * fields, which stay null until the matching setter runs.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that WebActivityBinding binds.
 */
public abstract class BaseWebActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.ProgressBar lineView;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout mainAppbar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar mainToolbar;
    @NonNull
    public final android.widget.TextView progressBar;
    @NonNull
    public final android.webkit.WebView webView;

    @Bindable
    @Nullable
    protected android.view.View.OnClickListener clickListener;

    /**
     * A Boolean object, so null is a possible value alongside true and false.
     */
    @Bindable
    @Nullable
    protected java.lang.Boolean flag;

    @Bindable
    @Nullable
    protected java.lang.String text;

    protected BaseWebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton backButton,
        android.view.View line,
        android.widget.ProgressBar lineView,
        com.google.android.material.appbar.AppBarLayout mainAppbar,
        androidx.appcompat.widget.Toolbar mainToolbar,
        android.widget.TextView progressBar,
        android.webkit.WebView webView) {
        // The views arrive already located by the subclass, and this constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.line = line;
        this.lineView = lineView;
        this.mainAppbar = mainAppbar;
        this.mainToolbar = mainToolbar;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * An implementation stores the flag and requests a rebind.
     */
    public abstract void setFlag(@Nullable java.lang.Boolean flag);

    @Nullable
    public java.lang.Boolean getFlag() {
        return flag;
    }

    /**
     * An implementation stores the text and requests a rebind. getText returns the stored value at
     * once.
     */
    public abstract void setText(@Nullable java.lang.String text);

    @Nullable
    public java.lang.String getText() {
        return text;
    }
}
