/*
 * Abstract base for an item title layout binding. It exposes the label and container views, and
 * holds a title string and a TextActionListener as bindable fields with getters. Subclasses supply
 * both setters, which are expected to store the value and schedule a rebind.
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

import com.telbemex.siwonlectureroom.ui.listener.TextActionListener;

public abstract class ItemTitleBinding extends ViewDataBinding {

    @Bindable
    protected TextActionListener item;

    @Bindable
    protected String title;

    @NonNull
    public final TextView label;

    @NonNull
    public final FrameLayout container;

    /**
     * Only the container and label are kept in fields; the icon image and separator views are
     * accepted as arguments and not stored.
     */
    protected ItemTitleBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, ImageView iconImage, TextView label, View seperator) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.label = label;
    }

    public abstract void setTitle(@Nullable String item);
    public String getTitle() { return title; }

    public abstract void setItem(@Nullable TextActionListener item);
    public TextActionListener getItem() { return item; }

}
