/*
 * Binds a notice row with four inputs: a styled title, a date string, an unread flag and a notice
 * object. Each setter sets its own dirtyFlags bit (date 0x1, title 0x2, unread 0x4, notice 0x8)
 * and requests a rebind, and 0x10 is the first-pass bit. executeBindings snapshots and clears the
 * bits. It then updates each view only when its own bit or the first-pass bit is set: title and
 * date text, the unread icon, and the notice content with its visibility. Nothing is observed, so
 * changes reach the views only through the setters.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

public class NoticeItemBinding2 extends NoticeItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_title has an id but no expression; it is mapped at index 5 and passed to the base
        // class together with the content view at index 4.
        sViewsWithIds.put(R.id.ll_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.ImageView iconView;
    private long dirtyFlags = -1;

    public NoticeItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 tagged views, from the root at index 0 to ll_title at index 5, matching the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NoticeItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.noticeContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the one bit shared by every mask below (0x18, 0x12, 0x11, 0x14), so a
                // full invalidate runs all five view updates.
                dirtyFlags = 0x10L;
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
        // Ids 32, 164, 78 and 113 select date, title, unread and notice; any other id returns
        // false.
        if (32 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (164 == variableId) {
            setNoticeTitle((android.text.SpannableStringBuilder) variable);
        }
        else if (78 == variableId) {
            // A null Boolean cast here and unboxed into setUnread's boolean parameter throws
            // NullPointerException.
            setUnread((java.lang.Boolean) variable);
        }
        else if (113 == variableId) {
            setNotice((com.telbemex.siwonlectureroom.data.network.dto.Notice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable java.lang.String Date) {
        this.date = Date;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setNotice(@Nullable com.telbemex.siwonlectureroom.data.network.dto.Notice Notice) {
        this.notice = Notice;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setNoticeTitle(@Nullable android.text.SpannableStringBuilder NoticeTitle) {
        this.noticeTitle = NoticeTitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    @Override
    public void setUnread(boolean Unread) {
        this.unread = Unread;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String date = this.date;
        java.lang.String noticeNoticeContent = null;
        android.text.SpannableStringBuilder noticeTitle = this.noticeTitle;
        boolean unread = this.unread;
        com.telbemex.siwonlectureroom.data.network.dto.Notice notice = this.notice;
        boolean applicationNoticeVisible = false;
        java.lang.Boolean applicationNoticeVisibleBoxed = false;

        // Mask 0x18 means the notice changed or this is the first pass; e.g. setUnread alone gives
        // 0x4, which matches only 0x14, so just the icon is updated.
        if ((dirtyFlags & 0x18L) != 0) {

                if (notice != null) {
                    // read notice.visible
                    applicationNoticeVisible = notice.getVisible();
                    // read notice.content
                    noticeNoticeContent = notice.getContent();
                }
                // read (notice != null) ? (notice.visible) : (false)
                applicationNoticeVisibleBoxed = (notice != null) ? applicationNoticeVisible : false;

                // read androidx.databinding.ViewDataBinding.safeUnbox((notice != null) ? (notice.visible) : (false))
                applicationNoticeVisible = androidx.databinding.ViewDataBinding.safeUnbox(applicationNoticeVisibleBoxed);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, noticeTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, date);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The icon takes the unread value directly, with no unboxing needed since the field is
            // a primitive.
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.iconView, unread);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Text and visibility both come from the same notice snapshot read above, so they
            // cannot disagree within one pass.
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setText(this.noticeContent, noticeNoticeContent);
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.noticeContent, applicationNoticeVisible);
        }
    }
}
