/*
 * Holds the mission screen's named views (a back button, title, date text, a ViewPager, previous
 * and next arrows and a list) and four bound values: title, click handler, WordViewModel and a
 * FragmentManager. Getters return the stored value. The abstract setters are left to a subclass,
 * which stores the value and schedules the views to update.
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
public abstract class WordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBackBtn;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvDate;
    /**
     * The pager and the mission list are exposed for other code to fill; no bound value here
     * drives them.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpMissionInfo;
    /**
     * The previous and next arrows are the views whose visibility and clicks the subclass ties to
     * the view model.
     */
    @NonNull
    public final android.widget.ImageView ivPrevious;
    @NonNull
    public final android.widget.ImageView ivNext;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMissionList;

    @Bindable
    protected java.lang.String mTitle;

    @Bindable
    protected android.view.View.OnClickListener mHandler;

    @Bindable
    protected app.viewmodel.WordViewModel mViewModel;

    @Bindable
    protected androidx.fragment.app.FragmentManager mFragmentManager;

    /**
     * Takes the views already found and cast by the subclass, in the slot order of its bindings
     * array.
     */
    protected WordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivBackBtn,
        android.widget.TextView tvTitle,
        android.widget.TextView tvDate,
        androidx.viewpager.widget.ViewPager vpMissionInfo,
        android.widget.ImageView ivPrevious,
        android.widget.ImageView ivNext,
        androidx.recyclerview.widget.RecyclerView rvMissionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackBtn = ivBackBtn;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        this.vpMissionInfo = vpMissionInfo;
        this.ivPrevious = ivPrevious;
        this.ivNext = ivNext;
        this.rvMissionList = rvMissionList;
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

    public abstract void setViewModel(@Nullable app.viewmodel.WordViewModel viewModel);

    @Nullable
    public app.viewmodel.WordViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setFragmentManager(@Nullable androidx.fragment.app.FragmentManager fragmentManager);

    @Nullable
    public androidx.fragment.app.FragmentManager getFragmentManager() {
        return mFragmentManager;
    }
}
