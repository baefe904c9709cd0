/*
 * Concrete binding for a layout rooted in a ScrollView that binds no variables and has no
 * expressions. It maps the views, passes them to the superclass by position and tags the root. Its
 * dirty-flag methods keep the usual shape, but executeBindings only clears the flag because there
 * is nothing to write.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;

public class PlayerSkipIntervalBinding extends LoadingIndicatorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ScrollView scrollRoot;

    private long mDirtyFlags;

    public PlayerSkipIntervalBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 7 slots: the ScrollView root at 0 plus the six id-mapped views at 1 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_player_skip_interval, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.tv_skip_time_5, 3);
        sViewsWithIds.put(R.id.tv_skip_time_10, 4);
        sViewsWithIds.put(R.id.tv_skip_time_15, 5);
        sViewsWithIds.put(R.id.tv_skip_time_30, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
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
            // Bit 1 is the only flag; it only keeps hasPendingBindings true until the next
            // executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id even though no variable is stored, so callers always see the
        // variable as set.
        return true;
    }

    private PlayerSkipIntervalBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Views are passed by position: slot 2 as the ImageButton, slot 1 as the LinearLayout,
        // then the text views from slots 4, 5, 6 and 3 in that order.
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        (this.scrollRoot = (ScrollView)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
