/*
 * Abstract binding for a list screen with an action button, a progress bar and a RecyclerView,
 * plus two bindable variables, a click listener and a StudyHelperViewModel. Subclasses implement
 * both setters; the getters return the protected fields.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.siwonlectureroom.viewmodel.StudyHelperViewModel;

public abstract class ProgressListBinding2 extends ViewDataBinding {

    // views

    @NonNull
    public final Button actionButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView itemRecycler;

    // variables
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    @Bindable
    protected StudyHelperViewModel listItem;

    /**
     * listFooter and listContainer are received but not kept; only the action button, progress bar
     * and recycler are stored.
     */
    protected ProgressListBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, View listFooter, LinearLayout listContainer, ProgressBar progressBar, RecyclerView itemRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.itemRecycler = itemRecycler;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return clickListener; }

    public abstract void setListItem(@Nullable StudyHelperViewModel listItem);
    public StudyHelperViewModel getListItem() { return listItem; }

}
