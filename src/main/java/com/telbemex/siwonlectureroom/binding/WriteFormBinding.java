/*
 * Binds a Q&A writing form with two spinners, a post button, a content container and a cancel
 * button. Six setters each store a value, set their own dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits, then reapplies only the affected views. The view
 * model's submitting ObservableBoolean is registered in local field slot 0, so its changes come
 * back through onFieldChange and set bit 0x1. That makes the next pass re-read the value and pass
 * it to setViewEnabled on the content container. Two selection bridges forward spinner selections
 * to the listeners the caller supplied.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.viewmodel.QnaWritingViewModel;

import java.util.ArrayList;

public class WriteFormBinding extends PageBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 6 to 15 of the bindings array. Slots 0 to 5 are the root, the
        // cancel button, the two spinners, the post button and the content container, which
        // mapBindings finds through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_appbar, 6);
        sViewsWithIds.put(R.id.main_toolbar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_text_count, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.fl_site, 11);
        sViewsWithIds.put(R.id.fl_type, 12);
        sViewsWithIds.put(R.id.et_title, 13);
        sViewsWithIds.put(R.id.et_write_text, 14);
        sViewsWithIds.put(R.id.loading_progress, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private WriteFormBinding.FirstSelectionBridge firstBridge;
    /**
     * Each spinner has its own bridge, so each reuses a separate forwarding object.
     */
    private WriteFormBinding.SecondSelectionBridge secondBridge;
    // Dirty flags
    private long mDirtyFlags = -1;

    public WriteFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots, indexes 0 to 15, covering the tag-located and id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WriteFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves exactly one observable slot, number 0, which is used
        // for the submitting flag.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageButton) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.ProgressBar) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // These views were found through their tags, so the tags are cleared once the views are
        // held in fields.
        this.btnContentPost.setTag(null);
        this.contentContainer.setTag(null);
        this.ibCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerSite.setTag(null);
        this.spinnerType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 is submitting, 0x2 is first items, 0x4 is first listener, 0x8
                // is view model, 0x10 is second items, 0x20 is second listener, 0x40 is click
                // listener and 0x80 is a full rebind. Every mask in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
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
        // Dispatches each known variable id to its setter; any other id returns false.
        if (149 == variableId) {
            setFirstItems((ArrayList) variable);
        }
        else if (150 == variableId) {
            setFirstSpinnerListener((AdapterView.OnItemSelectedListener) variable);
        }
        else if (130 == variableId) {
            setViewModel((QnaWritingViewModel) variable);
        }
        else if (167 == variableId) {
            setSecondItems((ArrayList) variable);
        }
        else if (168 == variableId) {
            setSecondSpinnerListener((AdapterView.OnItemSelectedListener) variable);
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
    public void setFirstItems(@Nullable ArrayList FirstItems) {
        this.mFirstItems = FirstItems;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setFirstSpinnerListener(@Nullable AdapterView.OnItemSelectedListener FirstSpinnerListener) {
        this.mFirstSpinnerListener = FirstSpinnerListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable QnaWritingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x8. That falls inside the 0x89 mask, so the submitting
            // observable is re-fetched and re-registered on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setSecondItems(@Nullable ArrayList SecondItems) {
        this.mSecondItems = SecondItems;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setSecondSpinnerListener(@Nullable AdapterView.OnItemSelectedListener SecondSpinnerListener) {
        this.mSecondSpinnerListener = SecondSpinnerListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Changes from any other slot report false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitting((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitting(androidx.databinding.ObservableBoolean ViewModelSubmitting, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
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
            // Taking and clearing the flags under the lock makes bits set during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelSubmitting = null;
        java.util.ArrayList firstItems = mFirstItems;
        android.widget.AdapterView.OnItemSelectedListener firstSpinnerListener = mFirstSpinnerListener;
        com.telbemex.siwonlectureroom.viewmodel.QnaWritingViewModel viewModel = mViewModel;
        java.util.ArrayList secondItems = mSecondItems;
        android.widget.AdapterView.OnItemSelectedListener secondSpinnerListener = mSecondSpinnerListener;
        boolean viewModelSubmittingGet = false;
        android.view.View.OnClickListener clickListener = mClickListener;
        WriteFormBinding.FirstSelectionBridge firstSpinnerListenerOnItemSelected = null;
        WriteFormBinding.SecondSelectionBridge secondSpinnerListenerOnItemSelected = null;

        // 0x84 is 0x4 | 0x80. The first bridge is rebuilt only for a new first listener or a full
        // rebind; a null listener leaves it null, which detaches selection handling.
        if ((dirtyFlags & 0x84L) != 0) {
                if (firstSpinnerListener != null) {
                    firstSpinnerListenerOnItemSelected = (((firstBridge == null) ? (firstBridge = new WriteFormBinding.FirstSelectionBridge()) : firstBridge).bind(firstSpinnerListener));
                }
        }
        // 0x89 is 0x1 | 0x8 | 0x80. For example, an observable change alone gives flags 0x1, so
        // only this block and the one at 776 run.
        if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSubmitting()
                    viewModelSubmitting = viewModel.getSubmitting();
                }
                // This runs even when the view model is null. Passing null drops any earlier
                // registration, so a replaced view model's observable no longer triggers rebinds.
                updateRegistration(0, viewModelSubmitting);

                // If the view model or its observable is null, the value passed at 777 stays
                // false.
                if (viewModelSubmitting != null) {
                    // read viewModel.getSubmitting().get()
                    viewModelSubmittingGet = viewModelSubmitting.get();
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                if (secondSpinnerListener != null) {
                    secondSpinnerListenerOnItemSelected = (((secondBridge == null) ? (secondBridge = new WriteFormBinding.SecondSelectionBridge()) : secondBridge).bind(secondSpinnerListener));
                }
        }
        // 0xc0 is 0x40 | 0x80. All three views share one listener, so the listener has to tell
        // them apart by the view it receives.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.btnContentPost.setOnClickListener(clickListener);
            this.contentContainer.setOnClickListener(clickListener);
            this.ibCancel.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // Runs under the same 0x89 condition as the read above, so it always receives the
            // value computed in this pass.
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setViewEnabled(this.contentContainer, viewModelSubmittingGet);
        }
        // 0x82 is 0x2 | 0x80, and 0x90 below is 0x10 | 0x80. Each spinner's entries are reset only
        // when its own list changes.
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spinnerSite, firstItems);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerSite, firstSpinnerListenerOnItemSelected, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spinnerType, secondItems);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // 0xa0 is 0x20 | 0x80. The nothing-selected and inverse-binding arguments are null, so
            // only item selections are forwarded.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerType, secondSpinnerListenerOnItemSelected, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class FirstSelectionBridge implements AdapterViewBindingAdapter.OnItemSelected {
        private AdapterView.OnItemSelectedListener value;
        /**
         * Re-pointing the retained bridge avoids allocating a new one per rebind. Null input
         * returns null so the spinner is given no listener.
         */
        public WriteFormBinding.FirstSelectionBridge bind(AdapterView.OnItemSelectedListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView view0, android.view.View view1, int i, long l){
            this.value.onItemSelected(view0, view1, i, l);
        }
    }
    public static class SecondSelectionBridge implements AdapterViewBindingAdapter.OnItemSelected {
        private AdapterView.OnItemSelectedListener value;
        /**
         * Same contract as FirstSelectionBridge.bind, but held separately for the type spinner.
         */
        public WriteFormBinding.SecondSelectionBridge bind(AdapterView.OnItemSelectedListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView view0, android.view.View view1, int i, long l){
            this.value.onItemSelected(view0, view1, i, l);
        }
    }
}
