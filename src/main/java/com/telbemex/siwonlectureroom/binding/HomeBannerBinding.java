/*
 * Declares the two views and two variables shared by a banner card layout binding and leaves the
 * setters to the subclass that binds them. The getters return the stored values.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that HomeBannerBinding2 binds.
 */
public abstract class HomeBannerBinding extends ViewDataBinding {
    /**
     * Views are final and set once by the constructor from the array the subclass maps.
     */
    @NonNull
    public final androidx.cardview.widget.CardView bannerCard;
    @NonNull
    public final android.widget.ImageView bannerImage;

    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.data.network.dto.HomeNewBanner banner;

    /**
     * The field stays null until a subclass stores a value, since this constructor never sets it.
     */
    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.ui.listener.HomeNewBannerClickListener bannerItem;

    protected HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView bannerCard,
        android.widget.ImageView bannerImage) {
        // _localFieldCount sets the size of the superclass's table of observable registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerCard = bannerCard;
        this.bannerImage = bannerImage;
    }

    public abstract void setBanner(@Nullable com.telbemex.siwonlectureroom.data.network.dto.HomeNewBanner banner);

    @Nullable
    public com.telbemex.siwonlectureroom.data.network.dto.HomeNewBanner getBanner() {
        return banner;
    }

    public abstract void setBannerItem(@Nullable com.telbemex.siwonlectureroom.ui.listener.HomeNewBannerClickListener bannerItem);

    @Nullable
    public com.telbemex.siwonlectureroom.ui.listener.HomeNewBannerClickListener getBannerItem() {
        return bannerItem;
    }
}
