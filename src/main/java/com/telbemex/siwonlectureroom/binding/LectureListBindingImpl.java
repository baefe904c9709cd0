/*
 * Binds a list screen to a MyPageViewModel and a click listener: it shows either a progress bar or
 * an expandable list from the model's loading field, shows or hides the title from its
 * course-visible flag, and sets the listener on the count text. Setters and observable-field
 * callbacks only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits in one step and refreshes only the views whose
 * bits are set. It also re-registers listeners on the model's current observable fields.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.telbemex.player.ui.BindingAdapters;
import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.viewmodel.MyPageViewModel;

public class LectureListBindingImpl extends CurriculumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that have ids but no binding expression to slots 5–8 of the bindings array;
        // slots 1–4 come from the tags on the bound views, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_layout, 5);
        sViewsWithIds.put(R.id.tv_lecture_list, 6);
        sViewsWithIds.put(R.id.lecture_list_total_count, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // Field id constants
    private static final int FIELD_FLAG = 0;
    /**
     * Local observable slots passed to updateRegistration and routed back through onFieldChange;
     * the count of 2 given to the superclass constructor covers both.
     */
    private static final int FIELD_LOADING = 1;

    // dirty bits: 0x1 course visible, 0x2 loading, 0x4 curriculum,
    // 0x8 clickListener, 0x10 full rebind
    private long mDirtyFlags = -1L;
    public LectureListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // 9 is the length of the bindings array: the root at index 0 plus slots 1–8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LectureListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[7]
                , (View) bindings[8]
                , (ProgressBar) bindings[4]
                , (ExpandableListView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.progressBar.setTag(null);
        this.listCurriculum.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        this.textCount.setTag(null);
        setRootTag(root);
        // Ends with invalidateAll so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The id matches the one setCurriculum passes to notifyPropertyChanged; an unknown id
            // returns false so the caller can tell the variable does not belong to this layout.
            case 109 :
                setCurriculum((MyPageViewModel) variable);
                break;
            case 14 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurriculum(@Nullable MyPageViewModel Curriculum) {
        this.mCurriculum = Curriculum;
        // Flags change under the object lock because executeBindings reads and clears them under
        // the same lock, so a bit set while a pass runs is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        // requestRebind schedules executeBindings instead of binding at once, so several setter
        // calls in a row fold into one pass.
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
        switch (localFieldId) {
            case FIELD_FLAG :
                return onChangeCurriculumFlag((ObservableBoolean) object
                        , fieldId);
            case FIELD_LOADING:
                return onChangeCurriculumLoading((ObservableField<Boolean>) object, fieldId);

        }
        return false;
    }
    private boolean onChangeCurriculumFlag(androidx.databinding.ObservableBoolean CurriculumFlag
                                           , int fieldId) {
        // Observable fields report a value change with field id 0; any other id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurriculumLoading(ObservableField<Boolean> CurriculumLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: 0x10 alone selects every branch in executeBindings, so
            // earlier bits add nothing.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step lets changes that arrive during the pass set
            // fresh bits and trigger another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // curriculum
        MyPageViewModel curriculum = mCurriculum;
        // curriculum.loading.get(), unboxed
        boolean curriculumLoadingGet = false;
        // !curriculum.loading.get()
        boolean curriculumNotLoading = false;
        // curriculum.flag.get()
        boolean curriculumFlagGet = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;


        // 0x15 covers flag, curriculum and full rebind, 0x16 covers loading, curriculum and full
        // rebind, and 0x17 is their union. For example, when only loading changes, dirtyFlags is
        // 0x2: the flag block is skipped, the loading block runs, and only the progress bar and
        // list are updated while textTitle is left alone.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                // curriculum.flag
                androidx.databinding.ObservableBoolean curriculumFlag = null;
                if (curriculum != null) {
                    // read curriculum.flag
                    curriculumFlag = curriculum.getCourseVisible();
                }
                // Swaps the registration to the current model's field; a null curriculum
                // unregisters it, so changes from a previous model stop arriving.
                updateRegistration(FIELD_FLAG, curriculumFlag);

                if (curriculumFlag != null) {
                    // read curriculum.flag.get()
                    curriculumFlagGet = curriculumFlag.get();
                }
            }

            if ((dirtyFlags & 0x16L) != 0) {
                // curriculum.loading
                ObservableField<Boolean> curriculumLoading = null;
                if (curriculum != null) {
                    // read curriculum.loading
                    curriculumLoading = curriculum.getLoading();
                }
                updateRegistration(FIELD_LOADING, curriculumLoading);

                // safeUnbox turns a null Boolean into false, so a missing curriculum or unset
                // loading value passes false to the progress bar and true to the list. The two
                // views always get opposite flags.
                curriculumLoadingGet = safeUnbox(curriculumLoading != null ? curriculumLoading.get() : null);
                curriculumNotLoading = !curriculumLoadingGet;
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.setVisibleGone(this.progressBar, curriculumLoadingGet);
            BindingAdapters.setVisibleGone(this.listCurriculum, curriculumNotLoading);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.setVisibleGone(this.textTitle, curriculumFlagGet);
        }
        // 0x18 is the clickListener bit or a full rebind, so the listener is reapplied only then.
        if ((dirtyFlags & 0x18L) != 0) {
            this.textCount.setOnClickListener(clickListener);
        }
    }

}
