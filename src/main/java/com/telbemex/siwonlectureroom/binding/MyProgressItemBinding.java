/*
 * Binds one progress row: the progress rate, formatted, goes into valueText, the contents' tname
 * goes into percentText, and a click on tvDetailProgress is forwarded to the listener. Each setter
 * stores its variable, ORs one bit into dirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and touches only the views whose mask overlaps them.
 * The bits are 1 for progress, 2 for contents, 4 for the listener and 8 for a full refresh.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.data.network.dto.MyProgress;
import com.telbemex.siwonlectureroom.data.network.dto.MyProgressContents;
import com.telbemex.siwonlectureroom.ui.listener.MyProgressListListener;
import app.binding.click.BindingClickListener;

public class MyProgressItemBinding extends MyProgressBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps the ids of views that carry no binding expression to slots 4 to 8 of the array that
     * mapBindings fills. The constructor casts those slots for the superclass.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.line1, 4);
        viewIdMap.put(R.id.tv_product_name, 5);
        viewIdMap.put(R.id.ll_progress_rate, 6);
        viewIdMap.put(R.id.tv_progress_rate, 7);
        viewIdMap.put(R.id.progress_bar_rate, 8);
    }

    /**
     * Pending-work bits, guarded by synchronizing on this. The constructor's invalidateAll
     * replaces the initial -1 with 8.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final android.view.View.OnClickListener clickHandler;

    public MyProgressItemBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap)
        );
    }

    private MyProgressItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (View) bindings[4],
                (LinearLayout) bindings[6],
                (ProgressBar) bindings[8],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[2]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // These are the three views that executeBindings updates. Their lookup tags are cleared,
        // and the root is then tagged with this binding by setRootTag.
        this.rootLayout.setTag(null);
        this.percentText.setTag(null);
        this.tvDetailProgress.setTag(null);
        this.valueText.setTag(null);

        setRootTag(root);
        // listeners
        clickHandler = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void handleClick(int index, View view) {
        // Both fields are read once into locals, so the null checks and the call see the same
        // values.
        MyProgressContents progressContents1 = this.progressContents;
        // listener null check
        MyProgressListListener viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        boolean progressContentsNotNull = (progressContents1 != null);
        // If either the listener or the contents is still null, the click does nothing; otherwise
        // the four contents values go to onProgressListReady.
        if (viewModelNotNull && progressContentsNotNull) {
            viewModel.onProgressListReady(
                    progressContents1.getProgress(),
                    progressContents1.getTname(),
                    progressContents1.getSite(),
                    progressContents1.getSno()
            );
        }
    }

    @Override
    public void setViewModel(@Nullable MyProgressListListener viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 4 falls outside every mask in executeBindings, so no view changes. The new
            // listener takes effect on the next click, when handleClick reads the field.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setProgressContents(@Nullable MyProgressContents progressContents) {
        this.progressContents = progressContents;

        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setProgress(@Nullable MyProgress progress) {
        this.progress = progress;

        synchronized (this) {
            // Example: with flags 1, 1 & 9 is 1, so valueText gets the rate string. Both 1 & 0xa
            // and 1 & 8 are 0, so percentText and the click listener stay as they are.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing the bits inside the lock means a setter that runs after this point sets a
            // fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MyProgress progress = this.progress;
        MyProgressContents progressContents = this.progressContents;

        java.lang.String percentTextJavaLangString = null;
        int progressRate = 0;
        boolean progressContentsNonNull = false;
        long dirtyFlagsProgress = 0;

        String valueTextJavaLangObjectProgressRateValueTextAndroidStringMyProgressRate = null;
        if ((dirtyFlags & 9) != 0) {
            // A null progress leaves the rate at 0, and the string is still formatted, with 0.
            if (progress != null) {
                // read progress.rate
                progressRate = progress.getRate();
            }

            // The formatted text comes from R.string.my_progress_rate, with the rate as its format
            // argument.
            dirtyFlagsProgress = dirtyFlags & 9;
            // read @string/my_progress_rate
            valueTextJavaLangObjectProgressRateValueTextAndroidStringMyProgressRate = valueText.getResources().getString(R.string.my_progress_rate, progressRate);
        }

        java.lang.String progressContentsTname = null;
        long dirtyFlagsTname = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            progressContentsNonNull = (progressContents) != (null);
            dirtyFlagsTname = dirtyFlags & 0xaL;
            if ((dirtyFlagsTname & 0xaL) != 0) {
                if (progressContentsNonNull) {
                    // read progressContents.tname
                    progressContentsTname = progressContents.getTname();
                }
            }
        }

        long tempVar = dirtyFlags & 0xaL;
        // When the contents are null, percentText receives percentTextJavaLangString, which is
        // null on this path, so the view gets null text.
        if (tempVar != 0) {
            // text set
            TextViewBindingAdapter.setText(percentText, (progressContentsNonNull) ? (progressContentsTname) : (percentTextJavaLangString));
        }

        tempVar = dirtyFlags & 0x8L;
        // Only a full refresh sets bit 8, so calls to the other setters never reattach the
        // listener.
        if (tempVar != 0) {
            // listener set
            tvDetailProgress.setOnClickListener(clickHandler);
        }

        long tempVar1 = dirtyFlagsProgress & 9;
        if (tempVar1 != 0) {
            // text set
            TextViewBindingAdapter.setText(valueText, valueTextJavaLangObjectProgressRateValueTextAndroidStringMyProgressRate);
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
            // The flags are assigned rather than ORed, because bit 8 alone overlaps every mask.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids match those the setters pass to notifyPropertyChanged. Any other id returns
        // false and changes nothing, and a variable of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (125 == variableId) {
            setProgress((MyProgress) variable);
        } else if (17 == variableId) {
            setProgressContents((MyProgressContents) variable);
        } else if (10 == variableId) {
            setViewModel((MyProgressListListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never asks for a rebind.
        return false;
    }
}
