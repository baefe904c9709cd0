/*
 * Binds one progress row from a MyProgress and reports row clicks to a MyProgressClickListener.
 * setProgress marks bit 0x1 and setPresenter bit 0x2, and invalidateAll, called once from the
 * constructor, sets 0x4. executeBindings writes the lesson name and the formatted rate into two
 * text views when the progress or full bit is set. It attaches the shared click listener to the
 * root layout only on the full bind. handleClick reads the current presenter and progress when the
 * row is tapped.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;
import app.binding.click.BindingClickListener;
import com.telbemex.siwonlectureroom.data.network.dto.MyProgress;
import com.telbemex.siwonlectureroom.ui.listener.MyProgressClickListener;

public class ProgressItemBinding extends MyProgressBinding2 implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // view_line and tv_next are found by id into slots 3 and 4, and slots 1 and 2 are the
        // tagged text views. The base constructor takes slot 4 as an ImageView.
        VIEW_ID_MAP.put(R.id.view_line, 3);
        VIEW_ID_MAP.put(R.id.tv_next, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ProgressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 and 2 the tagged text views, 3 and 4 the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rateView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.binding.click.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Starts the dirty state at the full-bind bit only. The first executeBindings
            // therefore fills both texts and attaches the click listener.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (125 == variableId) {
            setProgress((com.telbemex.siwonlectureroom.data.network.dto.MyProgress) variable);
        } else if (10 == variableId) {
            setPresenter((com.telbemex.siwonlectureroom.ui.listener.MyProgressClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable MyProgressClickListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 0x2 is in neither mask in executeBindings; the presenter is used only inside
            // handleClick, so changing it redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setProgress(@Nullable MyProgress Progress) {
        this.progress = Progress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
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
        com.telbemex.siwonlectureroom.data.network.dto.MyProgress progressGetValue = this.progress;

        java.lang.String progressLname = null;
        java.lang.String progressRateText = null;

        // 0x5 is progress or full bind. A setPresenter call alone (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            int progressRate = 0;

            if (progressGetValue != null) {
                // read progress.rate
                progressRate = progressGetValue.getRate();
                // read progress.lname
                progressLname = progressGetValue.getLname();
            }

            // The rate is formatted through my_progress_rate; with no progress it is formatted as
            // 0. For example, rate 40 yields getString(my_progress_rate, 40).
            progressRateText = this.valueView.getResources().getString(R.string.my_progress_rate, progressRate);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // rateView shows the lesson name and valueView shows the formatted rate; with a null
            // progress the name is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateView, progressLname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, progressRateText);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {


        com.telbemex.siwonlectureroom.data.network.dto.MyProgress progressGetValue = this.progress;
        com.telbemex.siwonlectureroom.ui.listener.MyProgressClickListener presenterGetValue = this.presenter;

        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenterGetValue) != (null);


        // Taps are dropped when no presenter is set. The progress is passed as is, and may be
        // null.
        if (presenterJavaLangObjectNull) {


            presenterGetValue.onMyProgressClick(progressGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
