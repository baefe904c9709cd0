/*
 * Binds a click listener to a button and a view model's loading flag to a progress bar. Setters
 * and the observed field each set a bit in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits and updates only the views whose inputs changed.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds fragment_study_helper.
 */
public class FragmentStudyHelperBinding extends ProgressListBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The footer, the empty layout, the progress bar and the list are mapped by ID into slots
        // 2 to 5.
        sViewsWithIds.put(R.id.list_footer, 2);
        sViewsWithIds.put(R.id.ll_empty, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.rv_study_helper_list, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;

    private long mDirtyFlags = -1L;

    public FragmentStudyHelperBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStudyHelperBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for listItem's loading field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        // progressBar is the superclass field filled in by the call above, so its tag is cleared
        // through that reference.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks in executeBindings include this bit, so a full refresh updates the
                // button and the progress bar.
                mDirtyFlags = 0x8L;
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
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setListItem((com.telbemex.siwonlectureroom.viewmodel.StudyHelperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setListItem(@Nullable com.telbemex.siwonlectureroom.viewmodel.StudyHelperViewModel listItem) {
        this.listItem = listItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local id 0 is listItem.loading
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so bits set during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.telbemex.siwonlectureroom.viewmodel.StudyHelperViewModel listItem = this.listItem;
        androidx.databinding.ObservableField<java.lang.Boolean> listItemLoading = null;
        boolean loading = false;
        // Mask 0xd covers a loading change, a new listItem or a full refresh. safeUnbox turns a
        // null Boolean into false, so a null listItem, a null field and a null value all give
        // false.
        if ((dirtyFlags & 0xdL) != 0) {
            if (listItem != null) {
                // read listItem.loading
                listItemLoading = listItem.getLoading();
            }
            updateRegistration(0, listItemLoading);
            if (listItemLoading != null) {
                loading = androidx.databinding.ViewDataBinding.safeUnbox(listItemLoading.get());
            }
        }
        // Mask 0xa covers a new click listener or a full refresh; a null listener is passed on as
        // it is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
        }
        // This runs with loading false whenever a refresh finds no value, so a missing listItem
        // still updates the bar.
        if ((dirtyFlags & 0xdL) != 0) {
            // the progress bar shows while the list loads
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.progressBar, loading);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listItem.loading
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): listItem
        flag 3 (0x8L): null
    flag mapping end*/
}
