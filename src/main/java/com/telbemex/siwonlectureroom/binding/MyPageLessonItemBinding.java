/*
 * Concrete binding for a My Page lesson row that writes a product name, lesson counts, a coloured
 * subtitle and dates from a MyPageLesson into text views, and forwards clicks to a listener. Six
 * setters each set one dirty bit, notify observers and schedule a rebind. executeBindings takes a
 * snapshot of the bits, builds two strings from resources and updates only the views whose inputs
 * changed. The class is also its own click handler: the BindingClickListener built in the
 * constructor leads to handleClick, which reads the presenter and lesson current at click time.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telbemex.siwonlectureroom.R;
import app.binding.click.BindingClickListener;
import com.telbemex.siwonlectureroom.data.network.dto.MyPageLesson;
import com.telbemex.siwonlectureroom.ui.listener.MyPageLessonListener;

public class MyPageLessonItemBinding extends MyPageCourseChildBinding
        implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private final View.OnClickListener mClickCallback;

    /**
     * Pending-change bits: 1 productName, 2 lesson, 4 totalLessonCount, 8 subtitle, 16 presenter,
     * 32 textColor, 64 full rebind.
     */
    private long mDirtyFlags;

    public MyPageLessonItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills 15 slots; the private constructor reads indices 0 through 14 by
        // position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These id-only views are mapped to slots 9 through 14, which the private constructor
        // passes to the superclass by position.
        sViewsWithIds.put(R.id.tv_product_name, 9);
        sViewsWithIds.put(R.id.tv_total_lesson_cnt, 10);
        sViewsWithIds.put(R.id.tv_course_date, 11);
        sViewsWithIds.put(R.id.tv_last_course_date, 12);
        sViewsWithIds.put(R.id.tv_payment_date, 13);
        sViewsWithIds.put(R.id.tv_recent_lesson, 14);
    }

    @Override
    public final void handleClick(final int n, final View view) {
        // The fields are read when the click happens, so the latest presenter and lesson are used;
        // a null presenter makes the click do nothing, while a null lesson is passed on as is, and
        // n is not examined.
        final MyPageLessonListener presenter = this.presenter;
        final MyPageLesson lesson = this.lesson;
        if (presenter != null) {
            presenter.onLessonClick(lesson);
        }
    }

    @Override
    public void setPresenter(@Nullable final MyPageLessonListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // No mask in executeBindings contains 16, so a new presenter schedules a pass that
            // rewrites no view; handleClick reads the field directly.
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setTextColor(final int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable final String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String productName = this.productName;
        final MyPageLesson lesson = this.lesson;
        final String totalLessonCount = this.totalLessonCount;
        final String subtitle = this.subtitle;
        final int textColor = this.textColor;
        String tname = null;
        String tdate = null;
        String edate = null;
        String tCnt = null;
        String s = null;
        String format = null;
        // bit 0x40 is set by invalidateAll and forces every binding below
        if ((dirtyFlags & 0x42L) != 0x0L) {
            if (lesson != null) {
                tname = lesson.getTname();
                tdate = lesson.getTdate();
                edate = lesson.getEdate();
                s = lesson.getSdate();
                tCnt = lesson.getTcnt();
            }
            // s is reused: it first holds the start date, then the start-to-end string formatted
            // from it and edate. Both resource strings are formatted even when lesson is null,
            // with null arguments, so these views get text rather than null.
            s = this.courseDateView.getResources().getString(R.string.mypage_lecture_start_end, new Object[] { s, edate });
            format = this.lessonCountView.getResources().getString(R.string.total_lesson_cnt_format, new Object[] { tCnt });
        }
        if ((dirtyFlags & 0x40L) != 0x0L) {
            // mClickCallback is final, so the listener is attached only on a full rebind (bit 64).
            this.clickView.setOnClickListener(this.mClickCallback);
        }
        if ((dirtyFlags & 0x48L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x60L) != 0x0L) {
            // Colour is applied apart from the text, so setTextColor alone (flags 32, 32 & 0x60 !=
            // 0) recolours the subtitle without rewriting its text.
            this.subtitleView.setTextColor(textColor);
        }
        // For example, after setLesson alone the flags are 2: 2 & 0x42 != 0, so these four views
        // update, while the product name (0x41) and subtitle (0x48) checks give 0 and are skipped.
        if ((dirtyFlags & 0x42L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.courseDateView, s);
            TextViewBindingAdapter.setText((TextView)this.teacherNameView, tname);
            TextViewBindingAdapter.setText((TextView)this.teacherDateView, tdate);
            TextViewBindingAdapter.setText((TextView)this.lessonCountView, format);
        }
        if ((dirtyFlags & 0x44L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.totalLessonCountView, totalLessonCount);
        }
        if ((dirtyFlags & 0x41L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.productNameView, productName);
        }
    }

    @Override
    public void setProductName(@Nullable final String productName) {
        this.productName = productName;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setLesson(@Nullable final MyPageLesson lesson) {
        this.lesson = lesson;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setTotalLessonCount(@Nullable final String totalLessonCount) {
        this.totalLessonCount = totalLessonCount;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any single bits already pending, which is harmless because every
            // mask in executeBindings contains 64.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (91 == variableId) {
            this.setProductName((String)variable);
        }
        else if (108 == variableId) {
            this.setLesson((MyPageLesson)variable);
        }
        else if (174 == variableId) {
            this.setTotalLessonCount((String)variable);
        }
        else if (33 == variableId) {
            this.setSubtitle((String)variable);
        }
        else if (10 == variableId) {
            this.setPresenter((MyPageLessonListener)variable);
        }
        else if (19 == variableId) {
            // The int cast unboxes an Integer, so a null or non-Integer variable for id 19 throws.
            this.setTextColor((int)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private MyPageLessonItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Fourteen mapped views go to the superclass in a fixed shuffled index order that must
        // match its parameter list; indices 1–8 and the id-only slots 9–14 are all used.
        super(bindingComponent, root, 0, (FrameLayout) bindings[8], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.clickView.setTag((Object)null);
        (this.rootLayout = (FrameLayout)bindings[0]).setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.courseDateView.setTag((Object)null);
        this.teacherNameView.setTag((Object)null);
        this.totalLessonCountView.setTag((Object)null);
        this.teacherDateView.setTag((Object)null);
        this.productNameView.setTag((Object)null);
        this.lessonCountView.setTag((Object)null);
        this.setRootTag(root);
        // Built after every view field is set and before invalidateAll, so the first full pass
        // attaches a non-null listener.
        this.mClickCallback = (View.OnClickListener)new BindingClickListener((BindingClickListener.ClickHandler)this, 1);
        this.invalidateAll();
    }
}
