/*
 * Declares the binding surface for an info card layout: the card's container, icon and three text
 * views as public final fields, plus bindable title, subtitle, detail, footer, selected and
 * click-listener values. Subclasses implement the abstract setters and store into the protected
 * m-prefixed fields, which the concrete getters here simply return.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerView;

    @Bindable
    protected String mCardTitle;

    @Bindable
    protected String mCardSubtitle;

    @Bindable
    protected String mCardDetail;

    @Bindable
    protected String mCardFooter;

    /**
     * The primitive boolean defaults to false until setSelected runs.
     */
    @Bindable
    protected boolean mSelected;

    @Bindable
    protected View.OnClickListener mClickListener;

    protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout cardLayout, FrameLayout flCardType, ImageView cardIcon, TextView titleView,
        TextView subtitleView, TextView footerView, TextView labelView) {
        // The local field count tells ViewDataBinding how many observable slots to reserve for
        // change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        // flCardType and labelView are accepted as arguments but are not stored in any field.
        this.cardLayout = cardLayout;
        this.cardIcon = cardIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /**
     * getClickListener and the other getters return whatever the subclass last stored, and null
     * before any set.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public View.OnClickListener getClickListener() { return mClickListener; }

    public abstract void setCardTitle(@Nullable String cardTitle);
    public String getCardTitle() { return mCardTitle; }

    public abstract void setSelected(boolean selected);
    public boolean getSelected() { return mSelected; }

    public abstract void setCardSubtitle(@Nullable String cardSubtitle);
    public String getCardSubtitle() { return mCardSubtitle; }

    public abstract void setCardDetail(@Nullable String cardDetail);
    public String getCardDetail() { return mCardDetail; }

    public abstract void setCardFooter(@Nullable String cardFooter);
    public String getCardFooter() { return mCardFooter; }

}
