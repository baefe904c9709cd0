/*
 * Holds the view references and bindable values for one banner row: a container layout and an
 * image view, plus the Banner shown and the BannerClickListener that reacts to it. The constructor
 * hands the root and local field count to ViewDataBinding before keeping the two views. A subclass
 * implements both setters, and the getters return whatever those setters stored.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.Banner;
import com.telbemex.siwonlectureroom.ui.listener.BannerClickListener;

public abstract class BannerItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView bannerImage;
    @Bindable
    protected Banner banner;
    @Bindable
    protected BannerClickListener viewModel;

    protected BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, ImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.bannerImage = bannerImage;
    }

    /**
     * The getter below reads the protected field, so a subclass setter has to store the value in
     * banner for getBanner to see it.
     */
    public abstract void setBanner(@Nullable Banner banner);
    public Banner getBanner() { return banner; }

    public abstract void setViewModel(@Nullable BannerClickListener viewModel);
    public BannerClickListener getViewModel() { return viewModel; }
}
