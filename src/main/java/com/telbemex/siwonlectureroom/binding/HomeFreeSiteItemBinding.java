/*
 * Binds one free-site item on the home screen: a thumbnail image plus three bindable values, the
 * HomeNewFreeSite shown, its int position and the listener that handles it. Each abstract setter
 * is left to a subclass, while the getters read back the protected fields. Because position is a
 * primitive, getPosition returns 0 until setPosition runs.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeSite;
import com.telbemex.siwonlectureroom.ui.listener.HomeNewFreeSiteClickListener;

public abstract class HomeFreeSiteItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;
    @Bindable
    protected HomeNewFreeSite site;
    @Bindable
    protected int position;
    @Bindable
    protected HomeNewFreeSiteClickListener viewModel;

    protected HomeFreeSiteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frame, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
    }

    public abstract void setViewModel(@Nullable HomeNewFreeSiteClickListener viewModel);
    public HomeNewFreeSiteClickListener getViewModel() { return viewModel; }

    public abstract void setSite(@Nullable HomeNewFreeSite site);
    public HomeNewFreeSite getSite() { return site; }

    /**
     * A subclass setter must write the position field, or getPosition keeps returning the default
     * of 0.
     */
    public abstract void setPosition(int position);
    public int getPosition() { return position; }
}
