/*
 * Keeps a bit mask of dirty variables. setVariable and the typed setters set bits and queue a
 * rebind, and executeBindings later takes and clears the mask under the lock, then pushes only the
 * changed values into the views. Clicks arrive through a wrapper listener created in the
 * constructor, which calls handleClick. handleClick reads the current listener and review at click
 * time, not at bind time.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

/**
 * Binds a HomeReview to the thumbnail and title, and forwards clicks on the root layout to the
 * listener. It implements ClickHandler so the click wrapper can call back into it.
 */
public class HomeReviewItemBinding extends HomeReviewItemBaseBinding implements app.binding.click.BindingClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): review
        flag 2 (0x4L): full rebind
    flag mapping end*/



    public HomeReviewItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root's view tree into a three-slot array; the casts below read
        // slot 0 as the root layout, 1 as the thumbnail and 2 as the title. Both tables are null,
        // so views are found by their binding tags alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means no observable fields are watched, which is why onFieldChange
     * just returns false.
     */
    private HomeReviewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags served only to locate the views during mapping, so they are reset to null
        // afterwards.
        this.imageThumbnail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle.setTag(null);
        // setRootTag links this binding to the root view so the binding can later be fetched from
        // that view.
        setRootTag(root);
        // Source id 1 comes back as sourceId in handleClick. There is only one click
        // source here, so the id is never checked.
        mCallback = new app.binding.click.BindingClickListener(this, 1);
        // Queues the first full bind, so the views are filled and the root click listener is
        // attached even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with only the full-rebind bit 0x4. executeBindings treats 0x4
                // as covering both the review views (mask 0x6) and the click listener, so this one
                // bit is enough.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work, including the all-ones
            // starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id setListener announces and 132 the one setReview announces. Any other id
        // returns false so the caller knows the variable is not part of this layout. A value of
        // the wrong type throws ClassCastException at the cast.
        if (10 == variableId) {
            setListener((com.telbemex.siwonlectureroom.ui.listener.HomeReviewClickListener) variable);
        }
        else if (132 == variableId) {
            setReview((com.telbemex.siwonlectureroom.data.network.dto.HomeReview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets dirty bit 0x1. No view reads the listener during binding because handleClick fetches it
     * on each click, so in executeBindings this bit alone updates nothing.
     */
    public void setListener(@androidx.annotation.Nullable com.telbemex.siwonlectureroom.ui.listener.HomeReviewClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged signals observers of id 10, and requestRebind queues
        // executeBindings rather than running it immediately.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside the 0x6 mask, so the next pass reloads both the thumbnail and the title
     * from the new review.
     */
    public void setReview(@androidx.annotation.Nullable com.telbemex.siwonlectureroom.data.network.dto.HomeReview Review) {
        this.review = Review;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the same lock the setters use. A setter that races with
        // this pass marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // review != null
        boolean reviewJavaLangObjectNull = false;
        // review
        com.telbemex.siwonlectureroom.data.network.dto.HomeReview review = this.review;
        // review.title
        java.lang.String reviewTitle = null;
        // review.imageUrl
        java.lang.String reviewImageUrl = null;


        // A null review leaves the title and image URL null, and those nulls are still pushed to
        // the views. Example: setReview(null) sets 0x2; 0x2 & 0x6 is nonzero, so loadImage and
        // setText both receive null.
        reviewJavaLangObjectNull = (review) != (null);
        if ((dirtyFlags & 0x6L) != 0) {
            if (reviewJavaLangObjectNull) {
                    // read review.title
                    reviewTitle = review.getTitle();
                    // read review.imageUrl
                    reviewImageUrl = review.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.loadImage(this.imageThumbnail, reviewImageUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, reviewTitle);
        }
        // The click wrapper never changes, so it is attached only on a full rebind (0x4), not when
        // the listener or review changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
    }

    /**
     * Called by the wrapper created in the constructor. Because it reads the fields here, a click
     * uses the most recently set listener and review even if no rebind has run since. With no
     * listener the click is ignored, and a null review is passed on unchanged.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.telbemex.siwonlectureroom.ui.listener.HomeReviewClickListener listener = this.listener;
        // review
        com.telbemex.siwonlectureroom.data.network.dto.HomeReview review = this.review;


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onHomeReviewClick(review);
        }
    }
}
