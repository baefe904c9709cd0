/*
 * Binds a selection bar to a StudyHelperViewModel and a click listener. The Boolean field returned
 * by getLoading switches between progressBar and expandableList, the Integer field returned by
 * getPage is formatted into tvCount, and the listener goes to the negative and positive buttons.
 * Setters and the two observed fields set bits in mDirtyFlags; executeBindings takes and clears
 * them under the lock and updates only the views whose bits are set, with 0x10 as the full-rebind
 * bit.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.telbemex.player.ui.BindingAdapters;
import com.telbemex.siwonlectureroom.R;

public class SelectionBarBinding extends ExpandableListBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. The four views with ids but no expressions take slots 6
        // to 9, after the root at 0 and the bound views at 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_msg, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits follow the flag mapping below; all bits start set until the constructor's invalidateAll
     * assigns 0x10.
     */
    private  long mDirtyFlags = -1L;
    public SelectionBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SelectionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1, the only ones onFieldChange handles.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ExpandableListView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.progressBar.setTag(null);
        this.expandableList.setTag(null);
        // The root ConstraintLayout at slot 0 is kept in this class's own field, and its tag is
        // cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negative.setTag(null);
        this.positive.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only ids 158 (view model) and 14 (click listener) are accepted; any other id returns
        // false without changes.
        boolean variableSet = true;
        if (158 == variableId) {
            setViewModel((com.telbemex.siwonlectureroom.viewmodel.StudyHelperViewModel) variable);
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
    public void setViewModel(@Nullable com.telbemex.siwonlectureroom.viewmodel.StudyHelperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelCount((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return onChangeViewModelChecked((ObservableField<java.lang.Boolean>) object, fieldId);
    }

    private boolean onChangeViewModelCount(ObservableField<java.lang.Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelChecked(ObservableField<java.lang.Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock lets a change made during this pass
        // schedule the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telbemex.siwonlectureroom.viewmodel.StudyHelperViewModel viewModel = mViewModel;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean viewModelCheckedGet = false;
        java.lang.String formatValue = null;
        java.lang.Boolean viewModelCheckedGetJavaLangObjectNull = null;
        java.lang.Integer viewModelCountGet = null;
        boolean viewModelCheckedGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCount = null;

        // 0x17 covers every bit that needs the view model read: full rebind, view model, count and
        // checked. A change to the click listener alone (0x8) skips this block.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 covers full rebind, view model and checked. A null view model or null value
            // reads as false, so progressBar gets false and expandableList true: exactly one of the pair
            // is passed true.
            if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.checked
                            viewModelChecked = viewModel.getLoading();
                        }
                        // Re-registering slot 0 moves observation to the current view model's
                        // field, or drops it when there is none.
                        updateRegistration(0, viewModelChecked);


                        if (viewModelChecked != null) {
                            // read viewModel.checked.get()
                            viewModelCheckedGetJavaLangObjectNull = viewModelChecked.get();
                        }


                        // read viewModel.checked.get()
                        viewModelCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGetJavaLangObjectNull);
                        // read !viewModel.checked.get()
                        viewModelCheckedGet = !viewModelCheckedGetValue;
            }
            // 0x16 covers full rebind, view model and count. If the view model or the field is
            // missing, viewModelCountGet stays null and is still passed to getString as the format
            // argument.
            if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.count
                            viewModelCount = viewModel.getPage();
                        }
                        updateRegistration(1, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }
                // The string resource is read through tvCount's resources, so it follows that
                // view's context.
                formatValue = (tvCount.getResources().getString(R.string.select_count_format, viewModelCountGet));
            }
        }
        // The same listener is set on both buttons; passing null removes their click listener.
        if ((dirtyFlags & 0x18L) != 0) {
            this.negative.setOnClickListener(clickListener);
            this.positive.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setVisibleGone(this.progressBar, viewModelCheckedGetValue);
            BindingAdapters.setVisibleGone(this.expandableList, viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, formatValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.count
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
