/*
 * Binds a list screen to a MyPageViewModel: a loading flag is passed to the progress bar and its
 * inverse to the expandable list, and a second observable boolean drives the empty-text view.
 * Besides setViewModel, the two observables are watched through updateRegistration slots 0 and 1.
 * Their changes arrive in onFieldChange and set bits 0x1 and 0x2 without any setter call.
 * executeBindings snapshots and clears dirtyFlags, re-reads only the observables whose bit, the
 * view-model bit or the first-pass bit is set, then updates the matching views.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.viewmodel.MyPageViewModel;

public class ExpandableListBinding2 extends ExpandableListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The line view has an id but no expression, so it is mapped at index 4 and handed to the
        // base class only as a view reference.
        sViewsWithIds.put(R.id.line, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public ExpandableListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExpandableListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two registration slots used in executeBindings.
        super(bindingComponent, root, 2, (android.view.View) bindings[4], (android.widget.ProgressBar) bindings[3], (android.widget.ExpandableListView) bindings[1], (android.widget.TextView) bindings[2]
        );
        this.progressBar.setTag(null);
        this.expandableList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the first-pass bit; both masks 0xd and 0xe contain it, so both
                // observables are read and registered on the first pass.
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
        if (109 == variableId) {
            setViewModel((MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyPageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the loading field and slot 1 the boolean from getProgressVisible, matching
        // the updateRegistration calls; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableField<java.lang.Boolean> Loading, int fieldId) {
        // Field id 0 means the observable's value changed; any other property id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(androidx.databinding.ObservableBoolean Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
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
        com.telbemex.siwonlectureroom.viewmodel.MyPageViewModel viewModel = this.viewModel;
        boolean viewModelSelected = false;
        java.lang.Boolean viewModelLoadingGet1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading1 = null;
        androidx.databinding.ObservableBoolean viewModelSelected1 = null;

        // 0xf covers all four bits; below, 0xd is loading, view model or first pass, and 0xe is
        // the boolean, view model or first pass.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading1 = viewModel.getLoading();
                }
                // Registering on every pass moves the listener to the current observable, or drops
                // it when the view model or field is null, so a replaced view model stops driving
                // these views.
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
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected1 = viewModel.getProgressVisible();
                }
                // Slot 1 is re-registered the same way, so a new view model's boolean replaces the
                // old one.
                updateRegistration(1, viewModelSelected1);


                if (viewModelSelected1 != null) {
                    // read viewModel.selected.get()
                    viewModelSelected = viewModelSelected1.get();
                }


                // read safeUnbox(viewModel.selected.get())
                viewModelSelected = safeUnbox(viewModelSelected);
            }
        }
            // The progress bar and the list always receive opposite values from the same snapshot,
            // e.g. loading true gives true and false.
            if ((dirtyFlags & 0xdL) != 0) {
                com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.progressBar, viewModelLoadingGet);
                com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.expandableList, viewModelLoadingGetInverse);
            }
            // Reached only when a 0xe bit is set, so a loading change alone (0x1) leaves the empty
            // text untouched.
            if ((dirtyFlags & 0xeL) != 0) {
                com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.emptyText, viewModelSelected);
            }
    }
}
