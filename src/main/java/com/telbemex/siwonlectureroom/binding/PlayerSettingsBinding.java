/*
 * Binding for a player settings panel laid out in a ScrollView, built on DrawerHeaderBinding. It
 * has no variables and no observable fields. Construction maps eleven views by resource id into
 * the slots the superclass constructor expects, and the rebind cycle only clears its flag. Callers
 * use it to reach the views, such as the close button and the option rows.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;

public class PlayerSettingsBinding extends DrawerHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id gets a fixed slot in the 12-slot bindings array, with slot 0 being the root
        // ScrollView. The casts in the constructor depend on these numbers.
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.rl_skip, 2);
        sViewsWithIds.put(R.id.rl_speed, 3);
        sViewsWithIds.put(R.id.tv_background, 4);
        sViewsWithIds.put(R.id.rl_fullscreen_on_off, 5);
        sViewsWithIds.put(R.id.tv_fullscreen, 6);
        sViewsWithIds.put(R.id.tv_fullscreen_on_off, 7);
        sViewsWithIds.put(R.id.rl_auto_play_on_off, 8);
        sViewsWithIds.put(R.id.tv_auto_play, 9);
        sViewsWithIds.put(R.id.tv_on_off, 10);
        sViewsWithIds.put(R.id.tv_lesson_detail, 11);
    }

    /**
     * After construction, only bit 0x1 from invalidateAll is ever set. The field starts with all
     * bits set.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public PlayerSettingsBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PlayerSettingsBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0. The arguments are reordered from their slots to match the
        // superclass parameters; for example, slot 8 (rl_auto_play_on_off) comes right after the
        // close button.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is bound. A pass only clears the pending flag, so hasPendingBindings becomes false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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

    /**
     * Invalidate all properties forcing all bindings to be dirty
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables exist, so any id is accepted by returning true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {

        return true;
    }
}
