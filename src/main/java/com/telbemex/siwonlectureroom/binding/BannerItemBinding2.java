/*
 * Binds a banner row: the banner's image URL goes to loadImage for the image view, and on the
 * first pass a click listener is attached to the container. Each setter records its change as a
 * bit in dirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * lock and redraws only what depends on them. A click comes back through BindingClickListener to
 * handleClick, which passes the current banner to the view model. The view model is read only at
 * click time, so changing it alone redraws nothing.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.click.BindingClickListener;

public class BannerItemBinding2 extends BannerItemBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces it with the first-pass bit 0x4.
     */
    private long dirtyFlags = -1;

    public BannerItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 tagged views: index 0 is the container and index 1 the banner
        // image, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[1]
        );
        this.container.setTag(null);
        this.bannerImage.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.binding.click.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the first-pass bit; it drives the click listener directly and the image
                // through mask 0x5, so a full invalidate rebinds everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 10 select banner and viewModel; any other id returns false so the caller knows
        // the value was not taken.
        if (8 == variableId) {
            setBanner((com.telbemex.siwonlectureroom.data.network.dto.Banner) variable);
        }
        else if (10 == variableId) {
            setViewModel((com.telbemex.siwonlectureroom.ui.listener.BannerClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable com.telbemex.siwonlectureroom.data.network.dto.Banner Banner) {
        this.banner = Banner;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telbemex.siwonlectureroom.ui.listener.BannerClickListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String bannerImageUrl = null;
        com.telbemex.siwonlectureroom.data.network.dto.Banner banner = this.banner;

        // Mask 0x5 means the banner changed or this is the first pass; e.g. setBanner alone leaves
        // flags 0x1, so 0x1 & 0x5 is nonzero and the URL is read, while 0x1 & 0x4 is zero and the
        // listener is not reattached.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null banner leaves the URL null, and that null is still passed to loadImage below.
            if (banner != null) {
                // read banner.imageUrl
                bannerImageUrl = banner.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.loadImage(this.bannerImage, bannerImageUrl);
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        com.telbemex.siwonlectureroom.ui.listener.BannerClickListener viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.telbemex.siwonlectureroom.data.network.dto.Banner banner = this.banner;



        // With no view model the click is dropped; the banner may be null and is passed on as it
        // is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBannerClick(banner);
        }
    }
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
