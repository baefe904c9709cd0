/*
 * Binds one lecture row layout to its variables and sends row taps to a listener. Most setters
 * store a value, set one bit in mDirtyFlags, notify the property change and request a rebind.
 * executeBindings then takes and clears those bits under the lock and pushes into the views only
 * the values whose bits are set, or every value after invalidateAll. The lecture object supplies
 * the checkbox state and three texts, while note, subtitle, teacher, position, expanded and
 * selected each feed one other view. A tap on the root layout goes through mCallback2 into
 * handleClick, which passes the current lecture and the count value to the view model when one is
 * set.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

public class LectureItemBinding3 extends LectureItemBinding2 implements app.binding.click.BindingClickListener.ClickHandler {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slots in the array that
     * mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id take slots 10 to 13, and the tagged, bound views take slots 0 to
        // 9, so these numbers must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_thumbnail, 10);
        sViewsWithIds.put(R.id.iv_thumbnail, 11);
        sViewsWithIds.put(R.id.img_check, 12);
        sViewsWithIds.put(R.id.ll_course_name_layout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.RelativeLayout thumbnailLayout;
    @NonNull
    private final android.widget.LinearLayout nameLayout;
    @NonNull
    private final android.widget.TextView subtitleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LectureItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, covering slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LectureItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Each bound view's layout tag is cleared once the view has been located, so the view's
        // tag is free for other uses.
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.thumbnailLayout = (android.widget.RelativeLayout) bindings[3];
        this.thumbnailLayout.setTag(null);
        this.nameLayout = (android.widget.LinearLayout) bindings[6];
        this.nameLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[7];
        this.subtitleView.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.teacherText.setTag(null);
        this.countText.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new app.binding.click.BindingClickListener(this, 1);
        // Marks everything dirty so the first pass binds every view and attaches the root click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 12, but every mask tested in executeBindings includes 0x1000, so
                // this single bit refreshes all views and reattaches the listener.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it right away, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means some view has not yet received its latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so callers can tell that the
        // variable was ignored.
        boolean variableSet = true;
        if (83 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (122 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (148 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (74 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (46 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setViewModel((com.telbemex.siwonlectureroom.ui.listener.DetailLectureListener) variable);
        }
        else if (92 == variableId) {
            setLecture((com.telbemex.siwonlectureroom.data.network.dto.DetailLecture) variable);
        }
        else if (28 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (131 == variableId) {
            setTeacher((java.lang.String) variable);
        }
        else if (121 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setNote((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // The lock keeps this update from being lost while executeBindings swaps the flags
            // out. Bit 0 reruns only the checkbox visibility step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        // The count is stored in mPosition2, which handleClick reads as the position it reports.
        // Bit 1 is tested by no mask in executeBindings, so this value changes no view.
        this.mPosition2 = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable java.lang.String Date) {
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.telbemex.siwonlectureroom.ui.listener.DetailLectureListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is tested by no mask, because the view model is read only at tap time in
            // handleClick.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setLecture(@Nullable com.telbemex.siwonlectureroom.data.network.dto.DetailLecture Lecture) {
        this.mLecture = Lecture;
        synchronized(this) {
            // Bit 0x80 drives the checkbox checked state and the three texts taken from the
            // lecture.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
    }
    @Override
    public void setTeacher(@Nullable java.lang.String Teacher) {
        this.mTeacher = Teacher;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x400 reruns only the root background step.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setNote(@Nullable java.lang.String Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter that runs during the
            // pass sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once so the whole pass works from one snapshot.
        java.lang.Boolean checked = mChecked;
        boolean selected = mSelected;
        boolean expanded = mExpanded;
        java.lang.String subtitle = mSubtitle;
        com.telbemex.siwonlectureroom.data.network.dto.DetailLecture lecture = mLecture;
        java.lang.String teacher = mTeacher;
        int position = mPosition;
        java.lang.String note = mNote;
        boolean checkedVisible = false;
        boolean checkedBoolean = false;
        java.lang.String lectureLname = null;
        java.lang.String lectureSample = null;
        java.lang.String lectureCurriculum = null;
        boolean lectureIsSelect = false;

        // safeUnbox turns a null checked into false, so a null value hands false to the checkbox
        // visibility adapter.
        if ((dirtyFlags & 0x1001L) != 0) {
                // read checked
                checkedVisible = safeUnbox(checked);
        }
        if ((dirtyFlags & 0x1080L) != 0) {



                // If lecture is null, the three strings stay null and isSelect stays false, so the
                // texts get null and the checkbox is unchecked.
                if (lecture != null) {
                    // read lecture.sample
                    lectureSample = lecture.getSample();
                    // read lecture.isSelect
                    lectureIsSelect = lecture.isSelect();
                    // read lecture.curriculum
                    lectureCurriculum = lecture.getCurriculum();
                    // read lecture.lname
                    lectureLname = lecture.getLname();
                }
        }

        // Uses the same mask as the read above, so checkedBoolean always comes from the lecture
        // read in this pass.
        if ((dirtyFlags & 0x1080L) != 0) {

                // read lecture.isSelect ? true : false
                checkedBoolean = lectureIsSelect;
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // mCallback2 never changes, so the listener is set only on full invalidation.
            this.rootLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.checkBox, checkedVisible);
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            // The sample goes to titleText, the curriculum to dateText and the lname to countText,
            // each through its own adapter.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedBoolean);
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setSampleText(this.titleText, lectureSample);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, lectureCurriculum);
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setLectureName(this.countText, lectureLname);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            // The position int is passed to convertColorToDrawable, so it is used as a color
            // value. For example, 0 gives a ColorDrawable whose color is 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(position));
        }


        if ((dirtyFlags & 0x1800L) != 0) {

            // The note, not the title, supplies the text of titleView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, note);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            // expanded sets the selected state of the thumbnail layout, and below, selected does
            // the same for the name layout.
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setViewSelected(this.thumbnailLayout, expanded);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setViewSelected(this.nameLayout, selected);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherText, teacher);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition2;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.telbemex.siwonlectureroom.ui.listener.DetailLectureListener viewModel = mViewModel;
        // lecture
        com.telbemex.siwonlectureroom.data.network.dto.DetailLecture lecture = mLecture;



        // With no view model set, a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // lecture may be null. It is passed as it is, together with the value last given to
            // setCount.
            viewModel.onDetailLectureSelect(lecture, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): count
        flag 3 (0x8L): selected
        flag 4 (0x10L): expanded
        flag 5 (0x20L): subtitle
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): lecture
        flag 9 (0x200L): teacher
        flag 10 (0x400L): position
        flag 11 (0x800L): note
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
