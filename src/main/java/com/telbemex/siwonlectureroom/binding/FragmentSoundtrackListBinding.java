/*
 * Binds four observable fields of a MyClassViewModel2 to a progress bar and two text views of a
 * list layout. setViewModel sets bit 0x1, and a change in each registered field sets that field's
 * own bit through onFieldChange. executeBindings handles a field only when its bit, the view model
 * bit or the full-refresh bit 0x20 is set.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2;

/**
 * Binds fragment_soundtrack_list: the view model's loading flag to the progress bar, its empty
 * message (shown while loading2 is set) and its track count.
 */
public class FragmentSoundtrackListBinding extends RecyclerListBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list and one title view are mapped by ID; the other bound views are found by
        // their binding tags.
        sViewsWithIds.put(R.id.rv_soundtrack, 1);
        sViewsWithIds.put(R.id.title_text, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentSoundtrackListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSoundtrackListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: 0 for loading, 1 for loading2, 2 for reviewTitle and 3 for
        // classTitle.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.emptyText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // The view model is the only variable this layout accepts; any other id returns false.
        if (com.telbemex.siwonlectureroom.BR.viewModel == variableId) {
            setViewModel((MyClassViewModel2) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MyClassViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.telbemex.siwonlectureroom.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 0x2 << n, so slots 0 to 3 give 0x2, 0x4, 0x8 and 0x10, all below the
        // full-refresh bit 0x20. Example: a change in slot 2 (reviewTitle) sets 0x8; only mask
        // 0x29 contains it, so only the text of emptyText is set again.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so a change that lands mid-pass schedules
            // its own pass.
            mDirtyFlags = 0;
        }
        MyClassViewModel2 viewModel = this.viewModel;
        // Mask 0x23 is 0x20, 0x2 and 0x1 together. The Boolean can be null, and
        // Boolean.TRUE.equals treats null as false, so a null view model or null value hides the
        // progress bar.
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> loading = viewModel != null ? viewModel.getLoading() : null;
            updateRegistration(0, loading);
            java.lang.Boolean value = loading != null ? loading.get() : null;
            this.progressBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.ObservableBoolean loading2 = viewModel != null ? viewModel.getLoading2() : null;
            updateRegistration(1, loading2);
            // The visibility of emptyText follows loading2, while its text follows reviewTitle
            // below. Each has its own mask, so a change to one leaves the other untouched.
            this.emptyText.setVisibility(loading2 != null && loading2.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> reviewTitle = viewModel != null ? viewModel.getReviewTitle() : null;
            updateRegistration(2, reviewTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, reviewTitle != null ? reviewTitle.get() : null);
        }
        // classTitle's text goes to countText; with a null view model or null value, null is
        // handed to the adapter.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> classTitle = viewModel != null ? viewModel.getClassTitle() : null;
            updateRegistration(3, classTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, classTitle != null ? classTitle.get() : null);
        }
    }
}
