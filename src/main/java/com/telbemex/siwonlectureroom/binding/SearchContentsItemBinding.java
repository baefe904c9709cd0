/*
 * Concrete binding for a search result row that shows a thumbnail, a formatted teacher line and a
 * course name from a SearchContents item, and reports thumbnail taps to a
 * SearchContentsSelectListener. setItem and setPresenter each set a dirty bit, notify observers
 * and schedule a rebind. executeBindings takes a snapshot of the bits and clears them under the
 * lock, then refreshes the item views and, on a full rebind, attaches the click callback. The
 * class is its own click handler, so handleClick reads the item and presenter current at tap time.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telbemex.siwonlectureroom.R;
import app.binding.click.BindingClickListener;
import com.telbemex.siwonlectureroom.data.network.dto.SearchContents;
import com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters;
import com.telbemex.siwonlectureroom.ui.listener.SearchContentsSelectListener;
import com.telbemex.siwonlectureroom.util.ApiHelper;

public class SearchContentsItemBinding extends ItemSearchCourseBinding
        implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView teacherText;
    @NonNull
    private final TextView cnameText;
    @Nullable
    private final View.OnClickListener mClickCallback;

    /**
     * Pending-change bits: 1 item, 2 presenter, 4 full rebind from invalidateAll.
     */
    private long mDirtyFlags;

    public SearchContentsItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills 4 slots; sViewsWithIds is null because no id-only views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public final void handleClick(final int n, final View view) {
        // A null presenter makes the tap do nothing, while a null item is passed to the listener
        // as is.
        final SearchContents item = this.item;
        final SearchContentsSelectListener presenter = this.presenter;
        if (presenter != null) {
            presenter.onSearchContentsSelect(item);
        }
    }

    @Override
    public void setPresenter(@Nullable final SearchContentsSelectListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // No mask in executeBindings contains bit 2, so a new presenter schedules a pass that
            // rewrites no view; handleClick reads the field directly.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable final SearchContents item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SearchContents item = this.item;
        String site = null;
        String smallThumb = null;
        String person = null;
        String cname = null;
        String format = null;
        // bit 0x4 is set by invalidateAll and forces every binding below
        if ((dirtyFlags & 0x5L) != 0x0L) {
            if (item != null) {
                site = item.getSite();
                smallThumb = item.getSmallThumb();
                person = item.getPerson();
                cname = item.getCname();
            }
            // The image source is whatever ApiHelper.firstNonEmpty returns for the small thumbnail
            // and the site value, given in that order.
            smallThumb = ApiHelper.firstNonEmpty(smallThumb, site);
            // teacher_format is formatted even when item is null, with a null argument, so the
            // teacher view still receives a non-null string.
            format = this.teacherText.getResources().getString(R.string.teacher_format, new Object[] { person });
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // The thumbnail, not the row root, carries the click listener; it is attached only on
            // a full rebind because mClickCallback never changes.
            this.thumbnail.setOnClickListener(this.mClickCallback);
        }
        // For example, after setItem alone the flags are 1: 1 & 5 != 0, so these three views
        // update, while 1 & 4 == 0 skips re-attaching the listener.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            BindingAdapters.loadImage(this.thumbnail, smallThumb);
            TextViewBindingAdapter.setText((TextView)this.teacherText, format);
            TextViewBindingAdapter.setText((TextView)this.cnameText, cname);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any single bits already pending, which is harmless because both
            // masks in executeBindings include 4.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            this.setItem((SearchContents)variable);
        }
        else if (10 == variableId) {
            this.setPresenter((SearchContentsSelectListener)variable);
        }
        else {
            // Unknown ids return false so callers can tell the variable was not applied.
            variableSet = false;
        }
        return variableSet;
    }

    private SearchContentsItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Only the thumbnail from slot 1 goes to the superclass; the root and the two text views
        // at slots 0, 2 and 3 are this class's own fields.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.thumbnail.setTag((Object)null);
        (this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0]).setTag((Object)null);
        (this.teacherText = (TextView)bindings[2]).setTag((Object)null);
        (this.cnameText = (TextView)bindings[3]).setTag((Object)null);
        this.setRootTag(root);
        // Created after the fields are assigned and before invalidateAll, so the first full pass
        // attaches a non-null listener to the thumbnail.
        this.mClickCallback = (View.OnClickListener)new BindingClickListener((BindingClickListener.ClickHandler)this, 1);
        this.invalidateAll();
    }
}
