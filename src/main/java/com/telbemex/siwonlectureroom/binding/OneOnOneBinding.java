/*
 * Exposes the title, date and content text views of a one-on-one item layout, along with bindable
 * strings, a OneOnOne value and a OneOnOneClickListener. The constructor passes the first three
 * arguments to ViewDataBinding and stores the three text views. Each bindable field pairs an
 * abstract setter, implemented by a subclass, with a getter that reads the protected field.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.OneOnOne;
import com.telbemex.siwonlectureroom.ui.listener.OneOnOneClickListener;

public abstract class OneOnOneBinding extends ViewDataBinding {
    @NonNull
    public final TextView mTvTitle;
    @NonNull
    public final TextView mTvDate;
    @NonNull
    public final TextView mTvContent;
    /**
     * The bindable fields start null, and only subclass setters write them.
     */
    @Bindable
    protected String mTitleValue;
    @Bindable
    protected OneOnOne mOneOnOne;
    @Bindable
    protected OneOnOneClickListener mUserProfile;
    @Bindable
    protected String mDateValue;
    @Bindable
    protected String mContentValue;

    protected OneOnOneBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView userProfile, TextView titleView
            , TextView dateView, TextView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTvTitle = titleView;
        this.mTvDate = dateView;
        this.mTvContent = contentView;
    }

    public abstract void setTitleValue(@Nullable String titleValue);
    public String getTitleValue() { return mTitleValue; }

    /**
     * The getter returns the field as it stands, so it gives null until an implementation of this
     * setter writes a value.
     */
    public abstract void setOneOnOne(@Nullable OneOnOne oneOnOne);
    public OneOnOne getOneOnOne() { return mOneOnOne; }

    public abstract void setUserProfile(@Nullable OneOnOneClickListener userProfile);
    public OneOnOneClickListener getUserProfile() { return mUserProfile; }

    public abstract void setDateValue(@Nullable String dateValue);
    public String getDateValue() { return mDateValue; }

    public abstract void setContentValue(@Nullable String contentValue);
    public String getContentValue() { return mContentValue; }
}
