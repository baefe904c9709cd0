/*
 * Declares the binding for one mission row: three text views for number, word and time, each
 * backed by a nullable String variable. Getters return the stored fields; the abstract setters are
 * implemented to record a dirty bit and request a rebind.
 */
package com.obvelio.tortator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields and variables of its layout.
 */
public abstract class ItemMissionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvNumber;
    @NonNull
    public final android.widget.TextView tvWord;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * The number is held as a String and shown as given; this binding does no formatting of its
     * own.
     */
    @Bindable
    protected java.lang.String mNumber;

    @Bindable
    protected java.lang.String mWord;

    @Bindable
    protected java.lang.String mTime;

    /**
     * The three views come in slot order 1 to 3.
     */
    protected ItemMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvNumber,
        android.widget.TextView tvWord,
        android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNumber = tvNumber;
        this.tvWord = tvWord;
        this.tvTime = tvTime;
    }

    public abstract void setNumber(@Nullable java.lang.String number);

    @Nullable
    public java.lang.String getNumber() {
        return mNumber;
    }

    public abstract void setWord(@Nullable java.lang.String word);

    @Nullable
    public java.lang.String getWord() {
        return mWord;
    }

    public abstract void setTime(@Nullable java.lang.String time);

    @Nullable
    public java.lang.String getTime() {
        return mTime;
    }
}
