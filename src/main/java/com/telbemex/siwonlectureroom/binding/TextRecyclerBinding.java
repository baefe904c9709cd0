/*
 * Abstract binding for a layout with a title text, an image action button and a recycler view,
 * bound to a text string, a click listener and a selected flag. ProgressRateBinding is a concrete
 * subclass whose setters store into these fields, set dirty bits and queue rebinds; the getters
 * here read the fields back.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextRecyclerBinding extends ViewDataBinding {

    protected TextRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton actionButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    /**
     * Protected so subclass setters can write them; selected defaults to false and the other two
     * to null.
     */
    @androidx.databinding.Bindable
    protected String text;
    @androidx.databinding.Bindable
    protected android.view.View.OnClickListener clickListener;
    @androidx.databinding.Bindable
    protected boolean selected;
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return clickListener; }
    public abstract void setText(@Nullable java.lang.String text);
    public java.lang.String getText() { return text; }
    public abstract void setSelected(boolean selected);
    public boolean getSelected() { return selected; }
    @androidx.annotation.NonNull
    public final android.widget.ImageButton actionButton;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    
}
