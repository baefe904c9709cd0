/*
 * Abstract data-binding class for an intro layout with two text views and a custom SettingView,
 * held in final fields set by the constructor. It has three @Bindable variables: an AlarmListener,
 * a tag string and an isPush flag. A subclass implements their abstract setters, and the getters
 * read them back.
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
public abstract class TortaTorIntroBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvInfo2;
    /**
     * Typed as the custom SettingView, so its own methods are reachable without a cast.
     */
    @NonNull
    public final com.obvelio.tortator.view.custom.SettingView tortaTorView;
    @NonNull
    public final android.widget.TextView tvStart;

    @Bindable
    protected com.obvelio.tortator.view.custom.AlarmListener mAlarmListener;

    @Bindable
    protected java.lang.String mTag;

    /**
     * A primitive boolean, false until setIsPush is called.
     */
    @Bindable
    protected boolean mIsPush;

    protected TortaTorIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvInfo2,
        com.obvelio.tortator.view.custom.SettingView tortaTorView, android.widget.TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvInfo2 = tvInfo2;
        this.tortaTorView = tortaTorView;
        this.tvStart = tvStart;
    }

    public abstract void setAlarmListener(@Nullable com.obvelio.tortator.view.custom.AlarmListener alarmListener);

    @Nullable
    public com.obvelio.tortator.view.custom.AlarmListener getAlarmListener() {
        return mAlarmListener;
    }

    public abstract void setTag(@Nullable java.lang.String tag);

    @Nullable
    public java.lang.String getTag() {
        return mTag;
    }

    public abstract void setIsPush(boolean isPush);

    public boolean getIsPush() {
        return mIsPush;
    }
}
