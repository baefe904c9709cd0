/*
 * Holds the intro screen's named views (a back button, title, an info text, a SettingView and a
 * start text) and five bound values: title, click handler, WordTimerListener, screen name and a
 * push-enabled flag. Getters return the stored value. The abstract setters are where a subclass
 * stores the value and schedules the views to update.
 */
package app.tortator.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields and variables of its layout.
 */
public abstract class IntroBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBackBtn;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvInfo2;
    /**
     * alarmView is the SettingView that the subclass feeds the screen name and the push flag to.
     */
    @NonNull
    public final com.obvelio.tortator.view.custom.SettingView alarmView;
    @NonNull
    public final android.widget.TextView tvStart;

    @Bindable
    protected java.lang.String mTitle;

    @Bindable
    protected android.view.View.OnClickListener mHandler;

    @Bindable
    protected app.word.listener.WordTimerListener mListener;

    @Bindable
    protected java.lang.String mScreenName;

    /**
     * Being a primitive, it reads false until its setter runs, whereas the other values start
     * null.
     */
    @Bindable
    protected boolean mIsPushEnabled;

    /**
     * The views arrive already found and cast by the subclass, in the slot order of its bindings
     * array.
     */
    protected IntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivBackBtn,
        android.widget.TextView tvTitle,
        android.widget.TextView tvInfo2,
        com.obvelio.tortator.view.custom.SettingView alarmView,
        android.widget.TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackBtn = ivBackBtn;
        this.tvTitle = tvTitle;
        this.tvInfo2 = tvInfo2;
        this.alarmView = alarmView;
        this.tvStart = tvStart;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public abstract void setHandler(@Nullable android.view.View.OnClickListener handler);

    @Nullable
    public android.view.View.OnClickListener getHandler() {
        return mHandler;
    }

    public abstract void setListener(@Nullable app.word.listener.WordTimerListener listener);

    @Nullable
    public app.word.listener.WordTimerListener getListener() {
        return mListener;
    }

    public abstract void setScreenName(@Nullable java.lang.String screenName);

    @Nullable
    public java.lang.String getScreenName() {
        return mScreenName;
    }

    public abstract void setIsPushEnabled(boolean isPushEnabled);

    public boolean getIsPushEnabled() {
        return mIsPushEnabled;
    }
}
