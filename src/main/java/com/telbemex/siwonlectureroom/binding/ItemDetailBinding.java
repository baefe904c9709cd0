/*
 * Declares the binding surface for a lesson item layout: a header frame, an icon, a title, a count
 * text and a bottom divider as public fields, plus bindable enabled, view-model, text and count
 * values. Subclasses implement the abstract setters, and the getters return the protected fields
 * those setters fill.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.ui.listener.MyPageLessonListener;

public abstract class ItemDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flHeaderLecturePlay;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvLessonCount;

    @NonNull
    public final View viewBottomDivider;

    /**
     * A boxed Boolean, so it can be null and is distinct from false. mCount, an int, defaults to
     * 0.
     */
    @Bindable
    protected Boolean mEnabled;

    @Bindable
    protected MyPageLessonListener mViewModel;

    @Bindable
    protected String mText;

    @Bindable
    protected int mCount;

    /**
     * Constructor parameters map to differently named fields: container to flHeaderLecturePlay,
     * subtitle to tvLessonCount and divider to viewBottomDivider. The line parameter is not kept.
     */
    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, ImageView icon, TextView title, TextView subtitle, View divider,
        View line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHeaderLecturePlay = container;
        this.icon = icon;
        this.title = title;
        this.tvLessonCount = subtitle;
        this.viewBottomDivider = divider;
    }

    public abstract void setViewModel(@Nullable MyPageLessonListener viewModel);
    public MyPageLessonListener getViewModel() { return mViewModel; }

    public abstract void setEnabled(@Nullable Boolean enabled);
    public Boolean getEnabled() { return mEnabled; }

    public abstract void setCount(int count);
    public int getCount() { return mCount; }

    public abstract void setText(@Nullable String text);
    public String getText() { return mText; }

}
