/*
 * Binds a recommended-course item: a title text view inside a FrameLayout that reports clicks to a
 * RecommendCourseClickListener. setRecommendCourse marks 0x1 and setListener 0x2, and
 * invalidateAll marks 0x4. executeBindings styles the title through
 * BindingAdapters.setTextWithColor when the course or full bit is set. It attaches the click
 * listener to the root only on the full bind. Clicks pass the current course to the listener.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;
import app.binding.click.BindingClickListener;
import com.telbemex.siwonlectureroom.data.network.dto.MyClassRecommendCourse;
import com.telbemex.siwonlectureroom.ui.listener.RecommendCourseClickListener;

public class RecommendCourseItemBinding extends MyClassRecommendCourseBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Both views carry binding tags, so no id map is needed. mapBindings fills two slots: 0 the
     * FrameLayout and 1 the title.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = null;

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public RecommendCourseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP));
    }

    private RecommendCourseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives no views of its own; both are kept as fields here.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.binding.click.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-bind bit 0x4 is left set, so the first bind sets both the click
            // listener and the title.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (133 == variableId) {
            setRecommendCourse((com.telbemex.siwonlectureroom.data.network.dto.MyClassRecommendCourse) variable);
        } else if (10 == variableId) {
            setListener((com.telbemex.siwonlectureroom.ui.listener.RecommendCourseClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecommendCourse(@Nullable MyClassRecommendCourse RecommendCourse) {
        this.recommendCourse = RecommendCourse;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable RecommendCourseClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // 0x2 matches no mask in executeBindings; handleClick reads this.listener directly, so
            // a new listener takes effect on the next tap without a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telbemex.siwonlectureroom.data.network.dto.MyClassRecommendCourse recommendCourseGetValue = this.recommendCourse;
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // 0x5 is course or full bind. The title is restyled from the course name, null when no
        // course is set, together with the text_course string and the color_black_text2 color.
        if ((dirtyFlags & 0x5L) != 0) {
            {
                // getColorFromResource resolves the color through the view's context. The adapter
                // receives the name, the text_course text and that color in this order.
                com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setTextWithColor(this.titleView, recommendCourseGetValue != null ? recommendCourseGetValue.getName() : null, this.titleView.getResources().getString(R.string.text_course), androidx.databinding.ViewDataBinding.getColorFromResource(titleView, R.color.color_black_text2));
            }
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {


        com.telbemex.siwonlectureroom.data.network.dto.MyClassRecommendCourse recommendCourseGetValue = this.recommendCourse;
        com.telbemex.siwonlectureroom.ui.listener.RecommendCourseClickListener listenerGetValue = this.listener;

        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listenerGetValue) != (null);


        // Without a listener the tap does nothing. The course handed over may be null.
        if (listenerJavaLangObjectNull) {


            listenerGetValue.onRecommendCourseClick(recommendCourseGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
