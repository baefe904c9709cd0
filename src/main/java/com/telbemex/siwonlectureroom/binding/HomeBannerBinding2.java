/*
 * Binds a HomeNewBanner and a HomeNewBannerClickListener to a banner card that holds one image.
 * setBanner and setBannerItem store their value, set bit 0x1 or 0x2 in mDirtyFlags and request a
 * rebind, while invalidateAll sets 0x4. executeBindings snapshots and clears the bits under the
 * lock, reloads the image from the banner's URL when 0x1 or 0x4 is set, and attaches the card's
 * click listener only on 0x4. A card click runs handleClick, which passes the current banner to
 * the listener.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.click.BindingClickListener;

public class HomeBannerBinding2 extends HomeBannerBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    private long mDirtyFlags = -1L;

    public HomeBannerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no lookups by id: index 0 is the card root and index 1 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeBannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
        );
        this.bannerCard.setTag(null);
        this.bannerImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 8 and 10 return false and leave the binding unchanged.
        if (8 == variableId) {
            setBanner((com.telbemex.siwonlectureroom.data.network.dto.HomeNewBanner) variable);
        }
        else if (10 == variableId) {
            setBannerItem((com.telbemex.siwonlectureroom.ui.listener.HomeNewBannerClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBanner(@Nullable com.telbemex.siwonlectureroom.data.network.dto.HomeNewBanner Banner) {
        this.banner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBannerItem(@Nullable com.telbemex.siwonlectureroom.ui.listener.HomeNewBannerClickListener BannerItem) {
        this.bannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a setter that runs during binding
        // schedules its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String banneriUrl = null;
        com.telbemex.siwonlectureroom.data.network.dto.HomeNewBanner bannerClone = this.banner;

        // 0x5 is the banner bit plus full invalidation. Setting only the listener (0x2) skips the
        // image reload, since bannerItem is read only when the card is clicked.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null banner leaves the URL null, and loadImage still receives it.
                if (bannerClone != null) {
                    // read banner.imageUrl
                    banneriUrl = bannerClone.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback object never changes, so it is attached only on full invalidation.
            this.bannerCard.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.loadImage(this.bannerImage, banneriUrl);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // banner
        com.telbemex.siwonlectureroom.data.network.dto.HomeNewBanner banner = this.banner;
        // bannerItem
        com.telbemex.siwonlectureroom.ui.listener.HomeNewBannerClickListener bannerItem = this.bannerItem;
        // bannerItem != null
        boolean bannerItemJavaLangObjectNull = false;



        // The banner is read at click time and may be null; with no listener the click does
        // nothing.
        bannerItemJavaLangObjectNull = (bannerItem) != (null);
        if (bannerItemJavaLangObjectNull) {


            bannerItem.onHomeNewBannerClick(banner);
        }
    }

}
