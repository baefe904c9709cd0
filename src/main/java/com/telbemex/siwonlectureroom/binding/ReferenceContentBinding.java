/*
 * Exposes a RecyclerView and three text views of a reference content layout, plus one bindable
 * ReferenceContent value. The constructor passes its first three arguments to ViewDataBinding and
 * stores four of the views under field names of their own. A subclass implements
 * setReferenceContent, and the getter returns the protected field.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.siwonlectureroom.data.network.dto.ReferenceContent;

public abstract class ReferenceContentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView dateText;
    @Bindable
    protected ReferenceContent referenceContent;

    protected ReferenceContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, RecyclerView reference
            , View borderTop, TextView title, TextView content, TextView statusText
            , View barStatus, View liveStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = reference;
        this.titleText = title;
        this.contentText = content;
        // The argument named statusText becomes dateText, and the one named reference becomes
        // recyclerView.
        this.dateText = statusText;
    }

    /**
     * The getter returns null until an implementation of this setter writes the field.
     */
    public abstract void setReferenceContent(@Nullable ReferenceContent referenceContent);
    public ReferenceContent getReferenceContent() { return referenceContent; }
}
