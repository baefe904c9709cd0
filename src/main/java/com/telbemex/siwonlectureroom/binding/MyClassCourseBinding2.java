/*
 * Concrete binding for one MyClass contents card: it maps the layout's views into an array, hands
 * them to MyClassBinding, and copies bound values onto them. Those values include a
 * MyClassContents object, title strings and an expanded flag. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind; executeBindings later takes and clears the bits
 * under a lock and updates only the views whose mask matches. Two BindingClickListener callbacks,
 * attached to bodyFrame and footerFrame on any full rebind, route clicks through handleClick to
 * the bound MyClassListener.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telbemex.siwonlectureroom.R;
import app.binding.click.BindingClickListener;
import com.telbemex.siwonlectureroom.data.network.dto.MyClassContents;
import com.telbemex.siwonlectureroom.data.network.dto.MyClassCourse;
import com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters;
import com.telbemex.siwonlectureroom.ui.adapter.MyClassAdapter;

import java.util.ArrayList;

public class MyClassCourseBinding2 extends MyClassBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the array filled by mapBindings; slots 14 to 27 are found
     * this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * One bit per input: 0x1 title, 0x2 description, 0x4 handler, 0x8 expanded, 0x10 subtitle,
     * 0x20 contents, and 0x40 for a full rebind. Starting at -1L keeps hasPendingBindings true
     * until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Click callbacks for footerFrame (source 2) and bodyFrame (source 1); the id tells
     * handleClick which view was clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView recentLessonView;
    @NonNull
    private final android.widget.ImageView thumbnail;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_product_name, 14);
        sViewsWithIds.put(R.id.tv_total_lesson_cnt, 15);
        sViewsWithIds.put(R.id.tv_course_date, 16);
        sViewsWithIds.put(R.id.tv_course_rate, 17);
        sViewsWithIds.put(R.id.tv_recent_lesson, 18);
        sViewsWithIds.put(R.id.barrier, 19);
        sViewsWithIds.put(R.id.ll_lecture_play, 20);
        sViewsWithIds.put(R.id.fl_enter_myclass, 21);
        sViewsWithIds.put(R.id.view_line1, 22);
        sViewsWithIds.put(R.id.tv_lecture_list, 23);
        sViewsWithIds.put(R.id.view_line2, 24);
        sViewsWithIds.put(R.id.rv_course_list, 25);
        sViewsWithIds.put(R.id.tv_recommend_course_title, 26);
        sViewsWithIds.put(R.id.rv_recommend_course_list, 27);
    }

    /**
     * mapBindings fills a 28-slot array, indices 0 to 27, from the root's view tree, and the
     * private constructor unpacks it.
     */
    public MyClassCourseBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type and passes them in MyClassBinding's parameter order; a slot
     * holding a view of another type fails here with ClassCastException. The 0 tells the base
     * class there are no observable local fields.
     */
    private MyClassCourseBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[19]
                , (android.widget.FrameLayout) bindings[21]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (android.widget.LinearLayout) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[24]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.bodyFrame.setTag(null);
        this.footerFrame.setTag(null);
        this.emptyGroup.setTag(null);
        this.listGroup.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.recentLessonView = (android.widget.TextView) bindings[9];
        this.recentLessonView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x40 rather than OR-ing it in. Every mask tested in
            // executeBindings includes that bit, so a full invalidation refreshes every view and
            // re-attaches both click listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including those from the initial -1L, means a bind is still pending.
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
     * Dispatches a variable id to its setter and returns false for ids this layout does not use; a
     * value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (91 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (94 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setMyClassHandler((com.telbemex.siwonlectureroom.ui.listener.MyClassListener) variable);
        }
        else if (88 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (93 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (105 == variableId) {
            setContents((com.telbemex.siwonlectureroom.data.network.dto.MyClassContents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them under the same lock the setters use, so a setter
        // running during this pass marks the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once into a local so the whole pass works on one consistent set of
        // values.
        java.lang.String title = mTitle;
        java.lang.String description = mDescription;
        boolean expanded = mExpanded;
        java.lang.String subtitle = mSubtitle;
        MyClassContents contents = mContents;
        java.lang.String contentsSiteName = null;
        ArrayList<MyClassCourse> contentsClist = null;
        boolean contentsExpand = false;
        java.lang.String contentsPname = null;
        java.lang.String contentsTcnt = null;
        java.lang.String contentsLessonRate = null;
        java.lang.String contentsSite = null;
        boolean contentsExpandSafeUnbox = false;
        java.lang.String tlcntFormat = null;
        java.lang.String myclassRate = null;
        // Derived values are computed only when contents changed (0x20) or on a full rebind
        // (0x40); with contents null they stay null or false and the views are bound with those
        // empty values.
        if ((dirtyFlags & 0x60L) != 0) {
            if (contents != null) {
                contentsSiteName = contents.getSite_name();
                contentsClist = contents.getClist();
                contentsExpand = contents.isExpand();
                contentsPname = contents.getPname();
                contentsTcnt = contents.getTcnt();
                contentsLessonRate = contents.getLessonRate();
                contentsSite = contents.getSite();
            }
            contentsExpandSafeUnbox = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(contentsExpand));
            // Both format strings are built even when contents is null, with a null argument;
            // statusText later shows the total-lesson text and countText the rate text.
            tlcntFormat = statusText.getResources().getString(R.string.total_lesson_cnt_format, contentsTcnt);
            myclassRate = countText.getResources().getString(R.string.myclass_rate, contentsLessonRate);
        }
        // Only a full rebind attaches the listeners; they are fixed objects, so no setter needs to
        // reattach them.
        if ((dirtyFlags & 0x40L) != 0) {
            this.bodyFrame.setOnClickListener(mCallback1);
            this.footerFrame.setOnClickListener(mCallback2);
        }
        // Example: setContents(c) alone leaves 0x20, which matches 0x60 here but not 0x40, 0x48,
        // 0x42, 0x50 or 0x41, so only these seven views are refreshed.
        if ((dirtyFlags & 0x60L) != 0) {
            MyClassAdapter.bindVisibility(this.emptyGroup, contentsClist);
            BindingAdapters.setSiteImage(this.thumbnail, contentsSite);
            TextViewBindingAdapter.setText(this.titleText, contentsSiteName);
            TextViewBindingAdapter.setText(this.dateText, contentsPname);
            TextViewBindingAdapter.setText(this.countText, myclassRate);
            TextViewBindingAdapter.setText(this.statusText, tlcntFormat);
            MyClassAdapter.bindExpandableText(this.descriptionText, contentsExpandSafeUnbox, contentsClist);
        }
        // Fully qualified because this BindingAdapters is a different class, in the player
        // package, from the one imported above; it runs on setExpanded (0x8) or a full rebind.
        if ((dirtyFlags & 0x48L) != 0) {
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.listGroup, expanded);
        }
        // description (0x2) goes to recentLessonView, subtitle (0x10) to subtitleText and title
        // (0x1) to nameText; each is refreshed only by its own bit or 0x40.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.recentLessonView, description);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, title);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg) {

        // Source 1 is bodyFrame and 2 is footerFrame. Each case copies mContents and the handler
        // into locals, then calls onContentsDelete only if a handler is set, so clicks before
        // setMyClassHandler do nothing; a null contents is passed on as is.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.telbemex.siwonlectureroom.data.network.dto.MyClassContents contents = mContents;
                com.telbemex.siwonlectureroom.ui.listener.MyClassListener myClassHandler = this.myClassHandler;
                boolean myClassHandlerJavaLangObjectNull = ((myClassHandler) != (null));
                if (myClassHandlerJavaLangObjectNull) {
                    myClassHandler.onContentsDelete(contents);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.telbemex.siwonlectureroom.data.network.dto.MyClassContents contents = mContents;
                com.telbemex.siwonlectureroom.ui.listener.MyClassListener myClassHandler = this.myClassHandler;
                boolean myClassHandlerJavaLangObjectNull = ((myClassHandler) != (null));
                if (myClassHandlerJavaLangObjectNull) {
                    myClassHandler.onContentsDelete(contents);
                }
                break;
            }
        }
    }
    /**
     * Sets bit 0x4, which no mask in executeBindings tests: the handler is read only when a click
     * arrives, so changing it updates no view.
     */
    @Override
    public void setMyClassHandler(@Nullable com.telbemex.siwonlectureroom.ui.listener.MyClassListener MyClassHandler) {
        this.myClassHandler = MyClassHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Takes a primitive boolean, so a null Boolean passed through setVariable throws
     * NullPointerException when unboxed.
     */
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20. The next pass rereads every getter of the contents object, so changes made
     * inside the same object show only after this setter or invalidateAll runs again.
     */
    @Override
    public void setContents(@Nullable com.telbemex.siwonlectureroom.data.network.dto.MyClassContents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
}
