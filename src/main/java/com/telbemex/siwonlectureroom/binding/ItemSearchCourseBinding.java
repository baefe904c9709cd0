/*
 * Declares the fields of a search-content row: one thumbnail ImageView, a
 * SearchContentsSelectListener presenter and a SearchContents item. The setters are left to a
 * subclass, and the getters return whatever the presenter and item fields hold, which is null
 * until set.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that SearchContentsItemBinding binds.
 */
public abstract class ItemSearchCourseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView thumbnail;

    /**
     * Both variables are protected so the subclass setters can store into them; this class never
     * writes them.
     */
    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.ui.listener.SearchContentsSelectListener presenter;

    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.data.network.dto.SearchContents item;

    protected ItemSearchCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
    }

    public abstract void setPresenter(@Nullable com.telbemex.siwonlectureroom.ui.listener.SearchContentsSelectListener presenter);

    @Nullable
    public com.telbemex.siwonlectureroom.ui.listener.SearchContentsSelectListener getPresenter() {
        return presenter;
    }

    public abstract void setItem(@Nullable com.telbemex.siwonlectureroom.data.network.dto.SearchContents item);

    @Nullable
    public com.telbemex.siwonlectureroom.data.network.dto.SearchContents getItem() {
        return item;
    }
}
