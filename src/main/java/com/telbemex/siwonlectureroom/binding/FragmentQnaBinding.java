/*
 * Connects a click listener and a view model's visibility flag to the views of a list screen that
 * also holds two groups and a list. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. A change in the observed visibility field arrives through onFieldChange and
 * sets its own bit. executeBindings later takes and clears the bits under the lock and updates
 * only the views whose inputs changed. The bits are 0x1 for the click listener, 0x2 for the
 * subject, 0x4 for the subject's visible field and 0x8 for a full refresh.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds fragment_qna.
 */
public class FragmentQnaBinding extends SubjectListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have IDs but no binding expression get fixed slots 2 to 5 in the bindings
        // array, and the superclass constructor reads them from those slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.first_group, 2);
        sViewsWithIds.put(R.id.second_group, 3);
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.rv_qna_list, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Starts with every bit set, so hasPendingBindings reports work before the first pass; the
     * constructor then narrows it to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentQnaBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, one for each view index 0 to 7 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentQnaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots this binding registers; slot 0 holds the subject's
        // visible field.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets all views even if no variable is ever
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x8 bit appears in both masks of executeBindings,
                // so this bit alone forces every update.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        if (14 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setSubject((com.telbemex.siwonlectureroom.viewmodel.OneOnOneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row lead to a single pass.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setSubject(@Nullable com.telbemex.siwonlectureroom.viewmodel.OneOnOneViewModel subject) {
        this.subject = subject;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is registered. Field id 0 is the whole-object change that an
                // ObservableBoolean sends when it is set; any other id is ignored and reports
                // false.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        com.telbemex.siwonlectureroom.viewmodel.OneOnOneViewModel subject = this.subject;
        androidx.databinding.ObservableBoolean subjectVisibleObs = null;
        boolean subjectVisible = false;
        // Mask 0xe covers a new subject (0x2), a change in its visible field (0x4) and a full
        // refresh (0x8). Re-registering moves the listener to the new subject's field; with a null
        // subject the slot is dropped and the flag stays false.
        if ((dirtyFlags & 0xeL) != 0) {
            if (subject != null) {
                subjectVisibleObs = subject.getVisible();
            }
            updateRegistration(0, subjectVisibleObs);
            if (subjectVisibleObs != null) {
                subjectVisible = subjectVisibleObs.get();
            }
        }
        // Mask 0x9 covers a new click listener or a full refresh; the same listener, null
        // included, goes to both the button and the first text view.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView6.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: a null subject leaves subjectVisible false, so the text view becomes GONE,
            // not INVISIBLE, and takes no space.
            this.mboundView7.setVisibility((subjectVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
