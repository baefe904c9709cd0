/*
 * Holds the image and title views and the listener and lecture variables of a lecture item layout,
 * with getters only. Storing values is left to subclasses, which can reach the protected fields.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that LectureItemBinding5 binds.
 */
public abstract class HomeLectureBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView lectureImage;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The getter for this field is getListener, not a getter named after the field.
     */
    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.ui.listener.HomeLectureClickListener lectureItem;

    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.data.network.dto.HomeLecture lecture;

    protected HomeLectureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView lectureImage,
        android.widget.TextView titleText) {
        // Passes the observable slot count on to ViewDataBinding; the two views stay fixed for the
        // life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.lectureImage = lectureImage;
        this.titleText = titleText;
    }

    @Nullable
    public com.telbemex.siwonlectureroom.ui.listener.HomeLectureClickListener getListener() {
        return lectureItem;
    }

    /**
     * Returns null until a subclass stores a lecture, since this constructor never sets it.
     */
    @Nullable
    public com.telbemex.siwonlectureroom.data.network.dto.HomeLecture getLecture() {
        return lecture;
    }
}
