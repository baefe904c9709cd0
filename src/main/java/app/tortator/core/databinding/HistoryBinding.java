/*
 * Holds the history screen's named views (a back button, title, list, loading bar and bottom
 * button) and three bound values: a title string, one click handler and a HistoryViewModel. Each
 * value has a getter here and an abstract setter. The subclass setter stores the value and
 * schedules the views to update from it.
 */
package app.tortator.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields and variables of its layout.
 */
public abstract class HistoryBinding extends ViewDataBinding {
    /**
     * Each view reference is set once in the constructor from the slots the subclass fills, and
     * never changes afterwards.
     */
    @NonNull
    public final android.widget.ImageView ivBackBtn;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMissionHistoryList;
    @NonNull
    public final android.widget.ProgressBar pbLoading;
    @NonNull
    public final android.widget.TextView tvHistoryBottomBtn;

    /**
     * These are read back by the getters. They change only through the setters, so assigning a
     * field directly would skip the view update that a setter schedules.
     */
    @Bindable
    protected java.lang.String mTitle;

    @Bindable
    protected android.view.View.OnClickListener mHandler;

    @Bindable
    protected app.viewmodel.HistoryViewModel mViewModel;

    protected HistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivBackBtn,
        android.widget.TextView tvTitle,
        androidx.recyclerview.widget.RecyclerView rvMissionHistoryList,
        android.widget.ProgressBar pbLoading,
        android.widget.TextView tvHistoryBottomBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackBtn = ivBackBtn;
        this.tvTitle = tvTitle;
        this.rvMissionHistoryList = rvMissionHistoryList;
        this.pbLoading = pbLoading;
        this.tvHistoryBottomBtn = tvHistoryBottomBtn;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public abstract void setHandler(@Nullable android.view.View.OnClickListener handler);

    @Nullable
    public android.view.View.OnClickListener getHandler() {
        return mHandler;
    }

    public abstract void setViewModel(@Nullable app.viewmodel.HistoryViewModel viewModel);

    @Nullable
    public app.viewmodel.HistoryViewModel getViewModel() {
        return mViewModel;
    }
}
