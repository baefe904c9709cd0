/*
 * Binds a detail screen's 34 view slots to six stored variables and to three observable fields
 * read from LectureDetailViewModel. Each setter stores its value, sets one dirty bit under the
 * lock and requests a rebind. Changes inside the observable fields arrive through onFieldChange
 * and set bits 0x1, 0x2 and 0x4. executeBindings copies the bits and then derives strings, an
 * image URL and visibility flags only for the groups whose mask overlaps them. It re-registers the
 * three fields in slots 0 to 2 before writing the results into the views. Bit 0x400 is the
 * full-refresh bit and appears in every mask.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

public class LectureDetailBinding extends DetailContentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids 17 to 33 are plain views that carry no expressions. Slots 0 to 16 are the tagged
        // views the constructor reads, with slot 0 being the coordinator layout.
        sViewsWithIds.put(R.id.ap_detail, 17);
        sViewsWithIds.put(R.id.cl_sub_detail, 18);
        sViewsWithIds.put(R.id.top_line, 19);
        sViewsWithIds.put(R.id.cl_teacher_layout, 20);
        sViewsWithIds.put(R.id.tv_course_cnt, 21);
        sViewsWithIds.put(R.id.tv_course_period, 22);
        sViewsWithIds.put(R.id.tv_course_state, 23);
        sViewsWithIds.put(R.id.tv_exam_state, 24);
        sViewsWithIds.put(R.id.tv_exam_state_value, 25);
        sViewsWithIds.put(R.id.fl_lecture_play, 26);
        sViewsWithIds.put(R.id.middle_line1, 27);
        sViewsWithIds.put(R.id.middle_line2, 28);
        sViewsWithIds.put(R.id.ll_select, 29);
        sViewsWithIds.put(R.id.group_progress_rate, 30);
        sViewsWithIds.put(R.id.rv_lecture_list, 31);
        sViewsWithIds.put(R.id.loading_progress, 32);
        sViewsWithIds.put(R.id.action_btn_divider, 33);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mFrameRoot;

    public LectureDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 34 covers slots 0 to 33, the highest index used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private LectureDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable-field slots. It must match the local field ids 0 to 2
        // used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (android.view.View) bindings[33]
                , (com.google.android.material.appbar.AppBarLayout) bindings[17]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (androidx.constraintlayout.widget.Group) bindings[30]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.ProgressBar) bindings[32]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[28]
                , (android.widget.ProgressBar) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (android.view.View) bindings[19]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
        );
        this.coordinatorLayout.setTag(null);
        this.titleText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.infoLayout.setTag(null);
        this.actionLayout.setTag(null);
        // mFrameRoot is slot 12, a FrameLayout inside the tree, not the root view. Its visibility
        // follows the view model's selected value in executeBindings.
        this.mFrameRoot = (android.widget.FrameLayout) bindings[12];
        this.mFrameRoot.setTag(null);
        this.loadingBar.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.tagText.setTag(null);
        this.descriptionText.setTag(null);
        this.gradeText.setTag(null);
        this.subjectText.setTag(null);
        this.timeText.setTag(null);
        this.ratingText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x400 is part of every mask in executeBindings, so setting only this bit
                // recomputes and rebinds every group.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 81 and 79 are cast to primitive boolean, so passing null for either throws
        // NullPointerException while unboxing.
        if (81 == variableId) {
            // setVisible stores nothing and sets no bit, but the id still counts as handled and
            // returns true.
            setVisible((boolean) variable);
        }
        else if (170 == variableId) {
            setUserInfo((com.telbemex.siwonlectureroom.data.network.dto.DetailUserInfo) variable);
        }
        else if (17 == variableId) {
            setContents((com.telbemex.siwonlectureroom.data.network.dto.DetailContents) variable);
        }
        else if (24 == variableId) {
            setDetailViewModel((com.telbemex.siwonlectureroom.viewmodel.LectureDetailViewModel) variable);
        }
        else if (79 == variableId) {
            setLoaded((boolean) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (147 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(boolean visible) {
        // No binding expression depends on this variable.
    }
    @Override
    public void setUserInfo(@Nullable com.telbemex.siwonlectureroom.data.network.dto.DetailUserInfo UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x408, which drives the progress bar and the
            // progress-rate text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setContents(@Nullable com.telbemex.siwonlectureroom.data.network.dto.DetailContents Contents) {
        this.contents = Contents;
        synchronized(this) {
            // Bit 0x10 falls in 0x410 and 0x510. It refreshes the four text views taken from
            // contents and the thumbnail image.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setDetailViewModel(@Nullable com.telbemex.siwonlectureroom.viewmodel.LectureDetailViewModel DetailViewModel) {
        this.detailViewModel = DetailViewModel;
        synchronized(this) {
            // Bit 0x20 is inside 0x421, 0x422 and 0x424. A new view model therefore re-reads and
            // re-registers all three of its observable fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setLoaded(boolean Loaded) {
        this.loaded = Loaded;
        synchronized(this) {
            // Bit 0x40 falls only in 0x440, which sets whether the action layout is enabled and
            // visible.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x80 falls only in 0x480, which reattaches the listener to six views.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x100 falls only in 0x510, so a title change recomputes just the thumbnail URL
            // and leaves the texts untouched.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is loading, 1 is the field read
        // through getHasDetail, and 2 is title. Returning true makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // Field id 0 means that the whole observable changed.
    private boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        // Any other property id leaves the flags unchanged and returns false, so no rebind
        // follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x1 is only in 0x421, so a loading change recomputes just the infoLayout
                    // visibility.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x2 is only in 0x422, so the change reaches just mFrameRoot's visibility.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x4 is only in 0x424, so the change reaches just dateText.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made while binding runs
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telbemex.siwonlectureroom.data.network.dto.DetailUserInfo userInfo = this.userInfo;
        com.telbemex.siwonlectureroom.data.network.dto.DetailContents contents = this.contents;
        com.telbemex.siwonlectureroom.viewmodel.LectureDetailViewModel detailViewModel = this.detailViewModel;
        // These locals keep their defaults when their group is skipped. Each one is written to a
        // view only under the same mask that computes it.
        androidx.databinding.ObservableField<java.lang.Boolean> detailViewModelLoadingDataBindingObservableFieldBoolean = null;
        java.lang.String androidStringTeacherFormatContentsPerson = null;
        boolean detailViewModelLoadingValue = false;
        java.lang.String androidStringCourseProgressRateUserInfoRate = null;
        androidx.databinding.ObservableField<java.lang.String> detailViewModelTitleDataBindingObservableFieldJavaLangString = null;
        java.lang.String androidStringTotalLessonCntFormatContentsTcnt = null;
        java.lang.String contentsImgUrl = null;
        boolean loaded = this.loaded;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String title = this.title;
        boolean detailViewModelSelectedValue = false;
        java.lang.String contentsPeriod = null;
        androidx.databinding.ObservableField<java.lang.Boolean> detailViewModelSelected = null;
        int userInfoRate = 0;
        java.lang.String contentsAppUser = null;
        java.lang.String detailViewModelTitleValue = null;

        // A null userInfo leaves the rate at 0. For example, a rate of 75 gives the progress bar
        // 75 and passes 75 into the course_progress_rate format.
        if ((dirtyFlags & 0x408L) != 0) {

                if (userInfo != null) {
                    userInfoRate = userInfo.getRate();
                }
                // read @string/course_progress_rate
                androidStringCourseProgressRateUserInfoRate = this.subjectText.getResources().getString(R.string.course_progress_rate, userInfoRate);
        }
        // The outer mask adds the title bit 0x100 for the image URL. The inner mask 0x410 keeps
        // the string formatting to contents or full-refresh changes.
        if ((dirtyFlags & 0x510L) != 0) {

            if ((dirtyFlags & 0x410L) != 0) {
                java.lang.String contentsPerson = null;
                java.lang.String contentsTcnt = null;
                // A null contents leaves all four values null, and the two format calls then
                // receive null arguments.
                if (contents != null) {
                    contentsAppUser = contents.getAppUser();
                    contentsPerson = contents.getPerson();
                    contentsTcnt = contents.getTcnt();
                    contentsPeriod = contents.getPeriod();
                }
                // read @string/teacher_format
                androidStringTeacherFormatContentsPerson = this.statusText.getResources().getString(R.string.teacher_format, contentsPerson);
                // read @string/total_lesson_cnt_format
                androidStringTotalLessonCntFormatContentsTcnt = this.countText.getResources().getString(R.string.total_lesson_cnt_format, contentsTcnt);
            }
            // Uses the contents image, or null when contents is null, together with title as the
            // two candidates. This is why title's bit is in mask 0x510.
            contentsImgUrl = com.telbemex.siwonlectureroom.util.ApiHelper.firstNonEmpty(contents != null ? contents.getImg() : null, title);
        }
        // 0x427 joins the three field bits, the view-model bit 0x20 and the full-refresh bit. Each
        // inner block then narrows to one field.
        if ((dirtyFlags & 0x427L) != 0) {


            if ((dirtyFlags & 0x421L) != 0) {

                if (detailViewModel != null) {
                    // read detailViewModel.loading
                    detailViewModelLoadingDataBindingObservableFieldBoolean = detailViewModel.getLoading();
                }
                // Registering in slot 0 moves the change listener onto the current loading field.
                // A null field leaves nothing registered in that slot.
                updateRegistration(0, detailViewModelLoadingDataBindingObservableFieldBoolean);

                // A missing view model, a missing field or a null value all give false here.
                detailViewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(detailViewModelLoadingDataBindingObservableFieldBoolean != null ? detailViewModelLoadingDataBindingObservableFieldBoolean.get() : null);
            }
            if ((dirtyFlags & 0x422L) != 0) {

                    if (detailViewModel != null) {
                        // read detailViewModel.selected
                        detailViewModelSelected = detailViewModel.getHasDetail();
                    }
                    // Slot 1 holds the field returned by getHasDetail, and its changes come back
                    // through onSelectedChanged.
                    updateRegistration(1, detailViewModelSelected);

                    detailViewModelSelectedValue = androidx.databinding.ViewDataBinding.safeUnbox(detailViewModelSelected != null ? detailViewModelSelected.get() : null);
            }
            if ((dirtyFlags & 0x424L) != 0) {

                    if (detailViewModel != null) {
                        // read detailViewModel.title
                        detailViewModelTitleDataBindingObservableFieldJavaLangString = detailViewModel.getTitle();
                    }
                    updateRegistration(2, detailViewModelTitleDataBindingObservableFieldJavaLangString);


                    // The title value stays null when either the view model or its title field is
                    // null.
                    if (detailViewModelTitleDataBindingObservableFieldJavaLangString != null) {
                        detailViewModelTitleValue = detailViewModelTitleDataBindingObservableFieldJavaLangString.get();
                    }
            }
        }
        if ((dirtyFlags & 0x410L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentsAppUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, androidStringTotalLessonCntFormatContentsTcnt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, contentsPeriod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, androidStringTeacherFormatContentsPerson);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setImageUrl(this.thumbnailImage, contentsImgUrl);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // infoLayout's visibility is set through setVisibleGone from the loading value.
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.infoLayout, detailViewModelLoadingValue);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // The same listener goes to all six views. A null listener clears them all at once.
            this.actionLayout.setOnClickListener(clickListener);
            this.nameText.setOnClickListener(clickListener);
            this.descriptionText.setOnClickListener(clickListener);
            this.gradeText.setOnClickListener(clickListener);
            this.timeText.setOnClickListener(clickListener);
            this.ratingText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // Both adapters receive the same loaded flag, so the enabled and visible states always
            // change together.
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setActionEnabled(this.actionLayout, loaded);
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setActionVisible(this.actionLayout, loaded);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            // mFrameRoot's visibility follows the value read from getHasDetail, which is false
            // when that value is missing.
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.mFrameRoot, detailViewModelSelectedValue);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // The bar shows the raw rate, and the text formats the same number, so the two cannot
            // disagree after a bind.
            this.loadingBar.setProgress(userInfoRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectText, androidStringCourseProgressRateUserInfoRate);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            // dateText receives the view model's title through setTitleText, and may receive null.
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setTitleText(this.dateText, detailViewModelTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailViewModel.loading
        flag 1 (0x2L): detailViewModel.selected
        flag 2 (0x4L): detailViewModel.title
        flag 3 (0x8L): userInfo
        flag 4 (0x10L): contents
        flag 5 (0x20L): detailViewModel
        flag 6 (0x40L): loaded
        flag 7 (0x80L): clickListener
        flag 8 (0x100L): title
        flag 10 (0x400L): null
    flag mapping end*/
}
