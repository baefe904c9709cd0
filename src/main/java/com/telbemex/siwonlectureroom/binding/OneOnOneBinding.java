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
    public final TextView titleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView contentView;
    @Bindable
    protected String titleValue;
    @Bindable
    protected OneOnOne oneOnOne;
    /**
     * This field holds a click listener, even though the constructor's ImageView argument has the
     * same name.
     */
    @Bindable
    protected OneOnOneClickListener userProfile;
    @Bindable
    protected String dateValue;
    @Bindable
    protected String contentValue;

    /**
     * The userProfile ImageView is accepted but not stored. Only the title, date and content views
     * are kept.
     */
    protected OneOnOneBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView userProfile, TextView titleView
            , TextView dateView, TextView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.dateView = dateView;
        this.contentView = contentView;
    }

    public abstract void setTitleValue(@Nullable String titleValue);

    public abstract void setOneOnOne(@Nullable OneOnOne oneOnOne);

    public abstract void setUserProfile(@Nullable OneOnOneClickListener userProfile);

    public abstract void setDateValue(@Nullable String dateValue);

    public abstract void setContentValue(@Nullable String contentValue);
}
