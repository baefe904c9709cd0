/*
 * Binds a frame holding a progress bar and a recycler view to a view model's loading field.
 * setViewModel sets bit 0x2, a change in the observed loading field sets 0x1 through
 * onFieldChange, and invalidateAll sets the first-pass bit 0x4. executeBindings clears the bits
 * under the lock. When any bit is set, it re-reads loading, re-registers it in slot 0, and passes
 * the value to the progress bar and its inverse to the recycler.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.telbemex.siwonlectureroom.viewmodel.FreeDetailViewModel;

public class ProgressRecyclerBinding extends ProgressListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public ProgressRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 tagged views: frame at 0, recycler at 1 and progress bar at 2, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProgressRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches registration slot 0, used for loading.
        super(bindingComponent, root, 1, (android.widget.ProgressBar) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.progressBar.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (59 == variableId) {
            setViewModel((FreeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FreeDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, so any other slot returns false.
                return onChangeLoading((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ObservableField<Boolean> Loading, int fieldId) {
        // Field id 0 signals that the observable's value changed; any other property id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        boolean viewModelLoadingGetInverse = false;
        // The view model is read through the LoadingViewModel type; only getLoading is used here.
        com.telbemex.siwonlectureroom.viewmodel.LoadingViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading1 = null;
        java.lang.Boolean viewModelLoadingGet1 = null;

        // Mask 0x7 covers every bit, so any setter call, loading change or first pass runs the
        // whole block; e.g. a loading change gives 0x1 and the value is re-read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading1 = viewModel.getLoading();
                }
                // Re-registering moves the listener to the current field, or drops it when the
                // view model or field is null.
                updateRegistration(0, viewModelLoading1);


                if (viewModelLoading1 != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet1 = viewModelLoading1.get();
                }


                // read safeUnbox(viewModel.loading.get())
                viewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet1);
                // read !(safeUnbox(viewModel.loading.get()))
                viewModelLoadingGetInverse = !(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.progressBar, viewModelLoadingGet);
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.recyclerView, viewModelLoadingGetInverse);
        }
    }
}
