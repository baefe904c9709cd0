/*
 * Binds one notice row made of a container layout and a text view, with four bindable values: the
 * Notice itself, its title as a styled SpannableStringBuilder, a date string and an unread flag.
 * Subclasses implement the setters and the getters read back the stored fields.
 */
package com.telbemex.siwonlectureroom.binding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.Notice;

public abstract class NoticeItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView noticeContent;
    @Bindable
    protected Notice notice;
    @Bindable
    protected SpannableStringBuilder noticeTitle;
    @Bindable
    protected String date;
    /**
     * A primitive, so getUnread returns false until setUnread is called.
     */
    @Bindable
    protected boolean unread;

    protected NoticeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        // noticeContent refers to the TextView passed in as dateText.
        this.noticeContent = dateText;
    }

    public abstract void setNotice(@Nullable Notice notice);

    /**
     * Null until setNotice stores a value, so callers must handle a missing notice.
     */
    @Nullable
    public Notice getNotice() {
        return notice;
    }

    public abstract void setNoticeTitle(@Nullable SpannableStringBuilder noticeTitle);
    public SpannableStringBuilder getNoticeTitle() { return noticeTitle; }

    public abstract void setDate(@Nullable String date);
    public String getDate() { return date; }

    public abstract void setUnread(boolean unread);
    public boolean getUnread() { return unread; }
}
