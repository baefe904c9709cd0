/*
 * Attaches click handlers for a popup dialog layout: setDialog stores the dialog, marks bit 0x1
 * and requests a rebind, and executeBindings builds two listeners that capture that dialog. The
 * first text view calls confirm when the dialog is a PopupDialog and dismiss otherwise; the second
 * always dismisses. The banner view is only looked up and passed to the superclass, with no
 * binding expression.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds dialog_view_mainpopup: "don't show today" confirms the popup dialog (its listener saves the close
 * day), "close" dismisses it.
 */
public class DialogViewMainpopupBinding extends MainPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the banner is found by id; the two text views at slots 2 and 3 come from their
        // layout tags.
        sViewsWithIds.put(R.id.banner_view, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;

    public DialogViewMainpopupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root layout, 1 the banner, 2 and 3 the two clickable text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogViewMainpopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telbemex.ui.banner.BannerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind and bit 0x1 marks a new dialog; the 0x3 mask in
                // executeBindings catches either.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setDialog((android.app.Dialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable android.app.Dialog dialog) {
        this.mDialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
        // Copied to a local so the lambdas capture this value; a later setDialog takes effect only
        // after the next rebind replaces both listeners.
        android.app.Dialog dialog = mDialog;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null dialog clears both listeners instead of leaving handlers that would
            // dereference null. Example: setDialog(null) gives flags 0x1, so both views get null
            // listeners.
            this.mboundView2.setOnClickListener(dialog == null ? null
                    : v -> { if (dialog instanceof ui.dialog.PopupDialog) ((ui.dialog.PopupDialog) dialog).confirm(); else dialog.dismiss(); });
            this.mboundView3.setOnClickListener(dialog == null ? null : v -> dialog.dismiss());
        }
    }
}
