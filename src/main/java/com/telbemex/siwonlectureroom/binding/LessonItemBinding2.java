/*
 * Binds one free-lecture row. executeBindings shows the lecture's cname and lname in two text
 * views, loads a thumbnail from ApiHelper.firstNonEmpty applied to its thumbnail and site, and
 * colours the row background from selectedIndex. A click anywhere on the row root calls the
 * presenter's onFreeLectureClick with the current lecture and totalCount. Setters record a value
 * and a dirty bit, and executeBindings snapshots and clears the bits under the lock, then runs
 * only the updates whose masks they touch. totalCount and presenter are read only at click time,
 * so their bits drive no view update.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;

public class LessonItemBinding2 extends LectureItemBaseBinding implements app.binding.click.BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 4 to 6. The constructor hands them to the base class together
        // with the bound views from slots 1 to 3.
        sViewsWithIds.put(R.id.cb_select_lesson, 4);
        sViewsWithIds.put(R.id.tv_total_time, 5);
        sViewsWithIds.put(R.id.tv_free_tag, 6);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Row root from slot 0. It receives both the background colour and the click listener.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * flag mapping
     *   flag 0 (0x1L): lecture
     *   flag 1 (0x2L): totalCount
     *   flag 2 (0x4L): selectedIndex
     *   flag 3 (0x8L): presenter
     *   flag 4 (0x10L): null
     * () flag mapping end
     */
    private long mDirtyFlags = -1L;

    public LessonItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LessonItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[6],
                (TextView) bindings[3], (TextView) bindings[5]);
        this.thumbnail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in handleClick. With a single callback
        // it is never checked.
        mCallback2 = new app.binding.click.BindingClickListener(this, 1);
        // Leaves only bit 0x10 set, and every mask in executeBindings includes it, so the first
        // pass binds the lecture, the background and the click listener together.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the first-pass 0x10, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids select the setter. Any id outside these four returns false and changes nothing.
        if (55 == variableId) {
            setLecture((com.telbemex.siwonlectureroom.data.network.dto.FreeLecture) variable);
        }
        else if (122 == variableId) {
            // setTotalCount and setSelectedIndex take int, so a null for id 122 or 121 throws
            // NullPointerException on unboxing.
            setTotalCount((java.lang.Integer) variable);
        }
        else if (121 == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setPresenter((com.telbemex.siwonlectureroom.ui.listener.FreeLectureClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLecture(@Nullable com.telbemex.siwonlectureroom.data.network.dto.FreeLecture Lecture) {
        // Setting a lecture marks 0x1. executeBindings then rereads all four lecture fields, since
        // they are read only during that pass.
        this.mLecture = Lecture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setTotalCount(int TotalCount) {
        // Bit 0x2 is tested by no mask. The value is picked up only by handleClick.
        this.mTotalCount = TotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(int SelectedIndex) {
        // Bit 0x4 triggers only the background update.
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.telbemex.siwonlectureroom.ui.listener.FreeLectureClickListener Presenter) {
        // Bit 0x8 is tested by no mask. The presenter is read when the row is clicked.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under one lock means a setter running mid-pass marks
            // its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        com.telbemex.siwonlectureroom.data.network.dto.FreeLecture lecture = mLecture;
        java.lang.String lectureLname = null;
        int selectedIndex = mSelectedIndex;
        java.lang.String lectureThumbnail = null;
        java.lang.String stringFirstNonEmptyLectureThumbnailLectureSite = null;
        java.lang.String lectureSite = null;
        java.lang.String lectureCname = null;

        // 0x11 means the lecture changed or this is the first pass. With a null lecture all four
        // strings stay null, and firstNonEmpty receives two nulls.
        if ((dirtyFlags & 0x11L) != 0) {

                if (lecture != null) {
                    // read lecture.lname
                    lectureLname = lecture.getLname();
                    // read lecture.thumbnail
                    lectureThumbnail = lecture.getThumbnail();
                    // read lecture.site
                    lectureSite = lecture.getSite();
                    // read lecture.cname
                    lectureCname = lecture.getCname();
                }

                // read firstNonEmpty(lecture.thumbnail, lecture.site)
                stringFirstNonEmptyLectureThumbnailLectureSite = com.telbemex.siwonlectureroom.util.ApiHelper.firstNonEmpty(lectureThumbnail, lectureSite);
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.loadThumbnail(android.widget.ImageView, java.lang.String)
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.loadThumbnail(this.thumbnail, stringFirstNonEmptyLectureThumbnailLectureSite);
            // cname goes to titleText and lname to priceText. All three lecture-driven updates
            // share mask 0x11, so they always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, lectureCname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, lectureLname);
        }
        // 0x14 means selectedIndex changed or this is the first pass. The int is used directly as
        // an ARGB colour, so for example 0 becomes a fully transparent ColorDrawable.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(selectedIndex));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed once on the first pass, because the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // lecture
        com.telbemex.siwonlectureroom.data.network.dto.FreeLecture lecture = mLecture;
        // totalCount
        int totalCount = mTotalCount;
        // presenter
        com.telbemex.siwonlectureroom.ui.listener.FreeLectureClickListener presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            // lecture may be null if none was set, and it is passed on as it is. Both values are
            // those current at click time, not those shown by the last rebind.
            presenter.onFreeLectureClick(lecture, totalCount);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observable slots, so no field change triggers a rebind
        // here.
        return false;
    }

}
