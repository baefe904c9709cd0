/*
 * Abstract data-binding base for a layout of six constraint-layout sections with dividers, two
 * toggle buttons and a country label and list. Its constructor accepts each of those views but
 * passes only the binding component, the root view and the count of observed local fields to
 * ViewDataBinding, so any binding logic lives in a concrete subclass.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {

    protected ConstraintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout alarmLayout
        , androidx.constraintlayout.widget.ConstraintLayout screenLayout
        , androidx.constraintlayout.widget.ConstraintLayout countryLayout
        , androidx.constraintlayout.widget.ConstraintLayout restoreLayout
        , androidx.constraintlayout.widget.ConstraintLayout appReviewLayout
        , androidx.constraintlayout.widget.ConstraintLayout addSettingLayout
        , android.view.View firstDivider
        , android.view.View secondDivider
        , android.view.View thirdDivider
        , android.view.View extraFirstDivider
        , android.view.View extraSecondDivider
        , android.widget.ToggleButton alarmToggle
        , android.widget.ToggleButton screenToggle
        , android.widget.TextView countryLabel
        , android.widget.TextView countryList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    
}
