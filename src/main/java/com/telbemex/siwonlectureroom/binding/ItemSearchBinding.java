/*
 * Binds a search-result row: a title string fills a TextView, and a TextActionListener receives
 * that title when the text or the image is tapped. Each setter stores a variable, sets its dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits and updates only the
 * views whose bits are set. Bit 0x1 marks the title, 0x2 the listener and 0x4 a full refresh set
 * by invalidateAll, which the constructor calls so the first pass fills every view.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds item_search.
 */
public class ItemSearchBinding extends ItemTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the separator is found by resource id, at index 3 of the four-slot bindings array;
        // indices 0 to 2 are the root, the image and the text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seperator, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-refresh bit alone.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each held view has its tag cleared once it is stored in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above both variable bits, so every mask in executeBindings includes it
                // and a full refresh rewrites every view.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids 164 and 16 select the title and the listener. Any other id returns false, so the
        // caller learns the variable is not part of this layout, and a value of the wrong type
        // fails the cast.
        if (164 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setItem((com.telbemex.siwonlectureroom.ui.listener.TextActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable com.telbemex.siwonlectureroom.ui.listener.TextActionListener item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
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
            // The flags are copied and cleared under the same lock the setters use, so a setter
            // that runs during binding leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        com.telbemex.siwonlectureroom.ui.listener.TextActionListener item = this.item;
        // Mask 0x5 means title or full refresh, so calling setItem alone (0x2) leaves the text
        // unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both handlers depend on the title and the listener, so they are rebuilt on any
            // change. Each lambda captures the values current at binding, and a null listener or
            // title removes the handler. Example: with the title "abc" and a listener set, a tap
            // on the text calls onTitleClick("abc") and a tap on the image calls
            // onUrlClick("abc").
            this.mboundView2.setOnClickListener(item == null || title == null ? null : v -> item.onTitleClick(title));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setOnClickListener(item == null || title == null ? null : v -> item.onUrlClick(title));
        }
    }
}
