/*
 * Binds a category spinner in the FAQ list layout: the spinner gets an items list as its entries
 * and a caller-supplied item-selected listener. Each setter stores its value in a superclass
 * field, sets one bit in dirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and touches only the spinner properties whose bits are set.
 * FaqSelectionBridge sits between the spinner and the caller's listener and is kept and reused
 * across rebinds.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.telbemex.siwonlectureroom.R;

import java.util.ArrayList;

public class FaqListBinding extends ItemListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 2 and 3 of the bindings array. Slots 0 and 1 hold the root and the
        // spinner, which mapBindings finds through their layout tags instead.
        sViewsWithIds.put(R.id.fl_category, 2);
        sViewsWithIds.put(R.id.rv_faq_list, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private FaqListBinding.FaqSelectionBridge selectionBridge;
    // Dirty flags
    private long dirtyFlags = -1;

    public FaqListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: root, spinner, and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FaqListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The tags only served to locate the views, so they are cleared now that the views are
        // held in fields.
        this.categorySpinner.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 is the listener, 0x4 is items and 0x8 is a full rebind. Every
                // check in executeBindings includes 0x8, so this single value reapplies
                // everything.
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
        // Dispatches by variable id. It returns false for an id it does not handle so the caller
        // knows the variable was not taken; id 14 still returns true.
        if (154 == variableId) {
            setItems((ArrayList) variable);
        }
        else if (155 == variableId) {
            setItemSelectedListener((AdapterView.OnItemSelectedListener) variable);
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
    public void setItems(@Nullable ArrayList Items) {
        this.items = Items;
        synchronized(this) {
            // Only 0x4 or 0x8 makes executeBindings reapply the spinner entries.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setItemSelectedListener(@Nullable AdapterView.OnItemSelectedListener ItemSelectedListener) {
        this.itemSelectedListener = ItemSelectedListener;
        synchronized(this) {
            // Only 0x1 or 0x8 makes executeBindings rebuild and reattach the selection bridge.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them inside the lock. A setter that runs
            // during this bind then sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.widget.AdapterView.OnItemSelectedListener itemSelectedListener = this.itemSelectedListener;
        java.util.ArrayList items = this.items;
        FaqListBinding.FaqSelectionBridge itemSelectedListenerOnItemSelected = null;

        // 0x9 is 0x1 | 0x8. For example, after setItems alone the flags are 0x4, so this block and
        // the one at 131 are skipped and only the entries change.
        if ((dirtyFlags & 0x9L) != 0) {
                if (itemSelectedListener != null) {
                    itemSelectedListenerOnItemSelected = (((selectionBridge == null) ? (selectionBridge = new FaqListBinding.FaqSelectionBridge()) : selectionBridge).bind(itemSelectedListener));
                }
        }
        // 0xc is 0x4 | 0x8, so entries are set on items changes and on full rebinds.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.categorySpinner, items);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The nothing-selected and inverse-binding arguments are always null, so only item
            // selection is forwarded.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.categorySpinner, itemSelectedListenerOnItemSelected, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class FaqSelectionBridge implements AdapterViewBindingAdapter.OnItemSelected {
        private AdapterView.OnItemSelectedListener value;
        public FaqListBinding.FaqSelectionBridge bind(AdapterView.OnItemSelectedListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller pass null to the spinner instead
            // of a bridge with nothing to call.
            return (value == null) ? null : this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView view0, android.view.View view1, int i, long l){
            this.value.onItemSelected(view0, view1, i, l);
        }
    }
}
