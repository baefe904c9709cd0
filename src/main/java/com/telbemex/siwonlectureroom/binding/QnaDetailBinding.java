/*
 * Declares the views of a layout, a close ImageButton, five TextViews and a LinearLayout, together
 * with a click listener and five string values. Each value has an abstract setter that a concrete
 * subclass implements, and a getter that returns the last stored value, or null before its setter
 * is called.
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
public abstract class QnaDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton ibClose;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.LinearLayout liAnswer;
    @NonNull
    public final android.widget.TextView tvAnswerDate;
    @NonNull
    public final android.widget.TextView tvAnswer;

    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    @Bindable
    protected java.lang.String mTitle;

    @Bindable
    protected java.lang.String mContent;

    @Bindable
    protected java.lang.String mDate;

    @Bindable
    protected java.lang.String mAnswer;

    @Bindable
    protected java.lang.String mAnswerDate;

    /**
     * The views arrive already located and in this order; each is stored once, and the public
     * final fields cannot be replaced after construction.
     */
    protected QnaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageButton ibClose,
        android.widget.TextView tvTitle,
        android.widget.TextView tvDate,
        android.widget.TextView tvContent,
        android.widget.LinearLayout liAnswer,
        android.widget.TextView tvAnswerDate,
        android.widget.TextView tvAnswer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibClose = ibClose;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        this.tvContent = tvContent;
        this.liAnswer = liAnswer;
        this.tvAnswerDate = tvAnswerDate;
        this.tvAnswer = tvAnswer;
    }

    /**
     * Abstract: getClickListener only reflects a new listener once the subclass's setter has
     * written mClickListener.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public abstract void setContent(@Nullable java.lang.String content);

    @Nullable
    public java.lang.String getContent() {
        return mContent;
    }

    public abstract void setDate(@Nullable java.lang.String date);

    @Nullable
    public java.lang.String getDate() {
        return mDate;
    }

    public abstract void setAnswer(@Nullable java.lang.String answer);

    @Nullable
    public java.lang.String getAnswer() {
        return mAnswer;
    }

    /**
     * The answer date and the answer have separate setters that are not tied to each other, so a
     * caller can update one without the other.
     */
    public abstract void setAnswerDate(@Nullable java.lang.String answerDate);

    @Nullable
    public java.lang.String getAnswerDate() {
        return mAnswerDate;
    }
}
