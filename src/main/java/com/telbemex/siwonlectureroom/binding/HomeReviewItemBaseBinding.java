/*
 * Holds the two views of a review row, a thumbnail image and a title text, as final public fields,
 * plus a click listener and a review record that a subclass stores and binds. The getters only
 * return whatever was last stored, so both are null until a subclass sets them.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that HomeReviewItemBinding binds.
 */
public abstract class HomeReviewItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageThumbnail;
    @NonNull
    public final android.widget.TextView textTitle;

    /**
     * Marked bindable so that a subclass can announce a change to either of these two values
     * through notifyPropertyChanged.
     */
    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.ui.listener.HomeReviewClickListener listener;

    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.data.network.dto.HomeReview review;

    /**
     * The subclass looks the views up in the root first and hands them in here; after this they
     * never change.
     */
    protected HomeReviewItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imageThumbnail,
        android.widget.TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageThumbnail = imageThumbnail;
        this.textTitle = textTitle;
    }

    @Nullable
    public com.telbemex.siwonlectureroom.ui.listener.HomeReviewClickListener getListener() {
        return listener;
    }

    @Nullable
    public com.telbemex.siwonlectureroom.data.network.dto.HomeReview getReview() {
        return review;
    }
}
