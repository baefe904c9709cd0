/*
 * Abstract binding for a notice row that keeps a content layout and three text views and exposes
 * one bindable string through setTitle and getTitle.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NoticeItemBinding3 extends ViewDataBinding {

    // views

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView countText;

    // variables
    @Bindable
    protected String titleText;

    /**
     * newText and divider are received but not stored as fields.
     */
    protected NoticeItemBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView newText, LinearLayout contentLayout, TextView dateText, TextView authorText, TextView countText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.authorText = authorText;
        this.countText = countText;
    }

    /**
     * The accessor pair is named for title but reads and writes the titleText field; subclasses
     * supply the setter.
     */
    public abstract void setTitle(@Nullable String titleText);
    public String getTitle() { return titleText; }

}
