package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The playback-speed menu as the main screen includes it (menu_play_speed).
 */
public abstract class AbstractSpeedBinding extends ViewDataBinding {

    protected AbstractSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
