/*
 * Binds the my-class list layout to a click listener and a MyClassViewModel, and also follows two
 * observable fields of the view model. The visible field drives the content group's visibility and
 * the loading field drives the progress bar. executeBindings reads those fields and registers them
 * as local fields 0 and 1. A later change to either field reaches onFieldChange, which sets a
 * dirty bit and returns true so the base class schedules another pass. Bits: 0x1 listener, 0x2
 * view model, 0x4 visible field, 0x8 full refresh, 0x10 loading field.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds fragment_myclass_list.
 */
public class FragmentMyclassListBinding extends RefreshListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Lists only the views without binding expressions; slots 1 and 4 come from the button and
        // progress bar that carry expressions, and slot 0 is the root.
        sViewsWithIds.put(R.id.content_group, 2);
        sViewsWithIds.put(R.id.logo_image, 3);
        sViewsWithIds.put(R.id.rv_course_list, 5);
        sViewsWithIds.put(R.id.srl_refresh, 6);
        sViewsWithIds.put(R.id.subtitle_text, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView4;

    private long mDirtyFlags = -1L;

    public FragmentMyclassListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMyclassListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves registration slots 0 and 1, which the
        // updateRegistration calls in executeBindings use.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit 0x8; every mask tested in executeBindings includes it,
                // so the first pass applies all three bindings.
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
        // Id 14 is the click listener and id 173 the view model; any other id returns false.
        if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (173 == variableId) {
            setViewModel((com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is part of both observable masks (0xe and 0x1a), so swapping the view model
            // makes the next pass read and register the new model's fields in place of the old
            // ones.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot (0 visible, 1 loading). fieldId 0 means the whole
        // observable changed, which is what an ObservableField reports on set. Any other
        // combination returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisibleObs = null;
        java.lang.Boolean viewModelVisible = null;
        // 0xe is view model 0x2 plus visible field 0x4 plus refresh 0x8. With a null view model
        // the observable stays null, and updateRegistration with null drops any earlier listener
        // on slot 0.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelVisibleObs = viewModel.getVisible();
            }
            // Registering on every pass that reaches here keeps the listener on whatever
            // observable the current model returns.
            updateRegistration(0, viewModelVisibleObs);
            if (viewModelVisibleObs != null) {
                viewModelVisible = viewModelVisibleObs.get();
            }
        }
        // visible is the view model's empty state (no courses), loading its request in flight
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingObs = null;
        java.lang.Boolean viewModelLoading = null;
        // 0x1a is view model 0x2 plus refresh 0x8 plus loading field 0x10, so a change to the
        // visible field alone (0x4) does not re-read loading.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                viewModelLoadingObs = viewModel.getLoading();
            }
            updateRegistration(1, viewModelLoadingObs);
            if (viewModelLoadingObs != null) {
                viewModelLoading = viewModelLoadingObs.get();
            }
        }
        // 0x9 is listener 0x1 plus refresh 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null Boolean into false. With no view model, or a field holding
            // null, the group is GONE; a field holding true makes it VISIBLE.
            this.contentGroup.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisible)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Same rule for the progress bar: a null or false loading value gives GONE, and true
            // gives VISIBLE.
            this.mboundView4.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
