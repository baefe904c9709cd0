/*
 * Binds five observable fields of a MyClassViewModel2 and a click listener to the progress bar and
 * text views of a list layout. setItem sets 0x1, setClickListener sets 0x2, onFieldChange sets one
 * bit per observed field, and 0x20 is the full-refresh bit. executeBindings first reads each field
 * whose bits are set, registering its observable in that field's slot, and then applies all view
 * updates. This order lets one text view receive both a visibility and a text in the same pass.
 * Text views 1 and 8 share the loading2 flag for visibility but show different strings.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds fragment_study_qna_list.
 */
public class FragmentStudyQnaListBinding extends ProgressListBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2, 3, 4 and 6 are mapped by ID; slots 0, 1, 5, 7 and 8 are tagged bound views.
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.rv_study_qna, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    private long mDirtyFlags = -1L;

    public FragmentStudyQnaListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentStudyQnaListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots: 0 for loading2, 1 for reviewTitle, 2 for page, 3 for classTitle and
        // 4 for loading.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask below includes 0x20. Because 0x20 sits between the field bits 0x10
                // and 0x40, onFieldChange skips it when it assigns slot 3.
                mDirtyFlags = 0x20L;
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
        // Any id other than 16 and 14 returns false.
        if (16 == variableId) {
            setItem((com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2) variable);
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
    public void setItem(@Nullable com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2 item) {
        // The item is stored in mItem, and executeBindings reads it back from there.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to a fixed bit: 0 to 0x4, 1 to 0x8, 2 to 0x10, 3 to 0x40 and 4 to 0x80.
        // Example: a change in the page field (slot 2) sets 0x10; only mask 0x31 contains it, so
        // only the text of mboundView8 is set again.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags together under the lock, so concurrent setters schedule
            // a further pass instead of being dropped.
            mDirtyFlags = 0;
        }
        com.telbemex.siwonlectureroom.viewmodel.MyClassViewModel2 item = mItem;
        android.view.View.OnClickListener clickListener = mClickListener;
        androidx.databinding.ObservableBoolean itemLoading2Obs = null;
        boolean itemLoading2 = false;
        // Mask 0x25 covers a full refresh, slot 0 and a new item. A null item unregisters slot 0
        // and leaves itemLoading2 false.
        if ((dirtyFlags & 0x25L) != 0) {
            if (item != null) {
                itemLoading2Obs = item.getLoading2();
            }
            updateRegistration(0, itemLoading2Obs);
            if (itemLoading2Obs != null) {
                itemLoading2 = itemLoading2Obs.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.String> itemReviewTitleObs = null;
        java.lang.String itemReviewTitle = null;
        // Mask 0x29 covers a reviewTitle change, a new item or a full refresh; a null item leaves
        // the text null.
        if ((dirtyFlags & 0x29L) != 0) {
            if (item != null) {
                itemReviewTitleObs = item.getReviewTitle();
            }
            updateRegistration(1, itemReviewTitleObs);
            if (itemReviewTitleObs != null) {
                itemReviewTitle = itemReviewTitleObs.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.String> itemPageObs = null;
        java.lang.String itemPage = null;
        // Mask 0x31 covers the page field's bit 0x10 together with the item and full-refresh bits.
        if ((dirtyFlags & 0x31L) != 0) {
            if (item != null) {
                itemPageObs = item.getPage();
            }
            updateRegistration(2, itemPageObs);
            if (itemPageObs != null) {
                itemPage = itemPageObs.get();
            }
        }
        // the number of rows loaded so far, and the request in flight
        androidx.databinding.ObservableField<java.lang.String> itemClassTitleObs = null;
        java.lang.String itemClassTitle = null;
        // Mask 0x61 covers slot 3's bit 0x40 together with the item and full-refresh bits.
        if ((dirtyFlags & 0x61L) != 0) {
            if (item != null) {
                itemClassTitleObs = item.getClassTitle();
            }
            updateRegistration(3, itemClassTitleObs);
            if (itemClassTitleObs != null) {
                itemClassTitle = itemClassTitleObs.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.Boolean> itemLoadingObs = null;
        java.lang.Boolean itemLoading = null;
        // Mask 0xa1 covers slot 4's bit 0x80. The value stays a nullable Boolean until it is
        // unboxed for the progress bar.
        if ((dirtyFlags & 0xa1L) != 0) {
            if (item != null) {
                itemLoadingObs = item.getLoading();
            }
            updateRegistration(4, itemLoadingObs);
            if (itemLoadingObs != null) {
                itemLoading = itemLoadingObs.get();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemClassTitle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // safeUnbox turns null into false, so the bar is GONE when there is no item, no field
            // or no value.
            this.progressBar.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(itemLoading) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Mask 0x22 covers a new listener or a full refresh. The same listener goes to
        // mboundView8, mboundView5 and mboundView7.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView8.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView5.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView7.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // mboundView1 and mboundView8 both follow loading2. Example: loading2 true makes both
            // VISIBLE, and false makes both GONE.
            this.mboundView1.setVisibility((itemLoading2) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Visibility and text use different masks, so a reviewTitle change sets the text
            // without touching visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemReviewTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.mboundView8.setVisibility((itemLoading2) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // mboundView8 shows the page string, while its visibility comes from loading2 above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemPage);
        }
    }
}
