/*
 * Abstract binding for a progress display with a rate text and a value text, bound to a MyProgress
 * and to a MyProgressClickListener held as presenter. Concrete subclasses implement the two
 * setters, and the getters hand back the protected fields directly.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.data.network.dto.MyProgress;

public abstract class MyProgressBinding2 extends ViewDataBinding {

    protected MyProgressBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView rateView
        , android.widget.ImageView percentSign
        , android.widget.TextView valueView
        , android.view.View bg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rateView = rateView;
        this.valueView = valueView;
    }
    @androidx.databinding.Bindable
    protected MyProgress progress;
    @androidx.databinding.Bindable
    protected com.telbemex.siwonlectureroom.ui.listener.MyProgressClickListener presenter;
    /**
     * Each getter returns whatever the matching setter last stored, or null before any call.
     */
    public abstract void setPresenter(@Nullable com.telbemex.siwonlectureroom.ui.listener.MyProgressClickListener presenter);
    public com.telbemex.siwonlectureroom.ui.listener.MyProgressClickListener getPresenter() { return presenter; }
    public abstract void setProgress(@Nullable com.telbemex.siwonlectureroom.data.network.dto.MyProgress progress);
    public com.telbemex.siwonlectureroom.data.network.dto.MyProgress getProgress() { return progress; }
    @androidx.annotation.NonNull
    public final android.widget.TextView rateView;
    @androidx.annotation.NonNull
    public final android.widget.TextView valueView;
    
}
