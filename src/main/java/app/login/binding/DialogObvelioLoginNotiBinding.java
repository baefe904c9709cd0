/*
 * Declares the typed handle to the login notice dialog's layout: four public TextViews for the
 * message, the link, the negative button and the positive button, assigned once in the
 * constructor. It also holds eleven bindable slots for their texts, click listeners and visibility
 * flags. Each slot pairs an abstract setter, which the subclass implements to store the value and
 * schedule a rebind, with a getter that only returns the stored field. Until a setter runs, the
 * getters return null, or false for the four visibility flags.
 */
package app.login.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields and variables of its layout.
 */
public abstract class DialogObvelioLoginNotiBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvDialogMsg;
    @NonNull
    public final android.widget.TextView tvDialogLink;
    @NonNull
    public final android.widget.TextView tvDialogNegative;
    @NonNull
    public final android.widget.TextView tvDialogPositive;

    @Bindable
    protected java.lang.String mMessage;

    /**
     * mLink alone is typed CharSequence, so spanned text can be stored for the link view; the
     * other three texts are plain Strings.
     */
    @Bindable
    protected java.lang.CharSequence mLink;

    @Bindable
    protected java.lang.String mPositive;

    @Bindable
    protected java.lang.String mNegative;

    @Bindable
    protected android.view.View.OnClickListener mLinkListener;

    @Bindable
    protected android.view.View.OnClickListener mPositiveListener;

    @Bindable
    protected android.view.View.OnClickListener mNegativeListener;

    /**
     * The subclass shows a view as VISIBLE when its flag is true and as GONE when it is false, so
     * with the default false every view is hidden.
     */
    @Bindable
    protected boolean mIsShownMessage;

    @Bindable
    protected boolean mIsShownLink;

    @Bindable
    protected boolean mIsShownPositive;

    @Bindable
    protected boolean mIsShownNegative;

    /**
     * The TextViews arrive in the order message, link, negative, positive. The subclass passes
     * them from mapped indices 1 to 4 in that order.
     */
    protected DialogObvelioLoginNotiBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvDialogMsg,
        android.widget.TextView tvDialogLink,
        android.widget.TextView tvDialogNegative,
        android.widget.TextView tvDialogPositive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDialogMsg = tvDialogMsg;
        this.tvDialogLink = tvDialogLink;
        this.tvDialogNegative = tvDialogNegative;
        this.tvDialogPositive = tvDialogPositive;
    }

    public abstract void setMessage(@Nullable java.lang.String message);

    @Nullable
    public java.lang.String getMessage() {
        return mMessage;
    }

    public abstract void setLink(@Nullable java.lang.CharSequence link);

    @Nullable
    public java.lang.CharSequence getLink() {
        return mLink;
    }

    public abstract void setPositive(@Nullable java.lang.String positive);

    @Nullable
    public java.lang.String getPositive() {
        return mPositive;
    }

    public abstract void setNegative(@Nullable java.lang.String negative);

    @Nullable
    public java.lang.String getNegative() {
        return mNegative;
    }

    public abstract void setLinkListener(@Nullable android.view.View.OnClickListener linkListener);

    @Nullable
    public android.view.View.OnClickListener getLinkListener() {
        return mLinkListener;
    }

    public abstract void setPositiveListener(@Nullable android.view.View.OnClickListener positiveListener);

    @Nullable
    public android.view.View.OnClickListener getPositiveListener() {
        return mPositiveListener;
    }

    public abstract void setNegativeListener(@Nullable android.view.View.OnClickListener negativeListener);

    @Nullable
    public android.view.View.OnClickListener getNegativeListener() {
        return mNegativeListener;
    }

    public abstract void setIsShownMessage(boolean isShownMessage);

    public boolean getIsShownMessage() {
        return mIsShownMessage;
    }

    public abstract void setIsShownLink(boolean isShownLink);

    public boolean getIsShownLink() {
        return mIsShownLink;
    }

    public abstract void setIsShownPositive(boolean isShownPositive);

    public boolean getIsShownPositive() {
        return mIsShownPositive;
    }

    public abstract void setIsShownNegative(boolean isShownNegative);

    public boolean getIsShownNegative() {
        return mIsShownNegative;
    }
}
