/*
 * Abstract binding for a review item showing a thumbnail and a title. It has two bindable
 * variables: the HomeReview shown and a HomeReviewClickListener held in mViewModel. Subclasses set
 * these protected fields.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.HomeReview;
import com.telbemex.siwonlectureroom.ui.listener.HomeReviewClickListener;

public abstract class ReviewItemBinding extends ViewDataBinding {

    @Bindable
    protected HomeReviewClickListener mViewModel;
    @Bindable
    protected HomeReview mReview;
    @NonNull
    public final android.widget.ImageView imageThumbnail;
    @NonNull
    public final android.widget.TextView textTitle;

    /**
     * Only the two views are passed, and both are kept as public fields.
     */
    protected ReviewItemBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView imageThumbnail, android.widget.TextView textTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imageThumbnail = imageThumbnail;
        this.textTitle = textTitle;
    }
}
