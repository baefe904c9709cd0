/*
 * Binds one downloaded-lecture row. Each setter stores its value in a parent field, sets its dirty
 * bit, notifies its property id and requests a rebind. executeBindings then pushes only the
 * changed values onto the checkbox, text views and name layout. Every view update tests its own
 * bit together with 0x800, so the first pass after invalidateAll writes everything. A click on the
 * root layout goes through a BindingClickListener with source id 1 to handleClick, which forwards
 * the stored lecture and position to the view holder listener when one is set.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.player.ui.BindingAdapters;
import com.telbemex.siwonlectureroom.R;

/**
 * One downloaded-lecture row. Dirty bits: checked 0x1, position 0x2, progress 0x4, lecture 0x8,
 * selected 0x20, lectureId 0x40, downloading 0x80, viewHolder 0x100, status 0x200, full rebind
 * 0x800. Row clicks come back through ClickHandler with source id 1.
 */
public class LectureDownloadItemBinding extends DownloadItemBinding  implements app.binding.click.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only views without binding tags are mapped by id here, in slots 8 to 10; slots 0 to 7
        // come from tagged views, which the constructor untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_thumbnail, 8);
        sViewsWithIds.put(R.id.iv_thumbnail, 9);
        sViewsWithIds.put(R.id.ll_course_name_layout, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and attached to rootLayout only on a full rebind, when bit
     * 0x800 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.LinearLayout nameLayout;

    // One bit per variable; 0x800 forces a full rebind
    private long dirtyFlags = -1L;

    public LectureDownloadItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, all used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LectureDownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.selectBox.setTag(null);
        // Slots 0, 2, 5 and 6 are kept in private fields of this class, while the remaining views
        // go to the parent constructor.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView)bindings[2];
        this.titleText.setTag(null);
        this.nameLayout = (android.widget.LinearLayout) bindings[5];
        this.nameLayout.setTag(null);
        this.subtitleText = (android.widget.TextView)bindings[6];
        this.subtitleText.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.binding.click.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x800; every mask in executeBindings includes
                // 0x800, so the next pass rewrites all views.
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The casts are unchecked, so a value of the wrong type throws ClassCastException. A null
        // Boolean or Integer for checked, position, progress, selected or downloading throws
        // NullPointerException when it is unboxed for the primitive setter.
        if (83 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (122 == variableId) {
            setPosition((Integer) variable);
        }
        else if (131 == variableId) {
            setProgress((Integer) variable);
        }
        else if (44 == variableId) {
            setLecture((com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture) variable);
        }
        else if (139 == variableId) {
            setLectureDate((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (46 == variableId) {
            setLectureId((java.lang.String) variable);
        }
        else if (66 == variableId) {
            setDownloading((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setViewHolder((com.telbemex.siwonlectureroom.ui.listener.DownloadLectureActionListener) variable);
        }
        else if (163 == variableId) {
            setStatus((java.lang.String) variable);
        }
        else if (123 == variableId) {
            setLectureTitle((java.lang.String) variable);
        }
        else {
            // Unrecognised ids change nothing and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLectureTitle(@Nullable String lectureTitle) {
    }
    @Override
    public void setPosition(int position) {
        // position is read only by handleClick, and its bit 0x2 matches no mask in
        // executeBindings, so the rebind it requests updates no view.
        this.position = position;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setProgress(int progress) {
        // progress feeds dateView through the course_progress_rate2 string, under mask 0x804.
        this.progress = progress;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setLecture(@Nullable com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture lecture) {
        // lecture supplies the curriculum for titleView and the name for statusView, under mask
        // 0x808.
        this.lecture = lecture;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setLectureDate(@Nullable String lectureDate) {
    }
    @Override
    public void setSelected(boolean selected) {
        // selected drives the visibility of nameLayout, under mask 0x820.
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setLectureId(@Nullable java.lang.String lectureId) {
        this.lectureId = lectureId;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setDownloading(boolean downloading) {
        // downloading sets the checked state of selectBox, under mask 0x880.
        this.downloading = downloading;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(@Nullable com.telbemex.siwonlectureroom.ui.listener.DownloadLectureActionListener viewHolder) {
        // The view holder is read only at click time, so a new one takes effect on the next click
        // without any view update.
        this.viewHolder = viewHolder;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable String status) {
        this.status = status;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean checked) {
        // checked drives the visibility of selectBox, under mask 0x801.
        this.checked = checked;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps a setter that runs during this pass
            // from losing its bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so all views in this pass use one consistent set
        // of values.
        boolean checked = this.checked;
        int progress = this.progress;
        com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture lecture = this.lecture;
        boolean selected = this.selected;
        java.lang.String lectureId = this.lectureId;
        boolean downloading = this.downloading;
        java.lang.String status = this.status;
        java.lang.String stringFormatStringProgress = null;
        java.lang.String lectureName = null;
        java.lang.String lectureCurriculum = null;

        // Example: after setProgress(40) the flags are 0x4, and 0x4 & 0x804 = 0x4, so the progress
        // string is formatted here and written to dateView below, while the lecture and status
        // blocks are skipped.
        if ((dirtyFlags & 0x804L) != 0) {
            stringFormatStringProgress = dateView.getResources().getString(R.string.course_progress_rate2, progress);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // A null lecture leaves the name and curriculum null, so both views are set with null
            // whenever bit 0x8 or 0x800 fires.
            if (lecture != null) {
                lectureName = lecture.getLname();
                lectureCurriculum = lecture.getCurriculum();
            }
        }
        if ((dirtyFlags & 0x880L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectBox, downloading);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            BindingAdapters.setVisible(this.selectBox, checked);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The listener field is final, so attaching it on full rebinds alone is enough.
            this.rootLayout.setOnClickListener(clickListener);
        }
        // 0xa00 is the status bit 0x200 combined with the full-rebind bit 0x800.
        if ((dirtyFlags & 0xa00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, status);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setVisible(this.nameLayout, selected);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, lectureId);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, lectureCurriculum);
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setLectureName(this.statusView, lectureName);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, stringFormatStringProgress);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {

        // Fields are read at click time, so the lecture and position passed on are those last set,
        // even if a rebind is still pending.
        int position = this.position;
        com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture item = this.lecture;
        com.telbemex.siwonlectureroom.ui.listener.DownloadLectureActionListener viewHolder = this.viewHolder;
        boolean viewHolderJavaLangObjectNull = false;

        viewHolderJavaLangObjectNull = (viewHolder) != (null);
            // Only source id 1 is registered, so sourceId and the clicked view are not consulted;
            // without a view holder the click does nothing.
            if (viewHolderJavaLangObjectNull) {
                viewHolder.onItemClick(item, position);
            }
    }
}
