/*
 * Binds a layout of storage size views. Three variables, a visible flag, an expanded flag and a
 * click listener, drive seven views; the other views are only located and handed to MainBinding.
 * Each setter stores its value, ORs a bit into dirtyFlags and requests a rebind, and
 * executeBindings takes and clears the bits under the lock, updating only the views whose mask
 * overlaps them. The bits are 1 for visible, 2 for expanded, 4 for the listener and 8 for a full
 * refresh.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.telbemex.siwonlectureroom.R;

public class StorageManageBinding extends MainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Assigns the ids of views with no binding expression to slots 8 to 23 of the array that
     * mapBindings fills. The constructor casts those slots for MainBinding.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.main_appbar, 8);
        viewIdMap.put(R.id.main_toolbar, 9);
        viewIdMap.put(R.id.tv_title, 10);
        viewIdMap.put(R.id.line, 11);
        viewIdMap.put(R.id.tv_device_size, 12);
        viewIdMap.put(R.id.line1, 13);
        viewIdMap.put(R.id.ll_total_size, 14);
        viewIdMap.put(R.id.tv_total_size, 15);
        viewIdMap.put(R.id.ll_available_size, 16);
        viewIdMap.put(R.id.tv_available_size, 17);
        viewIdMap.put(R.id.tv_sdcard_total_size, 18);
        viewIdMap.put(R.id.tv_sdcard_available_size, 19);
        viewIdMap.put(R.id.tv_temp_file_manage, 20);
        viewIdMap.put(R.id.line2, 21);
        viewIdMap.put(R.id.ll_temp_image_file, 22);
        viewIdMap.put(R.id.loading_progress, 23);
    }

    /**
     * Pending-work bits, guarded by synchronized(this). The constructor's invalidateAll replaces
     * the initial -1 with 8.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public StorageManageBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 24, includedLayouts, viewIdMap)
        );
    }

    private StorageManageBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (FrameLayout) bindings[7],
                (ImageButton) bindings[1],
                (View) bindings[11],
                (View) bindings[13],
                (View) bindings[21],
                (View) bindings[3],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[22],
                (LinearLayout) bindings[14],
                (ProgressBar) bindings[23],
                (AppBarLayout) bindings[8],
                (Toolbar) bindings[9],
                (TextView) bindings[17],
                (TextView) bindings[12],
                (TextView) bindings[6],
                (TextView) bindings[19],
                (TextView) bindings[2],
                (TextView) bindings[18],
                (TextView) bindings[20],
                (TextView) bindings[10],
                (TextView) bindings[15]
        );

        // These are the seven views that executeBindings updates. Their lookup tags are cleared,
        // and the root is then tagged with this binding.
        this.frame.setTag(null);
        this.backButton.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        this.bottomBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);

        setRootTag(root);
        // Bit 8 overlaps every mask, so the first pass attaches the listener and applies both
        // flags.
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        synchronized (this) {
            // Bit 4 lies only in mask 0xc, so this resets just the three click listeners.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean isExpanded) {
        this.expanded = isExpanded;

        synchronized (this) {
            // Example: setExpanded(true) gives flags 2. 2 & 0xc is 0, so the listeners stay; 2 &
            // 0xa is 2, so setVisibleGone(frame, true) runs; 2 & 9 is 0, so the other four views
            // keep their visibility.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean isVisible) {
        this.visible = isVisible;

        synchronized (this) {
            // Bit 1 matches only mask 9, so only divider, container, bottomBar and dateText are
            // updated.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the bits inside the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass, so its change is not dropped.
            this.dirtyFlags = 0;
        }

        boolean isVisibleBooleanUnbox = this.visible;
        boolean isExpandedBooleanUnbox = this.expanded;
        android.view.View.OnClickListener clickListener = this.clickListener;

        long dirtyFlagsIsVisible = dirtyFlags & 9;
        long dirtyFlagsIsExpanded = dirtyFlags & 0xaL;

        long tempVar = dirtyFlags & 0xcL;
        // The same listener goes on the frame, the back button and the subtitle text. A null
        // listener removes any listener already set on them.
        if (tempVar != 0) {
            // listener set
            frame.setOnClickListener(clickListener);
            backButton.setOnClickListener(clickListener);
            subtitleText.setOnClickListener(clickListener);
        }

        tempVar = dirtyFlagsIsExpanded & 0xaL;
        // The frame's visibility follows expanded alone, through setVisibleGone from
        // com.telbemex.player.ui.BindingAdapters.
        if (tempVar != 0) {
            com.telbemex.player.ui.BindingAdapters.setVisibleGone
                    (frame, isExpandedBooleanUnbox);
        }

        tempVar = dirtyFlagsIsVisible & 9;
        if (tempVar != 0) {
            // The visible flag drives four views at once through the app's bindVisibility adapter.
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.bindVisibility(divider, isVisibleBooleanUnbox);
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.bindVisibility(container, isVisibleBooleanUnbox);
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.bindVisibility(bottomBar, isVisibleBooleanUnbox);
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.bindVisibility(dateText, isVisibleBooleanUnbox);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are assigned rather than ORed, because bit 8 alone is in every mask.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids match the setters' notifyPropertyChanged calls. For 89 and 75 the cast Boolean
        // is unboxed, so a null variable throws NullPointerException. An unknown id returns false
        // and changes nothing.
        boolean variableSet = true;
        if (89 == variableId) {
            setVisible((Boolean) variable);
        } else if (75 == variableId) {
            setExpanded((Boolean) variable);
        } else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
