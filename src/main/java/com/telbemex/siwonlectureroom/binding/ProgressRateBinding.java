/*
 * Binds a header with a title, an action button and a recycler view, plus a frame container whose
 * visibility follows a selected flag. Each setter stores its value, sets one dirty bit and queues
 * a rebind. executeBindings then applies only the view updates whose bits are set, with bit 0x8
 * standing for a full rebind that refreshes everything. One click listener goes to both the action
 * button and the container.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import com.telbemex.siwonlectureroom.R;

public class ProgressRateBinding extends TextRecyclerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view is found by id; slots 0 to 3 are found by binding tags, giving
        // five slots in all.
        sViewsWithIds.put(R.id.rv_progress_rate, 4);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout ratioContainer;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): selected
        flag 3 (0x8L): full rebind
    flag mapping end*/



    public ProgressRateBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgressRateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the action button, 4 the recycler view and 2 the title. The container in slot
        // 3 and the root in slot 0 stay private to this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratioContainer = (android.widget.FrameLayout) bindings[3];
        this.ratioContainer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Every check in executeBindings (0xa, 0xc, 0x9)
                // includes it, so this one bit refreshes all three view groups.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 28, 14 and 75 match the ids the setters pass to notifyPropertyChanged. Id 75 needs a
        // non-null Boolean, because a null value throws NullPointerException when it is unboxed.
        if (28 == variableId) {
            setText((String) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (75 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, so only the title is refreshed: 0x1 & 0x9 is nonzero, while 0x1 & 0xa and 0x1
     * & 0xc are zero.
     */
    @Override
    public void setText(@androidx.annotation.Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x2 refreshes both click listeners. Passing null clears them, because
     * setOnClickListener(null) removes the view's listener.
     */
    @Override
    public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x4 refreshes only the container's visibility.
     */
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the setters' lock, so a change made during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // selected
        boolean selected = this.selected;
        // text
        java.lang.String text = this.text;

        if ((dirtyFlags & 0xaL) != 0) {
            this.actionButton.setOnClickListener(clickListener);
            this.ratioContainer.setOnClickListener(clickListener);
        }
        // Example: setSelected(false) sets 0x4; 0x4 & 0xc is nonzero, so setVisibleGone receives
        // the container and false.
        if ((dirtyFlags & 0xcL) != 0) {
            com.telbemex.player.ui.BindingAdapters.setVisibleGone((this.ratioContainer), (selected));
        }
        // A null text is passed through to setText unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
        }
    }
}
