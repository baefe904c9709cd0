/*
 * Binds one trade row: a selected flag drives the icon's selected state and the divider's
 * visibility, and the trade's tname fills the label. Setters store their value, OR a bit into
 * dirtyFlags (1 for selected, 2 for the trade, 4 for a full refresh) and request a rebind.
 * executeBindings consumes the bits under the lock and updates only the views whose mask, 5 or 6,
 * overlaps them.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telbemex.siwonlectureroom.data.network.dto.StudyHelperTrade;

public class StudyHelperTradeItemBinding extends StudyHelperTradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * No extra ids are mapped, so the array holds just the four slots 0 to 3 cast in the private
     * constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * Pending-work bits, guarded by synchronized(this). The constructor's invalidateAll replaces
     * the initial -1 with 4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public StudyHelperTradeItemBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap)
        );
    }

    private StudyHelperTradeItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[2],
                (View) bindings[3],
                (TextView) bindings[1]
        );

        this.icon.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);

        setRootTag(root);
        // Bit 4 is in both masks, so the first pass sets the icon, the divider and the label.
        invalidateAll();
    }

    @Override
    public void setSelected(@Nullable Boolean isSelected) {
        this.selected = isSelected;

        synchronized (this) {
            // Example: setSelected(null) gives flags 1. 1 & 5 is 1, so safeUnbox turns null into
            // false and the icon and divider both get false. 1 & 6 is 0, so the label is
            // untouched.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setTrade(@Nullable StudyHelperTrade trade) {
        this.trade = trade;

        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean isSelectedBooleanUnbox = false;
        java.lang.Boolean isSelected = this.selected;
        com.telbemex.siwonlectureroom.data.network.dto.StudyHelperTrade trade = this.trade;

        java.lang.String tradeTname = null;
        long dirtyFlagsIsSelected = 0;
        if ((dirtyFlags & 5) != 0) {
            // safeUnbox turns a null Boolean into false instead of throwing.
            isSelectedBooleanUnbox = ViewDataBinding.safeUnbox(isSelected);
            dirtyFlagsIsSelected = dirtyFlags & 5;
        }

        long dirtyFlagsTName = 0;
        boolean tradeNonNull = false;
        if ((dirtyFlags & 6) != 0) {
            // A null trade gives the label null text rather than throwing.
            tradeNonNull = (trade) != (null);
            // read trade.tname
            dirtyFlagsTName = dirtyFlags & 6;
            if ((dirtyFlagsTName & 6) != 0) {
                if (tradeNonNull) {
                    tradeTname = trade.getTname();
                }
            }
        }

        long tempVar = dirtyFlagsIsSelected & 5;
        if (tempVar != 0) {
            // The icon's selected state (set by the app's bindSelected) and the divider's
            // visibility (set by setVisibleGone) follow the same unboxed flag.
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.bindSelected(icon, isSelectedBooleanUnbox);

            com.telbemex.player.ui.BindingAdapters.setVisibleGone
                    (divider, isSelectedBooleanUnbox);
        }

        if ((dirtyFlags & 6) != 0) {
            // text set
            TextViewBindingAdapter.setText(label, (tradeNonNull) ? tradeTname : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone covers masks 5 and 6, so it replaces any pending bits instead of adding
            // to them.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match the setters' notifyPropertyChanged calls. A null value is accepted for
        // both, since setSelected takes a Boolean object. An unknown id returns false and changes
        // nothing.
        if (71 == variableId) {
            setSelected((Boolean) variable);
        } else if (166 == variableId) {
            setTrade((StudyHelperTrade) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }
}
