/*
 * Concrete binding for an FAQ row that copies a title, a Faq object and an expanded flag into its
 * views. Each setter stores its value, sets one dirty bit under the object lock, notifies
 * observers and asks for a rebind. executeBindings later takes a snapshot of the bits and rewrites
 * only the views whose inputs changed. setVariable sends generic numeric variable ids to the same
 * three setters. The constructor maps views by index, clears their tags and finishes with
 * invalidateAll, so the first pass binds everything.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telbemex.player.ui.BindingAdapters;
import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.data.network.dto.Faq;

public class FaqItemBinding2 extends FaqItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id.ll_title to slot 5, so mapBindings places that view in bindings[5], which the
     * private constructor passes to the superclass as the LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView questionText;
    @NonNull
    private final ImageView arrowIcon;

    /**
     * Pending-change bits: 1 title, 2 faq, 4 expanded, 8 full rebind from invalidateAll.
     */
    private long mDirtyFlags;

    public FaqItemBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills an array of 6 slots from root; the private constructor reads indices 0
        // through 5 by position, so the count must cover index 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 5);
    }

    @Override
    public void setTitle(@Nullable final String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // The id notified here is the same one setVariable sends to this setter, so generic and
        // typed callers reach the same state.
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setFaq(@Nullable final Faq faq) {
        this.faq = faq;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter that runs during the
        // binding work sets a fresh bit for the next pass rather than having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String title = this.title;
        final Faq faq = this.faq;
        final boolean expanded = this.expanded;
        boolean visible = false;
        String question = null;
        String answer = null;
        // bit 0x8 is set by invalidateAll and forces every binding below
        if ((dirtyFlags & 0xAL) != 0x0L) {
            // A null faq leaves question and answer null and visible false.
            if (faq != null) {
                question = faq.getQuestion();
                visible = faq.getVisible();
                answer = faq.getAnswer();
            }
            visible = ViewDataBinding.safeUnbox(visible);
        }
        // Mask 0x9 is the title bit 1 plus the full-rebind bit 8; for example, after setExpanded
        // alone the flags are 4, 4 & 9 == 0, and the title view is not touched.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.titleText, title);
        }
        if ((dirtyFlags & 0xAL) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.questionText, question);
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.bindText(this.answerText, answer);
            // The answer's visibility follows the faq's own visible flag, while the arrow icon
            // below follows the separate expanded variable.
            BindingAdapters.setVisibleGone((View)this.answerText, visible);
        }
        // Mask 0xC is the expanded bit 4 plus 8, so only setExpanded or a full rebind updates the
        // arrow.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            BindingAdapters.setVisibleGone((View)this.arrowIcon, expanded);
        }
    }

    @Override
    public void setExpanded(final boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever a setter or invalidateAll has run since the last executeBindings
            // cleared the bits.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, which drops any individual bits already pending;
            // nothing is lost because every mask in executeBindings includes bit 8.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The superclass is given a local field count of 0, so no observable fields are registered
        // and there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Ids this layout does not declare return false, so callers can tell the variable was not
        // applied; the boolean cast for id 78 unboxes, so passing null there throws.
        boolean variableSet = true;
        if (12 == variableId) {
            this.setTitle((String)variable);
        }
        else if (52 == variableId) {
            this.setFaq((Faq)variable);
        }
        else if (78 == variableId) {
            this.setExpanded((boolean)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private FaqItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // bindings[5] and bindings[4] go to the superclass by position; bindings[4] is the
        // answerText that this constructor and executeBindings later use through the inherited
        // field.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (TextView) bindings[4]);
        // -1 marks every bit dirty while construction is in progress; invalidateAll at the end
        // replaces it with 8.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0]).setTag((Object)null);
        (this.titleText = (TextView)bindings[1]).setTag((Object)null);
        (this.questionText = (TextView)bindings[2]).setTag((Object)null);
        (this.arrowIcon = (ImageView)bindings[3]).setTag((Object)null);
        this.answerText.setTag((Object)null);
        // invalidateAll comes last, so the rebind it schedules finds every view field already
        // assigned and the root tagged with this binding.
        this.setRootTag(root);
        this.invalidateAll();
    }
}
