/*
 * Drives the coupon screen from a CouponViewModel: the progress bar and empty text follow two
 * observable booleans on the model, and the registration button gets the click listener. Setters
 * and observable changes OR bits into mDirtyFlags and request a rebind. executeBindings reads and
 * clears them under the lock and updates only the views whose bits are set. Bits: 0x1 view model,
 * 0x2 click listener, 0x4 showProgress value, 0x8 showEmpty value, 0x10 full rebind.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds fragment_coupon.
 */
public class FragmentCouponBinding2 extends FragmentCouponBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_coupon, 1);
        sViewsWithIds.put(R.id.coupon_list, 3);
        // Slots 1, 3 and 4 are found by id; the tagged views at 2, 5 and 6 are also kept as
        // mboundView fields and have their tags cleared.
        sViewsWithIds.put(R.id.touch_area, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    private long mDirtyFlags = -1L;

    public FragmentCouponBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCouponBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for showProgress and 1 for showEmpty, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ExpandableListView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (173 == variableId) {
            setViewModel((com.telbemex.siwonlectureroom.viewmodel.CouponViewModel) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telbemex.siwonlectureroom.viewmodel.CouponViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps one registered observable to its own bit, so a change to one flag
        // refreshes only its view. Example: showEmpty.set(true) arrives as local field 1, field id
        // 0, giving bit 0x8; 0x8 & 0x19 is nonzero while 0x8 & 0x15 and 0x8 & 0x12 are zero, so
        // only the empty text is updated.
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
                        mDirtyFlags |= 0x8L;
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
        com.telbemex.siwonlectureroom.viewmodel.CouponViewModel viewModel = mViewModel;
        android.view.View.OnClickListener clickListener = mClickListener;
        androidx.databinding.ObservableBoolean viewModelShowProgressObs = null;
        boolean viewModelShowProgress = false;
        // 0x15 is the full-rebind bit, the showProgress bit and the view model bit; a new view
        // model must be re-read because its observable may differ.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                viewModelShowProgressObs = viewModel.getShowProgress();
            }
            // Re-registering under slot 0 moves the listener to the current model's observable;
            // with a null model it is passed null, dropping the old listener.
            updateRegistration(0, viewModelShowProgressObs);
            if (viewModelShowProgressObs != null) {
                viewModelShowProgress = viewModelShowProgressObs.get();
            }
        }
        androidx.databinding.ObservableBoolean viewModelShowEmptyObs = null;
        boolean viewModelShowEmpty = false;
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelShowEmptyObs = viewModel.getShowEmpty();
            }
            updateRegistration(1, viewModelShowEmptyObs);
            if (viewModelShowEmptyObs != null) {
                viewModelShowEmpty = viewModelShowEmptyObs.get();
            }
        }
        // 0x12 means a new listener or a full rebind; a null listener clears the button's handler.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView2.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // With no view model both booleans stay false, so the progress bar and empty text are
            // GONE rather than INVISIBLE.
            this.mboundView5.setVisibility((viewModelShowProgress) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView6.setVisibility((viewModelShowEmpty) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
