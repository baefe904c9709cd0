/*
 * Keeps the history screen's views in step with three bound values and with the view model's
 * loading flag. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose mask matches.
 * The loading flag is an ObservableBoolean watched through local field 0, so its changes come back
 * through onFieldChange and set their own bit.
 */
package app.tortator.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds activity_today_word_history.
 */
public class HistoryBindingImpl extends HistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The list has no binding expression, so it is found by its id and put into slot 3. The
        // other slots come from the views tagged for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_mission_history_list, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Bits: 0x1 title, 0x2 handler, 0x4 view model, 0x8 loading flag changed, 0x10 everything.
     * Every read and write holds this object's lock, so a bit set during executeBindings is not
     * lost.
     */
    private long mDirtyFlags = -1L;

    public HistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can watch; updateRegistration uses slot
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x10 alone is inside every
                // mask in executeBindings.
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
        // Ids are the same ones each setter passes to notifyPropertyChanged. An unknown id returns
        // false and sets nothing, and a value of the wrong type throws ClassCastException.
        if (164 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setHandler((android.view.View.OnClickListener) variable);
        }
        else if (173 == variableId) {
            setViewModel((app.viewmodel.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable android.view.View.OnClickListener handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.HistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a change reported with field id 0 sets bit 0x8; that id is what
                // ObservableBoolean.set sends. Returning true asks for a rebind.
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
            // Copying and zeroing under the lock means a setter called during this pass marks a
            // bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener handler = mHandler;
        app.viewmodel.HistoryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelLoadingObs = null;
        boolean viewModelLoading = false;
        // 0x1c covers a new view model, a loading change or a full update. Registering the current
        // observable, even null, moves the watch off an old view model. With no view model the
        // flag stays false and the bar is hidden.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                viewModelLoadingObs = viewModel.getLoading();
            }
            updateRegistration(0, viewModelLoadingObs);
            if (viewModelLoadingObs != null) {
                viewModelLoading = viewModelLoadingObs.get();
            }
        }
        // Example: after only setTitle the flags are 0x1. That matches 0x11 but neither 0x1c nor
        // 0x12, so only the title changes.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // One handler serves both the back button and the bottom button, and a null handler
            // removes both click listeners.
            this.mboundView1.setOnClickListener(handler);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView5.setOnClickListener(handler);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView4.setVisibility((viewModelLoading) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
