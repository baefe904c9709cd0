/*
 * Abstract data-binding class for a course list screen. It holds references to a container layout,
 * a RecyclerView, an empty-state text and a header text. It also declares two bindable variables,
 * a click listener and a DownloadListViewModel. Concrete subclasses implement both setters and so
 * decide how a new value reaches the views, while the getters simply return the protected fields.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.siwonlectureroom.viewmodel.DownloadListViewModel;

public abstract class CourseListBinding extends ViewDataBinding {

    // views

    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView courseRecycler;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView headerText;

    // variables
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected DownloadListViewModel courseItem;

    /**
     * listFooter is accepted but not kept, so only the four views assigned below are reachable as
     * fields.
     */
    protected CourseListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout listContainer, RecyclerView courseRecycler, TextView emptyText, TextView headerText, View listFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.courseRecycler = courseRecycler;
        this.emptyText = emptyText;
        this.headerText = headerText;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return clickListener; }

    public abstract void setCourseItem(@Nullable com.telbemex.siwonlectureroom.viewmodel.DownloadListViewModel courseItem);
    public com.telbemex.siwonlectureroom.viewmodel.DownloadListViewModel getCourseItem() { return courseItem; }

}
