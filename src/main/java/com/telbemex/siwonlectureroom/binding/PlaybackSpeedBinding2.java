/*
 * Concrete binding for a playback speed picker. It maps a scroll view, a speed layout and six
 * speed text views, and tags each speed view with its value string. It binds one click listener to
 * all seven clickable views. setClickListener sets bit 0x1 and requests a rebind; executeBindings
 * then copies the current listener onto every one of those views in one pass.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

public class PlaybackSpeedBinding2 extends PlaybackBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new click listener and 0x2 a full rebind; -1L keeps a bind pending until the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_playback_speed, 8);
    }

    public PlaybackSpeedBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots, 0 to 8; only slot 8 comes from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PlaybackSpeedBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // The NestedScrollView root is kept here; the other views arrive as fields of
        // PlaybackBindingBase.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.speedLayout.setTag(null);
            // Each speed view's tag is set once from its value string resource, so a listener
            // handed the clicked view can read the value from getTag; unlike the layout and scroll
            // view, these tags are not cleared.
            this.speed125.setTag(speed125.getResources().getString(R.string.playback_speed_125_value));
            this.speed15.setTag(speed15.getResources().getString(R.string.playback_speed_15_value));
            this.speed25.setTag(speed25.getResources().getString(R.string.playback_speed_25_value));
            this.speed5.setTag(speed5.getResources().getString(R.string.playback_speed_5_value));
            this.speed75.setTag(speed75.getResources().getString(R.string.playback_speed_75_value));
            this.speedNormal.setTag(speedNormal.getResources().getString(R.string.playback_speed_normal_value));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets only 0x2, which the 0x3 mask in executeBindings still
            // matches.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only one variable id is handled; any other returns false.
        if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
        android.view.View.OnClickListener clickListener = mClickListener;
        // Matches a new listener (0x1) or a full rebind (0x2). Example: setClickListener(null)
        // sets 0x1, and the next pass sets null on all seven views, removing their listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.speedLayout.setOnClickListener(clickListener);
            this.speed125.setOnClickListener(clickListener);
            this.speed15.setOnClickListener(clickListener);
            this.speed25.setOnClickListener(clickListener);
            this.speed5.setOnClickListener(clickListener);
            this.speed75.setOnClickListener(clickListener);
            this.speedNormal.setOnClickListener(clickListener);
        }
    }
}
