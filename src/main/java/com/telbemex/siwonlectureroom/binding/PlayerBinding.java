/*
 * Shows or hides the player's progress bar from the Boolean held in the view model's
 * controlsVisible ObservableField. setViewModel marks bit 0x2, and executeBindings then reads the
 * field, registers it in observable slot 0 and passes its unboxed value to setVisibleGone. A later
 * set on that field reaches onFieldChange, which marks bit 0x1, so the same update runs again
 * without the view model being set again. The video player view and the empty click view are
 * handed to the base class with no binding.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.telbemex.player.ui.VideoPlayerView;
import com.telbemex.siwonlectureroom.R;

public class PlayerBinding extends PlayerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These take slots 2 and 3. Slot 1, the progress bar, is the only view with an expression.
        sViewsWithIds.put(R.id.video_player_view, 2);
        sViewsWithIds.put(R.id.empty_click_view, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * flag mapping
     *   flag 0 (0x1L): viewModel.controlsVisible
     *   flag 1 (0x2L): viewModel
     *   flag 2 (0x4L): null
     * () flag mapping end
     */
    private long mDirtyFlags = -1L;

    public PlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for controlsVisible.
        super(bindingComponent, root, 1, (FrameLayout) bindings[3], (ProgressBar) bindings[1], (VideoPlayerView) bindings[2]);
        this.progressBar.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x4, which the 0x7 mask includes, so the first pass runs the visibility
        // update.
        invalidateAll();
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
        // Only id 120 is handled. A value that is not a PlayerViewModel throws ClassCastException.
        if (120 == variableId) {
            setViewModel((player.viewmodel.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable player.viewmodel.PlayerViewModel ViewModel) {
        // Bit 0x2 makes the next pass read and register controlsVisible from this view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under one lock keeps a change made during the pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        player.viewmodel.PlayerViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelControlsVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelControlsVisibleGet = false;
        java.lang.Boolean viewModelControlsVisibleGet = null;

        // 0x7 covers all three bits, so a change to either the view model or its field reruns the
        // full read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.controlsVisible
                    viewModelControlsVisible = ViewModel.getControlsVisible();
                }
                // Registering on each pass follows the current view model's field. With no view
                // model, the null drops any earlier registration.
                updateRegistration(0, viewModelControlsVisible);

                // A missing field leaves the Boolean null, and safeUnbox below turns null into
                // false. Example: with no view model, or a field holding null, setVisibleGone
                // receives false. A field holding true passes true.
                if (viewModelControlsVisible != null) {
                    // read viewModel.controlsVisible.get()
                    viewModelControlsVisibleGet = viewModelControlsVisible.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.controlsVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelControlsVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelControlsVisibleGet);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // com.telbemex.player.ui.BindingAdapters.setVisibleGone(view, boolean)
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelControlsVisibleGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so other slots are ignored.
        if (localFieldId != 0) {
            return false;
        }
        // The unchecked cast holds because slot 0 only ever receives the ObservableField<Boolean>
        // from getControlsVisible().
        return onChangeViewModelControlsVisible((ObservableField<Boolean>) object, fieldId);
    }

    private boolean onChangeViewModelControlsVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelControlsVisible, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks 0x1 and returns true to request a rebind. Any other id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
