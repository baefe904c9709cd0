/*
 * Binds one Qna row: an icon, a container, a rating bar and six text views for title, date,
 * writer, status, content and count. It also carries four bindable values: the QnaContents shown,
 * the QnaActionListener handling actions, the row position and a separate text string. Subclasses
 * implement each setter, and the getters return the m-prefixed fields those setters store.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.QnaContents;
import com.telbemex.siwonlectureroom.ui.listener.QnaActionListener;

public abstract class QnaItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView writerText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView countText;
    @Bindable
    protected QnaContents mQna;
    @Bindable
    protected QnaActionListener mViewModel;
    /**
     * A primitive, so getPosition returns 0 before setPosition runs.
     */
    @Bindable
    protected int mPosition;
    @Bindable
    protected String mText;

    /**
     * Each view argument is stored in the field of the same name; six arguments share the TextView
     * type, so a subclass that passes them in a different order would wire the wrong views with no
     * error.
     */
    protected QnaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintLayout, ImageView icon, LinearLayout container,
        RatingBar ratingBar, TextView titleText, TextView dateText, TextView writerText,
        TextView statusText, TextView contentText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.dateText = dateText;
        this.writerText = writerText;
        this.statusText = statusText;
        this.contentText = contentText;
        this.countText = countText;
    }

    public abstract void setViewModel(@Nullable QnaActionListener viewModel);
    public QnaActionListener getViewModel() { return mViewModel; }

    public abstract void setPosition(int position);
    public int getPosition() { return mPosition; }

    /**
     * mText is kept apart from mQna; it holds whatever string the caller sets, and null is
     * allowed.
     */
    public abstract void setText(@Nullable String text);
    public String getText() { return mText; }

    public abstract void setQna(@Nullable QnaContents qna);
    public QnaContents getQna() { return mQna; }
}
