/*
 * Abstract binding that keeps an ExpandableListView and an empty-state TextView and declares one
 * bindable MyLogViewModel variable, listItem. The footerLayout argument is not stored, and this
 * class declares no setter or getter for listItem, so subclasses work with the protected field
 * directly.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.viewmodel.MyLogViewModel;

public abstract class ExpandableListBinding4 extends ViewDataBinding {
    // views
    @NonNull
    public final ExpandableListView expandableList;
    @NonNull
    public final TextView emptyText;
    // variables
    @Bindable
    protected MyLogViewModel listItem;

    protected ExpandableListBinding4(Object _bindingComponent, View _root, int _localFieldCount, View footerLayout, ExpandableListView expandableList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableList = expandableList;
        this.emptyText = emptyText;
    }
}
