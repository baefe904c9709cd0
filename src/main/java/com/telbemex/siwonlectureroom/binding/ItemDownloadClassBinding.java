/*
 * Binds a downloaded-class row: the class name, a subtitle, the row's selected state and a tap
 * whose meaning depends on the highlighted flag. The setters use bits 0x1 handler, 0x2 lecture,
 * 0x4 highlighted, 0x8 subtitle and 0x10 progressRate, and invalidateAll sets 0x20.
 * executeBindings rebuilds each view only when one of its own inputs is dirty. The tap passes the
 * lecture and the progress rate to either onItemDelete or onItemClick.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds item_download_class.
 */
public class ItemDownloadClassBinding extends LectureItemBinding4 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the thumbnail is found by id, into slot 1; this class sets nothing on it.
        sViewsWithIds.put(R.id.thumbnail_image, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;

    public ItemDownloadClassBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the thumbnail and the two texts, cast by index in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDownloadClassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 marks a full rebind; every check in executeBindings accepts it.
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
        // highlighted and progressRate are unboxed, so a null value for either one throws; unknown
        // ids return false.
        boolean variableSet = true;
        if (16 == variableId) {
            setHandler((com.telbemex.siwonlectureroom.ui.listener.DownloadLectureActionListener) variable);
        }
        else if (92 == variableId) {
            setLecture((com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture) variable);
        }
        else if (17 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (164 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (110 == variableId) {
            setProgressRate((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.telbemex.siwonlectureroom.ui.listener.DownloadLectureActionListener handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLecture(@Nullable com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture lecture) {
        this.mLecture = lecture;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        // highlighted drives two things, the root's selected state and which callback a tap calls,
        // so it appears in two masks.
        this.mHighlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setProgressRate(int progressRate) {
        this.mProgressRate = progressRate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so a setter call during this pass is kept for the next one.
            mDirtyFlags = 0;
        }
        com.telbemex.siwonlectureroom.ui.listener.DownloadLectureActionListener handler = mHandler;
        com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture lecture = mLecture;
        boolean highlighted = mHighlighted;
        java.lang.String subtitle = mSubtitle;
        int progressRate = mProgressRate;
        // 0x22 is the lecture bit 0x2 or a full rebind; a null lecture clears the name.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, lecture != null ? lecture.getCname() : null);
        }
        // 0x28 is the subtitle bit 0x8 or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subtitle);
        }
        // 0x37 is 0x1 | 0x2 | 0x4 | 0x10 | 0x20, which leaves out the subtitle bit 0x8 because the
        // tap does not use it. For example, setSubtitle("3 files") sets only 0x8, which matches
        // 0x28 but not 0x37, so the listener is kept as it was.
        if ((dirtyFlags & 0x37L) != 0) {
            // in the list's edit mode (highlighted) a tap asks to delete the class's downloads, else it opens them
            this.mboundView0.setOnClickListener(handler == null || lecture == null ? null : v -> {
                if (highlighted) handler.onItemDelete(lecture, progressRate); else handler.onItemClick(lecture, progressRate);
            });
        }
        // 0x24 is the highlighted bit 0x4 or a full rebind.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView0.setSelected(highlighted);
        }
    }
}
