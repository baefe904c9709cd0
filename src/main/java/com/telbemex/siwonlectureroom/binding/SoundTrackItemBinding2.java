/*
 * Binds one sound-track row: the label goes to the title text, the track's lname to the duration
 * text, and the track's isPlay flag to the thumbnail through SoundTrackAdapter.setPlayStatus. A
 * tap on the thumbnail calls the item view model's onSoundTrackClick with the current track and
 * position. Setters store a value and a dirty bit, and executeBindings snapshots and clears the
 * bits under the lock, then reruns only the updates they select. Position and itemViewModel are
 * used only when the thumbnail is clicked.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SoundTrackItemBinding2 extends SoundTrackItemBinding implements app.binding.click.BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, all four slots come from bound views: the root in 0, title and
     * duration in 1 and 2, and the thumbnail in 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * flag mapping
     *   flag 0 (0x1L): position
     *   flag 1 (0x2L): label
     *   flag 2 (0x4L): itemViewModel
     *   flag 3 (0x8L): track
     *   flag 4 (0x10L): null
     * () flag mapping end
     */
    private long mDirtyFlags = -1L;

    public SoundTrackItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SoundTrackItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.thumbnail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // handleClick never reads the source id 1, because this binding has one callback.
        mCallback3 = new app.binding.click.BindingClickListener(this, 1);
        // Leaves bit 0x10, which every mask includes, so the first pass sets the listener, the
        // play status and both texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // setPosition takes an int, so a null for id 122 throws NullPointerException on unboxing.
        // Ids outside these four return false.
        if (122 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (65 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setItemViewModel((com.telbemex.siwonlectureroom.ui.listener.SoundTrackClickListener) variable);
        }
        else if (153 == variableId) {
            setTrack((com.telbemex.siwonlectureroom.data.network.dto.SoundTrack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.telbemex.siwonlectureroom.ui.listener.SoundTrackClickListener ItemViewModel) {
        // Bit 0x4 is tested by no mask. The view model is read when the thumbnail is clicked.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Bit 0x1 likewise drives no view update, because only handleClick reads the position.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        // Bit 0x2 updates only the title text.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setTrack(@Nullable com.telbemex.siwonlectureroom.data.network.dto.SoundTrack Track) {
        // The track object itself is not observed. A change to isPlay inside the same track shows
        // only after setTrack or invalidateAll marks a rebind.
        this.mTrack = Track;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under one lock keeps a change made during the pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        boolean trackIsPlay = false;
        java.lang.String trackLname = null;
        java.lang.String label = mLabel;
        com.telbemex.siwonlectureroom.data.network.dto.SoundTrack track = mTrack;

        // 0x18 means the track changed or this is the first pass. With a null track, isPlay stays
        // false and lname stays null.
        if ((dirtyFlags & 0x18L) != 0) {

                if (track != null) {
                    // read track.isPlay
                    trackIsPlay = track.isPlay();
                    // read track.lname
                    trackLname = track.getLname();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed once on the first pass, and later passes leave it in place.
            this.thumbnail.setOnClickListener(mCallback3);
        }
        // Example: setTrack(t) with t.isPlay() true sets 0x8, and 0x8 & 0x18 is nonzero, so
        // setPlayStatus receives true and durationText receives t's lname. The label check 0x12
        // fails, so the title is untouched.
        if ((dirtyFlags & 0x18L) != 0) {

            // com.telbemex.siwonlectureroom.ui.adapter.SoundTrackAdapter.setPlayStatus(android.widget.ImageView, boolean)
            com.telbemex.siwonlectureroom.ui.adapter.SoundTrackAdapter.setPlayStatus(this.thumbnail, trackIsPlay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, trackLname);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, label);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // itemViewModel
        com.telbemex.siwonlectureroom.ui.listener.SoundTrackClickListener itemViewModel = mItemViewModel;
        // track
        com.telbemex.siwonlectureroom.data.network.dto.SoundTrack track = mTrack;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;

        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {

            // Both values are read at click time, so the track may differ from the one shown if
            // setTrack ran and the rebind has not happened yet. A null view model makes the click
            // do nothing.
            itemViewModel.onSoundTrackClick(track, position);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observable slots, so no field change triggers a rebind.
        return false;
    }

}
