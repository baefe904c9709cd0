/*
 * Abstract holder for a FAQ row: it exposes the title row and answer text views and keeps three
 * bindable variables, the title, the Faq item and an expanded flag, whose setters are left
 * abstract while the getters return the stored values.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that FaqItemBinding2 binds.
 */
public abstract class FaqItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final android.widget.TextView answerText;

    @Bindable
    @Nullable
    protected String title;

    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.data.network.dto.Faq faq;

    /**
     * A primitive, so it reads false until setExpanded is called.
     */
    @Bindable
    protected boolean expanded;

    protected FaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout llTitle,
        android.widget.TextView answerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
        this.answerText = answerText;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setFaq(@Nullable com.telbemex.siwonlectureroom.data.network.dto.Faq faq);

    @Nullable
    public com.telbemex.siwonlectureroom.data.network.dto.Faq getFaq() {
        return faq;
    }

    public abstract void setExpanded(boolean expanded);

    public boolean getExpanded() {
        return expanded;
    }
}
