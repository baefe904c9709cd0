/*
 * Declares the mission example screen's binding: five text views exposed as public fields, and
 * five nullable String variables (a title, word info and three examples). Each getter reads its
 * protected field. The setters are abstract so the implementing class can mark dirty bits and
 * schedule a rebind.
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
public abstract class FragmentMissionExampleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvMissionTitle;
    @NonNull
    public final android.widget.TextView tvWordInfo;
    @NonNull
    public final android.widget.TextView tvExample1;
    @NonNull
    public final android.widget.TextView tvExample2;
    @NonNull
    public final android.widget.TextView tvExample3;

    /**
     * Each of these five fields starts null and holds the last value passed to its setter; the
     * implementation copies them into the text views.
     */
    @Bindable
    protected java.lang.String mMissionTitle;

    @Bindable
    protected java.lang.String mWordInfo;

    @Bindable
    protected java.lang.String mExample1;

    @Bindable
    protected java.lang.String mExample2;

    @Bindable
    protected java.lang.String mExample3;

    /**
     * The five views arrive in layout order from the implementation's mapped bindings array, slots
     * 1 to 5.
     */
    protected FragmentMissionExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvMissionTitle,
        android.widget.TextView tvWordInfo,
        android.widget.TextView tvExample1,
        android.widget.TextView tvExample2,
        android.widget.TextView tvExample3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMissionTitle = tvMissionTitle;
        this.tvWordInfo = tvWordInfo;
        this.tvExample1 = tvExample1;
        this.tvExample2 = tvExample2;
        this.tvExample3 = tvExample3;
    }

    public abstract void setMissionTitle(@Nullable java.lang.String missionTitle);

    @Nullable
    public java.lang.String getMissionTitle() {
        return mMissionTitle;
    }

    public abstract void setWordInfo(@Nullable java.lang.String wordInfo);

    @Nullable
    public java.lang.String getWordInfo() {
        return mWordInfo;
    }

    /**
     * The three example setters follow the same pattern, each owning one dirty bit in the
     * implementation.
     */
    public abstract void setExample1(@Nullable java.lang.String example1);

    @Nullable
    public java.lang.String getExample1() {
        return mExample1;
    }

    public abstract void setExample2(@Nullable java.lang.String example2);

    @Nullable
    public java.lang.String getExample2() {
        return mExample2;
    }

    public abstract void setExample3(@Nullable java.lang.String example3);

    @Nullable
    public java.lang.String getExample3() {
        return mExample3;
    }
}
