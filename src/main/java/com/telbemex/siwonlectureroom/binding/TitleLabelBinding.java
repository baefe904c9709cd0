/*
 * Abstract binding base for a label row that keeps an icon ImageView and a label TextView as
 * public final fields and holds two bindable values.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleLabelBinding extends ViewDataBinding {
    /**
     * This is a boxed Boolean, so the flag can be null as well as true or false.
     */
    @Bindable
    protected Boolean mSelected;
    @Bindable
    protected String mTitle;

    protected TitleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView labelText;

}
