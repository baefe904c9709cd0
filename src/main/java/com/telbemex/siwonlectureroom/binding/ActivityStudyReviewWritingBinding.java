/*
 * Connects the review-writing screen's views to a text string, a click listener and a
 * MyClassViewModel2 item, and copies the user's edits back into the item's subject and content.
 * Each setter sets one bit in mDirtyFlags and asks for a rebind. A change inside one of the item's
 * five observable fields arrives through onFieldChange and sets a bit of its own. executeBindings
 * takes a snapshot of the bits, clears them, and updates only the views whose mask shares a bit
 * with that snapshot. Every mask includes bit 0x40, the full-refresh bit that invalidateAll sets,
 * so the first pass after construction fills every view and attaches the text watchers.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds activity_study_review_writing.
 */
public class ActivityStudyReviewWritingBinding extends ReviewWriteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array for views that have an id but no
        // binding expression. The other slots (0 to 3, 5 and 12) are views tagged in the layout,
        // and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.main_appbar, 8);
        sViewsWithIds.put(R.id.main_toolbar, 9);
        sViewsWithIds.put(R.id.rating_bar, 10);
        sViewsWithIds.put(R.id.count_view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    @NonNull
    private final android.widget.TextView mboundView12;

    // The title and body write back into item.subject and item.content (two-way binding)
    private androidx.databinding.InverseBindingListener subjectListener = () -> {
        // Skips the write when item or its subject field is null, so edits made before an item
        // exists stay only in the EditText. When it does write, set() notifies slot 0 and leads to
        // a rebind of the title field.
        if (item != null && item.getSubject() != null) item.getSubject().set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEdit));
    };
    private androidx.databinding.InverseBindingListener contentListener = () -> {
        // Same rule for the body: it writes only when both item and its content field are
        // non-null.
        if (item != null && item.getContent() != null) item.getContent().set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentEdit));
    };

    /**
     * One bit per input: 0x1 text, 0x2 clickListener, 0x4 item, then 0x8, 0x10, 0x20, 0x80 and
     * 0x100 for the item's subject, content, classTitle, star and loading fields, and 0x40 for a
     * full refresh. It starts with all bits set, and the constructor's invalidateAll replaces that
     * with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityStudyReviewWritingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12, are filled by walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityStudyReviewWritingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of observable-field slots, numbered 0 to 4 in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.RatingBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's layout tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        // Ties this binding to root so it can be looked up again from the view.
        setRootTag(root);
        // Forces a first full bind through bit 0x40 before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x40 on its own already selects every update
                // in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a field change or invalidateAll, means the views
            // are stale.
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
            setText((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setItem((com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        // The value is stored before its bit is set, so whichever pass sees the bit also reads the
        // new value.
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2 item) {
        // Bit 0x4 is in every item-derived mask (0x4c, 0x54, 0x64, 0xc4, 0x144). A new item
        // therefore re-reads all five of its fields and moves each registration to the new item's
        // observables.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 subject, 1 content, 2
        // classTitle, 3 star, 4 loading. A slot only marks its bit and returns true when the field
        // id is 0. Other field ids and unknown slots return false and leave the flags alone.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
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
        // Reads and clears the bits under the lock. Bits set after this point survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2 item = this.item;
        androidx.databinding.ObservableField<java.lang.String> itemSubjectObs = null;
        java.lang.String itemSubject = null;
        // 0x4c is 0x40, 0x8 and 0x4 combined. With item null, slot 0 is registered with null and
        // itemSubject stays null, which leaves the title field empty further down.
        if ((dirtyFlags & 0x4cL) != 0) {
            if (item != null) {
                itemSubjectObs = item.getSubject();
            }
            updateRegistration(0, itemSubjectObs);
            if (itemSubjectObs != null) {
                itemSubject = itemSubjectObs.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.String> itemContentObs = null;
        java.lang.String itemContent = null;
        if ((dirtyFlags & 0x54L) != 0) {
            if (item != null) {
                itemContentObs = item.getContent();
            }
            updateRegistration(1, itemContentObs);
            if (itemContentObs != null) {
                itemContent = itemContentObs.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.String> itemClassTitleObs = null;
        java.lang.String itemClassTitle = null;
        // Registering slot 2 means a classTitle change sets bit 0x20 and reruns this block.
        if ((dirtyFlags & 0x64L) != 0) {
            if (item != null) {
                itemClassTitleObs = item.getClassTitle();
            }
            updateRegistration(2, itemClassTitleObs);
            if (itemClassTitleObs != null) {
                itemClassTitle = itemClassTitleObs.get();
            }
        }
        // the content's hint (item.star holds it) and the request in flight, which shows the cover
        androidx.databinding.ObservableField<java.lang.String> itemStarObs = null;
        java.lang.String itemStar = null;
        if ((dirtyFlags & 0xc4L) != 0) {
            if (item != null) {
                itemStarObs = item.getStar();
            }
            updateRegistration(3, itemStarObs);
            if (itemStarObs != null) {
                itemStar = itemStarObs.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.Boolean> itemLoadingObs = null;
        java.lang.Boolean itemLoading = null;
        // 0x144 is 0x100, 0x40 and 0x4 combined.
        if ((dirtyFlags & 0x144L) != 0) {
            if (item != null) {
                itemLoadingObs = item.getLoading();
            }
            updateRegistration(4, itemLoadingObs);
            if (itemLoadingObs != null) {
                itemLoading = itemLoadingObs.get();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.contentEdit.setHint(itemStar);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // safeUnbox turns null into false, so with no item or a null loading value the cover
            // is GONE. Only a true value shows it.
            this.container.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(itemLoading) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Both buttons share the one listener and follow bit 0x2 or a full refresh.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView5.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, text);
        }
        // The watchers are attached only on a full refresh. A later setItem does not reattach
        // them, and each edit reads whatever item holds at that moment.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, subjectListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, contentListener);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // A null subject or content leaves the matching edit field empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSubject);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemContent);
        }
    }
}
