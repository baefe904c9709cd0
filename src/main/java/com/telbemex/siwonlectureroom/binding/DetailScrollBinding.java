/*
 * Exposes the back button and five text views of a scrolling detail layout, along with five
 * bindable strings and a click listener. The constructor passes the first three arguments to
 * ViewDataBinding and stores six of the widgets as final fields. Each bindable value pairs an
 * abstract setter, implemented by a subclass, with a getter that reads the protected field
 * directly.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DetailScrollBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView phoneView;
    @NonNull
    public final TextView addressView;
    @NonNull
    public final TextView memoView;
    @NonNull
    public final TextView emailView;
    @Bindable
    protected String memoValue;
    @Bindable
    protected String phoneValue;
    /**
     * Shared click listener field. It is null until an implementation of setClickListener writes
     * it, and the getter returns it as it stands.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected String emailValue;
    @Bindable
    protected String addressValue;
    @Bindable
    protected String nameValue;

    protected DetailScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, ImageView profileImgView
            , NestedScrollView scrollLayout, TextView nameView, TextView phoneTextView, TextView addressView
            , TextView memoView, TextView emailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.nameView = nameView;
        // The argument named phoneTextView is exposed as the phoneView field.
        this.phoneView = phoneTextView;
        this.addressView = addressView;
        this.memoView = memoView;
        this.emailView = emailView;
    }

    /**
     * Like the other setters, this is left to a subclass. The getter reads only the protected
     * field, so it returns null until an implementation writes a value.
     */
    public abstract void setMemoValue(@Nullable String memoValue);
    public String getMemoValue() { return memoValue; }

    public abstract void setPhoneValue(@Nullable String phoneValue);
    public String getPhoneValue() { return phoneValue; }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return clickListener; }

    public abstract void setEmailValue(@Nullable String emailValue);
    public String getEmailValue() { return emailValue; }

    public abstract void setAddressValue(@Nullable String addressValue);
    public String getAddressValue() { return addressValue; }
    public abstract void setNameValue(@Nullable String nameValue);
    public String getNameValue() { return nameValue; }
}
