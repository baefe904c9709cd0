/*
 * Binds a free-lecture detail screen. Four variables and one observable loading flag feed a close
 * button, a thumbnail, five text views and a progress/content visibility pair. Each setter stores
 * its value, ORs its own bit into mDirtyFlags under the object lock, notifies its property id and
 * requests a rebind. executeBindings later snapshots and clears the flags and refreshes only the
 * views whose mask intersects them. The loading flag is observed through registration slot 0, and
 * its changes come back through onFieldChange.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.player.ui.BindingAdapters;
import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.ui.adapter.ImageBindingAdapter;
import com.telbemex.siwonlectureroom.viewmodel.LoadingViewModel;

public class FreeDetailBindingImpl extends FreeDetailBinding {

    /**
     * There are no included layouts. sViewsWithIds gives the three views found by resource id
     * their slots 10 to 12 in the 13-slot bindings array; mapBindings locates the views for slots
     * 0 to 9 itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.view_line, 11);
        sViewsWithIds.put(R.id.ll_education_info, 12);
    }

    /**
     * Pending-change bits: 0x1 loading field, 0x2 lecture name, 0x4 freeDetail, 0x8 click
     * listener, 0x10 presenter, 0x20 full rebind. The field starts with every bit set, but the
     * constructor's invalidateAll replaces that with 0x20. Reads and writes are guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;

    public FreeDetailBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // Inflation entry point: mapBindings collects the 13 views before the private constructor
        // casts them to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FreeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // localFieldCount is 1 because exactly one observable, the presenter's loading field, is
        // tracked, in slot 0. The casts must follow the superclass parameter order, not the slot
        // order.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[11]
        );
        this.buttonClose.setTag(null);
        this.imageThumbnail.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.textPrice.setTag(null);
        this.textDate.setTag(null);
        this.textCount.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then marks everything
        // dirty so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles registration slot 0. ObservableField reports a change with field id 0, which marks
     * bit 0x1 and returns true so that a rebind follows. Any other field id is ignored.
     */
    private boolean onChangeIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 appears only in mask 0x28. For example, a new listener re-runs only
     * setOnClickListener on buttonClose and leaves the image and texts alone.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Bit 0x4 falls in mask 0x24, which refreshes the thumbnail and the four text views fed from
     * the lecture and teacher parts.
     */
    @Override
    public void setFreeDetail(@Nullable com.telbemex.siwonlectureroom.data.network.FreeDetailResult FreeDetail) {
        this.mFreeDetail = FreeDetail;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * Bit 0x10 falls only in mask 0x31. The loading field is re-read from the new presenter,
     * re-registered, and the progress/content visibility is updated.
     */
    @Override
    public void setPresenter(@Nullable com.telbemex.siwonlectureroom.viewmodel.FreeDetailViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Runs one rebind pass. The flags are copied and reset inside the lock, so a setter running
     * during the pass marks the next pass instead of being lost. Every variable is read into a
     * local once.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lectureName = mLectureName;
        com.telbemex.siwonlectureroom.data.network.FreeDetailResult var = mFreeDetail;
        android.view.View.OnClickListener clickListener = mClickListener;
        LoadingViewModel varPresenterLoading = mPresenter;
        String VarFreeDetailLectureCname = null;
        String freedetailLectureImg = null;
        String freedetailLectureAppText = null;
        String freedetailTeacherWritten = null;
        com.telbemex.siwonlectureroom.data.network.dto.FreeDetailLecture varFreeDetailLecture = null;
        String freedetailTeacherProfile = null;
        com.telbemex.siwonlectureroom.data.network.dto.FreeDetailTeacher varFreeDetailTeacher = null;
        androidx.databinding.ObservableField<java.lang.Boolean> varPresenterLoadingLoading = null;
        boolean varPresenterLoadingLoadingGet = false;
        boolean AndroidApiVarPresenterLoadingLoadingGet2 = false;
        // The lecture and teacher parts are read only when freeDetail changed or a full rebind is
        // pending. A null result, lecture or teacher leaves the matching strings null, and those
        // nulls are passed to the views below.
        if ((dirtyFlags & 0x24L) != 0) {

            if (var != null) {
                // read freeDetail.lecture
                varFreeDetailLecture = var.getLecture();
                // read freeDetail.teacher
                varFreeDetailTeacher = var.getTeacher();
            }


            if (varFreeDetailLecture != null) {
                // read freeDetail.lecture.cname
                VarFreeDetailLectureCname = varFreeDetailLecture.getCname();
                // read freeDetail.lecture.img
                freedetailLectureImg = varFreeDetailLecture.getImg();
                // read freeDetail.lecture.appText
                freedetailLectureAppText = varFreeDetailLecture.getAppText();
            }


            if (varFreeDetailTeacher != null) {
                // read freeDetail.teacher.written
                freedetailTeacherWritten = varFreeDetailTeacher.getWritten();
                // read freeDetail.teacher.profile
                freedetailTeacherProfile = varFreeDetailTeacher.getProfile();
            }
        }
        // Mask 0x31 covers the loading field changing (0x1), a new presenter (0x10) and a full
        // rebind (0x20).
        if ((dirtyFlags & 0x31L) != 0) {
            if (varPresenterLoading != null) {
                varPresenterLoadingLoading = varPresenterLoading.getLoading();
            }
            // Registering slot 0 on every pass moves observation to the current presenter's field.
            // Registering null, when there is no presenter, stops observing the old field.
            updateRegistration(0, varPresenterLoadingLoading);

            // safeUnbox turns a null Boolean into false. With no presenter, or a field holding
            // null, the screen is therefore treated as not loading.
            varPresenterLoadingLoadingGet = ViewDataBinding.safeUnbox(
                    varPresenterLoadingLoading != null ? varPresenterLoadingLoading.get() : null);
            AndroidApiVarPresenterLoadingLoadingGet2 = !varPresenterLoadingLoadingGet;
        }
        // batch bindings

        if ((dirtyFlags & 0x28L) != 0) {
            this.buttonClose.setOnClickListener(clickListener);
        }
        // The thumbnail URL goes through the app's ImageBindingAdapter.loadImage, and each text
        // view receives the string read for it above.
        if ((dirtyFlags & 0x24L) != 0) {
            ImageBindingAdapter.loadImage(this.imageThumbnail, freedetailLectureImg);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, freedetailTeacherWritten);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, freedetailLectureAppText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, VarFreeDetailLectureCname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, freedetailTeacherProfile);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // progress shown while loading, content shown otherwise
            BindingAdapters.setVisibleGone(this.progressBar, varPresenterLoadingLoadingGet);
            BindingAdapters.setVisibleGone(this.mboundView2, AndroidApiVarPresenterLoadingLoadingGet2);
        }
        // Only a lecture-name change (0x2) or a full rebind rewrites textCount.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, lectureName);
        }

    }

    @Override
    public void setLectureName(@Nullable java.lang.String LectureName) {
        this.mLectureName = LectureName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    /**
     * Returns true whenever any bit is set, including right after construction, because
     * invalidateAll leaves 0x20.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate all properties forcing all bindings to be dirty
     */
    @Override
    public void invalidateAll() {
        // Sets the flags rather than ORing them. 0x20 alone is enough because every mask in
        // executeBindings includes it.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Routes generic variable ids to the typed setters; each id matches the one its setter
     * notifies. Unknown ids return false and store nothing, and a value of the wrong type for a
     * known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {

        if (162 == variableId) {
            setLectureName((java.lang.String) variableValue);
        } else if (54 == variableId) {
            setFreeDetail((com.telbemex.siwonlectureroom.data.network.FreeDetailResult) variableValue);
        } else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variableValue);
        } else if (59 == variableId) {
            setPresenter((com.telbemex.siwonlectureroom.viewmodel.FreeDetailViewModel) variableValue);
        } else {
            return false;
        }
        return true;
    }
}
