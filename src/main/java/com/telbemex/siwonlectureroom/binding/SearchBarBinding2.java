/*
 * Abstract binding for a search toolbar that keeps an input field, a search button and two text
 * views, and declares one bindable click listener whose setter each subclass implements.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SearchBarBinding2 extends ViewDataBinding {

    // views

    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageButton searchButton;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTextCount;

    // variables
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * backButton, searchBar, toolbarContainer and toolbar are not kept; titleView is stored as
     * tvTitle and subtitleView as tvTextCount, so callers must use the field names, not the
     * parameter names.
     */
    protected SearchBarBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, EditText searchInput, ImageButton searchButton, View searchBar, AppBarLayout toolbarContainer, Toolbar toolbar, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.tvTitle = titleView;
        this.tvTextCount = subtitleView;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return clickListener; }

}
