/*
 * Declares the views of a lesson list screen (a category TabLayout, a ViewPager and three
 * FloatingActionButtons) plus two bindable variables, a click listener and a selected flag. The
 * constructor only stores the views. The setters are left to a subclass, and the getters return
 * the stored fields.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields and variables of its layout.
 */
public abstract class LessonListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout categoryTabs;
    @NonNull
    public final androidx.viewpager.widget.ViewPager lessonPager;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabMain;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabApply;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabReview;

    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * A primitive, so getSelected returns false until setSelected is called.
     */
    @Bindable
    protected boolean mSelected;

    /**
     * The three buttons share one type, so their order in this call alone decides which field each
     * one lands in.
     */
    protected LessonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.tabs.TabLayout categoryTabs,
        androidx.viewpager.widget.ViewPager lessonPager,
        com.google.android.material.floatingactionbutton.FloatingActionButton fabMain,
        com.google.android.material.floatingactionbutton.FloatingActionButton fabApply,
        com.google.android.material.floatingactionbutton.FloatingActionButton fabReview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryTabs = categoryTabs;
        this.lessonPager = lessonPager;
        this.fabMain = fabMain;
        this.fabApply = fabApply;
        this.fabReview = fabReview;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return mSelected;
    }
}
