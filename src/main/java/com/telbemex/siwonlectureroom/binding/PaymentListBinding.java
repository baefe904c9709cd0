/*
 * Drives the visibility of the payment list's empty text from an ObservableBoolean returned by the
 * model's getVisible(). setModel marks bit 0x2. executeBindings then fetches that observable,
 * registers it in slot 0 and passes its current value to setVisibleGone. Later changes to the
 * observable come back through onFieldChange and onChangeModelLoading, which mark bit 0x1 and
 * cause the same update again. Bit 0x4 is the first-pass bit that invalidateAll sets.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.telbemex.player.ui.BindingAdapters;
import com.telbemex.siwonlectureroom.R;

public class PaymentListBinding extends ExpandableListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // line and el_payment_list take slots 2 and 3. Only slot 1, the empty text, has an
        // expression.
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.el_payment_list, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * flag mapping
     *   flag 0 (0x1L): model.loading
     *   flag 1 (0x2L): model
     *   flag 2 (0x4L): null
     * () flag mapping end
     */
    private long mDirtyFlags = -1L;

    public PaymentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaymentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which updateRegistration uses below.
        super(bindingComponent, root, 1, (ExpandableListView) bindings[3], (View) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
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
        if (117 == variableId) {
            // Only id 117 is known, so any other id returns false.
            setModel((com.telbemex.siwonlectureroom.viewmodel.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.telbemex.siwonlectureroom.viewmodel.PaymentViewModel Model) {
        // Bit 0x2 makes the next pass fetch the observable again from the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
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
        boolean modelLoadingGet = false;
        com.telbemex.siwonlectureroom.viewmodel.PaymentViewModel Model = mModel;
        androidx.databinding.ObservableBoolean modelLoading = null;

        // 0x7 covers every bit, so any change reruns the whole body.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Model != null) {
                    // read model.loading
                    modelLoading = Model.getVisible();
                }
                // Registering on each pass moves the listener to whatever observable the current
                // model returns. With a null model any earlier registration is dropped, and the
                // empty text receives false.
                updateRegistration(0, modelLoading);

                if (modelLoading != null) {
                    // read model.loading.get()
                    modelLoadingGet = modelLoading.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setVisibleGone(this.emptyText, modelLoadingGet);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModelLoading((ObservableBoolean) object, fieldId);
    }

    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks 0x1 and returns true, which asks the base class for a rebind.
            // Other field ids report no change.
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
