/*
 * Binds an information card with a title, subtitle, footer, an image loaded from the detail
 * string, and a selectable icon whose click listener is supplied directly rather than through a
 * callback. Each of the six setters sets its own dirty bit, from 0x1 to 0x20, and requests a
 * rebind. invalidateAll sets 0x40, which every mask in executeBindings includes, so the first pass
 * writes every view. Later passes map each bit to the views that depend on it, and the footer goes
 * to two text views at once.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;

public class LessonThumbnailBinding extends InfoCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // fr_thumbnail and tv_slash take slots 7 and 8 and are handed to the base class with no
        // binding. Slots 0 to 6 hold the bound views.
        sViewsWithIds.put(R.id.fr_thumbnail, 7);
        sViewsWithIds.put(R.id.tv_slash, 8);
    }
    // views
    @NonNull
    private final ImageView mboundView1;
    /**
     * Slots 1 and 2 are kept in this class. The image in slot 1 shows the detail, and the text in
     * slot 2 repeats the footer.
     */
    @NonNull
    private final TextView mboundView2;

    /**
     * flag mapping
     *   flag 0 (0x1L): cardSubtitle
     *   flag 1 (0x2L): cardDetail
     *   flag 2 (0x4L): cardTitle
     *   flag 3 (0x8L): selected
     *   flag 4 (0x10L): clickListener
     *   flag 5 (0x20L): cardFooter
     *   flag 6 (0x40L): null
     * () flag mapping end
     */
    private long mDirtyFlags = -1L;

    public LessonThumbnailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LessonThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes cardLayout. The other bound slots map to cardIcon (6),
        // titleView (3), subtitleView (4) and footerView (5).
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (FrameLayout) bindings[7], (ImageView) bindings[6], (TextView) bindings[3],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[8]);
        this.cardLayout.setTag(null);
        this.cardIcon.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Leaves only 0x40 set, so the first executeBindings runs all six updates.
        invalidateAll();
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
        boolean variableSet = true;
        // Any id outside these six returns false and changes nothing.
        if (47 == variableId) {
            setCardSubtitle((java.lang.String) variable);
        }
        else if (119 == variableId) {
            setCardDetail((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setCardTitle((java.lang.String) variable);
        }
        else if (41 == variableId) {
            // setSelected takes a boolean, so a null for id 41 throws NullPointerException on
            // unboxing.
            setSelected((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (118 == variableId) {
            setCardFooter((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardSubtitle(@Nullable java.lang.String CardSubtitle) {
        this.mCardSubtitle = CardSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setCardDetail(@Nullable java.lang.String CardDetail) {
        this.mCardDetail = CardDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setCardTitle(@Nullable java.lang.String CardTitle) {
        this.mCardTitle = CardTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x8 drives only the icon's selected state.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener is stored as given and installed on cardIcon by the next executeBindings. A
        // null is installed the same way.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setCardFooter(@Nullable java.lang.String CardFooter) {
        this.mCardFooter = CardFooter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a setter running mid-pass
            // marks its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String cardSubtitle = mCardSubtitle;
        java.lang.String cardDetail = mCardDetail;
        java.lang.String cardTitle = mCardTitle;
        boolean selected = mSelected;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String cardFooter = mCardFooter;

        // 0x50 means clickListener changed or this is the first pass.
        if ((dirtyFlags & 0x50L) != 0) {

            this.cardIcon.setOnClickListener(clickListener);
        }
        // 0x48 means selected changed or this is the first pass.
        if ((dirtyFlags & 0x48L) != 0) {

            // com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setSelectedState(android.widget.ImageView, boolean)
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setSelectedState(this.cardIcon, selected);
        }
        // 0x42 means detail changed or this is the first pass. The detail string is passed to
        // loadImage for the image in slot 1.
        if ((dirtyFlags & 0x42L) != 0) {

            // com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.loadImage(android.widget.ImageView, java.lang.String)
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.loadImage(this.mboundView1, cardDetail);
        }
        // Example: setCardFooter("x") leaves 0x20. Only mask 0x60 matches, so mboundView2 and
        // footerView both receive "x" and no other view is touched.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cardFooter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, cardFooter);
        }
        // 0x44 means title changed or this is the first pass.
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, cardTitle);
        }
        // 0x41 means subtitle changed or this is the first pass.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, cardSubtitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observable slots, so there is nothing to react to.
        return false;
    }

}
