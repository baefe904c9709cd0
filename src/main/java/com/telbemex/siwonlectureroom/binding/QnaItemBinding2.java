/*
 * Declares the views of a layout: a close button, title and field TextViews, a RatingBar, modify
 * and delete TextViews and a RecyclerView. It also declares two bindable values, a click listener
 * and a QnaContents item. QnaItemBindingImpl supplies the setters; it routes the listener to the
 * close, modify and delete views. It copies subject, name, date, content and star rating from the
 * item into their views.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields and variables of its layout.
 */
public abstract class QnaItemBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton ibClose;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView tvSubject;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvModify;
    @NonNull
    public final android.widget.TextView tvDelete;
    /**
     * No binding expression touches replyList or titleText; code that holds this binding has to
     * set them itself.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView replyList;

    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Read by the binding pass in QnaItemBindingImpl, where a null item gives empty text and a
     * rating of 0.
     */
    @Bindable
    protected com.telbemex.siwonlectureroom.data.network.dto.QnaContents mItem;

    /**
     * The subclass passes the views already cast, in this parameter order.
     */
    protected QnaItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton ibClose,
        android.widget.TextView titleText,
        android.widget.TextView tvSubject,
        android.widget.TextView tvName,
        android.widget.TextView tvDate,
        android.widget.RatingBar ratingBar,
        android.widget.TextView tvContent,
        android.widget.TextView tvModify,
        android.widget.TextView tvDelete,
        androidx.recyclerview.widget.RecyclerView replyList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibClose = ibClose;
        this.titleText = titleText;
        this.tvSubject = tvSubject;
        this.tvName = tvName;
        this.tvDate = tvDate;
        this.ratingBar = ratingBar;
        this.tvContent = tvContent;
        this.tvModify = tvModify;
        this.tvDelete = tvDelete;
        this.replyList = replyList;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setItem(@Nullable com.telbemex.siwonlectureroom.data.network.dto.QnaContents item);

    @Nullable
    public com.telbemex.siwonlectureroom.data.network.dto.QnaContents getItem() {
        return mItem;
    }
}
