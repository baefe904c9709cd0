/*
 * Binds a free-site tile: the site's code and image URL go to loadThumbnail, and its title goes to
 * the title view. Setters for site, position and view model each set one dirtyFlags bit and
 * request a rebind. executeBindings clears the bits under the lock and redraws only the views fed
 * by the site or by the first-pass bit. Clicks on the thumbnail come back through
 * BindingClickListener to handleClick, which reads the current site, position and view model at
 * that moment. Position and view model therefore feed only the click and never redraw a view.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;
import app.binding.click.BindingClickListener;

public class FreeSiteItemBinding extends HomeFreeSiteItemBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // fl_logo has an id but no expression; it is mapped at index 3 and handed to the base
        // class.
        sViewsWithIds.put(R.id.fl_logo, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public FreeSiteItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 tagged views: root at 0, thumbnail at 1, title at 2 and fl_logo at 3, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FreeSiteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[3], (android.widget.ImageView) bindings[1]
        );
        this.thumbnail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.binding.click.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the first-pass bit; through mask 0x9 it also forces the thumbnail and
                // title to bind on first use.
                dirtyFlags = 0x8L;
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
        // Ids 11, 122 and 10 select site, position and viewModel; any other id returns false.
        if (11 == variableId) {
            setSite((com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeSite) variable);
        }
        else if (122 == variableId) {
            // A null Integer cast here and unboxed into setPosition's int parameter throws
            // NullPointerException.
            setPosition((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setViewModel((com.telbemex.siwonlectureroom.ui.listener.HomeNewFreeSiteClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSite(@Nullable com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeSite Site) {
        this.site = Site;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telbemex.siwonlectureroom.ui.listener.HomeNewFreeSiteClickListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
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
        java.lang.String siteTitle = null;
        com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeSite site = this.site;
        java.lang.String siteSiteCode = null;
        java.lang.String siteImageUrl = null;

        // Mask 0x9: e.g. setSite gives 0x1, so all three site fields are re-read; setPosition
        // gives 0x2, and 0x2 & 0x9 is zero, so nothing is redrawn.
        if ((dirtyFlags & 0x9L) != 0) {


            // A null site leaves title, code and URL null, and those nulls are still passed on to
            // the adapters below.
            if (site != null) {
                // read site.title
                siteTitle = site.getTitle();
                // read site.siteCode
                siteSiteCode = site.getSiteCode();
                // read site.imageUrl
                siteImageUrl = site.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is set once on the first pass; values are looked up at click time, so
            // it needs no rebinding when they change.
            this.thumbnail.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.loadThumbnail(this.thumbnail, siteSiteCode, siteImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, siteTitle);
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeSite site = this.site;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        int position = this.position;
        com.telbemex.siwonlectureroom.ui.listener.HomeNewFreeSiteClickListener viewModel = this.viewModel;



        // With no view model the click is dropped; the site may still be null and is passed on
        // with the position.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onFreeSiteClick(site, position);
        }
    }
    /* flag mapping
        flag 0 (0x1L): site
        flag 1 (0x2L): position
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
