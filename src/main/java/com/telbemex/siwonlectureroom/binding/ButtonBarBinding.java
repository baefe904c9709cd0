/*
 * Holds the widgets and two bindable variables for a layout with three buttons, a close button, a
 * loading bar, a list and a title. The constructor passes the binding component, root view and
 * local field count to ViewDataBinding and keeps the widgets as final fields. Subclasses supply
 * the two abstract setters, and each getter reads back the protected field that a setter writes.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.siwonlectureroom.viewmodel.LectureListViewModel;

public abstract class ButtonBarBinding extends ViewDataBinding {
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button centerButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final FrameLayout buttonContainer;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;
    /**
     * Backing field for the lecture list view model. It is null until an implementation of
     * setCourseListItem writes it.
     */
    @Bindable
    protected LectureListViewModel courseListItem;
    @Bindable
    protected View.OnClickListener clickListener;

    protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount, Button leftButton, Button centerButton
            , Button rightButton, FrameLayout buttonContainer, ImageButton closeButton, ProgressBar loadingBar
            , RecyclerView listView, TextView titleText, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.rightButton = rightButton;
        this.buttonContainer = buttonContainer;
        this.closeButton = closeButton;
        this.loadingBar = loadingBar;
        this.listView = listView;
        this.titleText = titleText;
    }

    /**
     * Left to a subclass. The getter below only reads the protected field, so it returns null
     * until an implementation has stored a value.
     */
    public abstract void setCourseListItem(@Nullable LectureListViewModel courseListItem);
    public LectureListViewModel getCourseListItem() { return courseListItem; }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return clickListener; }
}
