/*
 * Holds the views of a playback settings panel and binds no data. mapBindings fills sixteen slots:
 * slot 0 is the root layout, and slots 1 to 15 are taken by id from VIEW_ID_MAP and handed to the
 * base class as containers, divider lines, toggle buttons and text views. There are no variables,
 * so the dirty-flag cycle only clears its flag.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;

public class PlaybackSettingsBinding extends ConstraintBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // None of these views carries a binding tag, so each id is given a fixed slot. The
        // constructor's casts depend on these numbers; for example, slot 13 must be the autoplay
        // ToggleButton.
        VIEW_ID_MAP.put(R.id.cl_skip, 1);
        VIEW_ID_MAP.put(R.id.tv_skip, 2);
        VIEW_ID_MAP.put(R.id.line_skip, 3);
        VIEW_ID_MAP.put(R.id.cl_speed, 4);
        VIEW_ID_MAP.put(R.id.tv_playback_speed, 5);
        VIEW_ID_MAP.put(R.id.line_speed, 6);
        VIEW_ID_MAP.put(R.id.cl_background, 7);
        VIEW_ID_MAP.put(R.id.line_background, 8);
        VIEW_ID_MAP.put(R.id.cl_fullscreen, 9);
        VIEW_ID_MAP.put(R.id.tb_fullscreen_on_off, 10);
        VIEW_ID_MAP.put(R.id.line_fullscreen, 11);
        VIEW_ID_MAP.put(R.id.cl_autoplay, 12);
        VIEW_ID_MAP.put(R.id.tb_autoplay_on_off, 13);
        VIEW_ID_MAP.put(R.id.line_autoplay, 14);
        VIEW_ID_MAP.put(R.id.cl_lesson, 15);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlaybackSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_ID_MAP));
    }

    private PlaybackSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own parameter order, not in slot order. That is
        // why the indices run 12, 7, 9, 15 and so on, and why reordering a map entry must be
        // matched by the casts here.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[6]
                , (android.widget.ToggleButton) bindings[13]
                , (android.widget.ToggleButton) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses. It is cleared by executeBindings without
            // touching any view.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, so callers cannot tell an unknown variable
        // from a known one.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so a bind consists only of clearing the pending flag.
            // This clearing is what makes hasPendingBindings turn false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
