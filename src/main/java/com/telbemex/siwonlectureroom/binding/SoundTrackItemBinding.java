/*
 * Declares the binding surface for a sound track list item: a thumbnail, a title text and a
 * duration text as public fields, plus bindable track, click-handler view model, position and
 * label values. Subclasses implement the abstract setters that fill the protected fields, and the
 * getters return them.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.SoundTrack;
import com.telbemex.siwonlectureroom.ui.listener.SoundTrackClickListener;

public abstract class SoundTrackItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView durationText;

    @Bindable
    protected SoundTrack mTrack;

    @Bindable
    protected SoundTrackClickListener mItemViewModel;

    /**
     * An int, so it reads 0 until setPosition runs. The object-typed fields read null until set.
     */
    @Bindable
    protected int mPosition;

    @Bindable
    protected String mLabel;

    protected SoundTrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView thumbnail, TextView titleText, TextView durationText) {
        // The local field count reserves observable slots for change tracking in the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.durationText = durationText;
    }

    public abstract void setItemViewModel(@Nullable SoundTrackClickListener itemViewModel);
    public SoundTrackClickListener getItemViewModel() { return mItemViewModel; }

    public abstract void setLabel(@Nullable String label);
    public String getLabel() { return mLabel; }

    public abstract void setPosition(int position);
    public int getPosition() { return mPosition; }

    public abstract void setTrack(@Nullable SoundTrack track);
    public SoundTrack getTrack() { return mTrack; }

}
