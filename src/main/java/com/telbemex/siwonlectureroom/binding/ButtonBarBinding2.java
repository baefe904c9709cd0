/*
 * Connects a dialog button bar layout of five views to one shared click listener. The constructor
 * maps the views and marks the binding dirty. setClickListener or setVariable stores the listener
 * and schedules a rebind. executeBindings then sets that listener on the cancel button, confirm
 * button and icon image. mDirtyFlags records what changed between passes and is read and cleared
 * under the instance lock.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ButtonBarBinding2 extends DialogButtonsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        // The divider has no binding tag, so it is found by its id and put in slot 4, which the
        // constructor passes to super as the last view.
        viewIds.put(com.telbemex.siwonlectureroom.R.id.view_divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ButtonBarBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 must cover the highest index used, 4 for the divider; index 0 is the
        // root and 1 to 3 are the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ButtonBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Tagged views are found by their tags during mapBindings, and the tags are cleared once
        // each view is held in a field.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting flag 1 (0x2) alone is enough, because every mask in executeBindings
                // includes it. This also replaces the all-ones initial value once the constructor
                // runs.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id is compared with the same number that setClickListener passes to
        // notifyPropertyChanged, so setVariable(14, listener) and a direct call do the same thing.
        // Any other id returns false and changes nothing.
        if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ClickListener
        android.view.View.OnClickListener ClickListener = mClickListener;

        // Mask 0x3 is the listener flag plus the full-invalidate flag. For example, after
        // setClickListener, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so all three views get the
        // listener again. A null listener is passed through as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelButton.setOnClickListener(ClickListener);
            this.confirmButton.setOnClickListener(ClickListener);
            this.iconImage.setOnClickListener(ClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ClickListener
        flag 1 (0x2L): null
    */
}
