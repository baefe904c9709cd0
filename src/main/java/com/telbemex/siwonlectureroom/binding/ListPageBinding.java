/*
 * Abstract binding base for a list page with a content layout, a RecyclerView and several text
 * views, which the constructor stores as public final fields. Seven bindable values sit in
 * protected fields: a click listener, a selection flag, a DownloadListViewModel item, and title,
 * subtitle, description and status strings. Concrete subclasses implement every setter, and the
 * getters return the fields as stored.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.viewmodel.DownloadListViewModel;

public abstract class ListPageBinding extends ViewDataBinding {
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected DownloadListViewModel mItem;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mDescription;
    @Bindable
    protected String mStatus;

    protected ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView headerText
        , android.widget.TextView descriptionText
        , android.widget.TextView dateText
        , android.widget.TextView statusText
        , android.widget.TextView actionText
        , android.view.View dividerView
    ) {
        // The parent constructor runs first with the binding component, root view and local field
        // count; the view fields are then assigned and, being final, cannot change later.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.actionText = actionText;
    }
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView actionText;

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return mClickListener; }

    public abstract void setTitle(@Nullable String title);
    public String getTitle() { return mTitle; }

    /**
     * Unlike the other values, mSelected has no public getter, so only subclasses read it.
     */
    public abstract void setSelected(boolean selected);

    public abstract void setItem(@Nullable DownloadListViewModel item);
    /**
     * Returns the stored view model as is, which is null until a subclass setter has stored one.
     */
    public DownloadListViewModel getItem() { return mItem; }

    public abstract void setSubtitle(@Nullable String subtitle);
    public String getSubtitle() { return mSubtitle; }

    public abstract void setDescription(@Nullable String description);
    public String getDescription() { return mDescription; }

    public abstract void setStatus(@Nullable String status);
    public String getStatus() { return mStatus; }

}
