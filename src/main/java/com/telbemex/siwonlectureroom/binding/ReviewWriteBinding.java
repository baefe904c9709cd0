/*
 * Abstract binding for a review-writing screen with submit and close buttons, title and content
 * edit fields, a rating bar, a count text and a container. It is bound to a MyClassViewModel2
 * item, a click listener and a text string. A subclass implements the three setters, and the
 * getters, including the nullable getItem, return the protected fields directly.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2;

public abstract class ReviewWriteBinding extends ViewDataBinding {

    protected ReviewWriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button submitButton
        , android.widget.EditText titleEdit
        , android.widget.EditText contentEdit
        , android.widget.FrameLayout container
        , android.widget.ImageButton closeButton
        , android.view.View divider
        , android.widget.ProgressBar progressBar
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.RatingBar ratingBar
        , android.widget.TextView countView
        , android.widget.TextView divMyClass
    ) {
        // The stored views stay fixed for the binding's lifetime, because the fields are final and
        // assigned only in this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.titleEdit = titleEdit;
        this.contentEdit = contentEdit;
        this.container = container;
        this.closeButton = closeButton;
        this.ratingBar = ratingBar;
        this.countView = countView;
    }
    @androidx.databinding.Bindable
    protected MyClassViewModel2 item;
    @androidx.databinding.Bindable
    protected android.view.View.OnClickListener clickListener;
    @androidx.databinding.Bindable
    protected String text;
    public abstract void setText(@Nullable java.lang.String text);
    public java.lang.String getText() { return text; }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return clickListener; }
    public abstract void setItem(@Nullable com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2 item);

    /**
     * Nullable because item stays null until setItem has run, so callers must check it before use.
     */
    public @Nullable MyClassViewModel2 getItem() {
        return item;
    }
    @androidx.annotation.NonNull
    public final android.widget.Button submitButton;
    @androidx.annotation.NonNull
    public final android.widget.EditText titleEdit;
    @androidx.annotation.NonNull
    public final android.widget.EditText contentEdit;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;
    @androidx.annotation.NonNull
    public final android.widget.ImageButton closeButton;
    @androidx.annotation.NonNull
    public final android.widget.RatingBar ratingBar;
    @androidx.annotation.NonNull
    public final android.widget.TextView countView;
    
}
