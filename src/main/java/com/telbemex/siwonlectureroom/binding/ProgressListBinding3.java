/*
 * Abstract binding base for a list screen with an empty-state text, a progress bar, a
 * RecyclerView, and title, count, date and footer texts, which the constructor keeps as public
 * final fields. The bindable values are a MyClassViewModel2 item and a click listener. Subclasses
 * implement their setters, and the getters return the protected fields as stored.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2;

public abstract class ProgressListBinding3 extends ViewDataBinding {
    @Bindable
    protected MyClassViewModel2 mItem;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected ProgressListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
        , android.widget.TextView countText
        , android.widget.TextView subtitleText
        , android.widget.TextView dateText
        , android.widget.TextView footerText
    ) {
        // The parent constructor runs first; the view fields are then assigned once and stay fixed
        // for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.countText = countText;
        this.dateText = dateText;
        this.footerText = footerText;
    }
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView footerText;

    public abstract void setItem(@Nullable MyClassViewModel2 item);
    /**
     * Returns null until a subclass setter has stored an item.
     */
    public MyClassViewModel2 getItem() { return mItem; }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    /**
     * Returns the listener last stored by a subclass, or null if none has been stored.
     */
    public android.view.View.OnClickListener getClickListener() { return mClickListener; }

}
