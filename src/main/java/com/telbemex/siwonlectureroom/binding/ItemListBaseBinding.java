/*
 * Abstract binding base for a spinner above a RecyclerView, with two bindable inputs: a raw
 * ArrayList of items and a spinner item-selection listener. Each getter returns its protected
 * field as stored, and assigning these fields is left to the abstract setters in subclasses.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemListBaseBinding extends ViewDataBinding {

    @Bindable
    protected ArrayList items;
    @Bindable
    protected android.widget.AdapterView.OnItemSelectedListener itemSelectedListener;

    @NonNull
    public final Spinner categorySpinner;
    @NonNull
    public final RecyclerView rvFaqList;

    /**
     * Only the Spinner and the RecyclerView become public fields, taken from the first and third
     * view arguments, so subclasses must pass views in this position order.
     */
    protected ItemListBaseBinding(final Object o, final View view, final int n, final Spinner spinner, final FrameLayout frameLayout, final RecyclerView recyclerView) {
        super(o, view, n);
        this.categorySpinner = spinner;
        this.rvFaqList = recyclerView;
    }

    public abstract void setItems(@Nullable final ArrayList p0);
    public ArrayList getItems() { return items; }

    public abstract void setItemSelectedListener(@Nullable final android.widget.AdapterView.OnItemSelectedListener p0);
    public android.widget.AdapterView.OnItemSelectedListener getItemSelectedListener() { return itemSelectedListener; }
}
