/*
 * Binds a playback-speed picker inside a scroll view: a close button, a linear layout and eight
 * speed text views, all located by id. It declares no variables, so its work is done once in the
 * constructor, which fetches the views and passes them to the base class. executeBindings only
 * clears the dirty mask.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import com.telbemex.siwonlectureroom.R;

public class PlaybackSpeedBinding extends PlaybackSpeedBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to a slot in the bindings array. Slot 0 is taken by the root scroll
        // view, found through its tag, so the array needs 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_playback_speed, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.tv_playback_speed_25, 3);
        sViewsWithIds.put(R.id.tv_playback_speed_5, 4);
        sViewsWithIds.put(R.id.tv_playback_speed_75, 5);
        sViewsWithIds.put(R.id.tv_playback_speed_normal, 6);
        sViewsWithIds.put(R.id.tv_playback_speed_125, 7);
        sViewsWithIds.put(R.id.tv_playback_speed_15, 8);
        sViewsWithIds.put(R.id.tv_playback_speed_175, 9);
        sViewsWithIds.put(R.id.tv_playback_speed_2, 10);
    }
    @androidx.annotation.NonNull
    private final android.widget.ScrollView scrollRoot;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;



    public PlaybackSpeedBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PlaybackSpeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own parameter order, not slot order: slot 2
        // (close button), slot 1 (layout), then slots 7 to 10 and 3 to 6. Changing an index here
        // would hand over the wrong view or throw ClassCastException at the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        // The root's tag was used only for mapping, so it is reset afterwards.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to 0x1 and queues a bind; with no variables, that pass only resets
                // the mask.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask makes hasPendingBindings return false after the first pass; no
            // view is updated here.
            mDirtyFlags = 0;
        }
    }
}
