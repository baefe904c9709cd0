/*
 * Abstract binding for a settings screen built from linear-layout rows, dividers, a custom
 * SettingView, four toggle buttons and many labels, with four bindable values: a click listener,
 * checked and enabled flags and a title. The constructor stores a subset of the views in public
 * final fields, several under names that differ from their parameters. A concrete subclass
 * implements the setters, and the getters read the protected fields directly.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {

    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider2
        , android.view.View div
        , android.view.View divider1
        , android.view.View divider3
        , android.view.View divider4
        , android.view.View divider5
        , android.widget.LinearLayout rowLayout1
        , android.widget.LinearLayout rowLayout2
        , android.widget.LinearLayout rowLayout3
        , android.widget.LinearLayout firstRow
        , android.widget.LinearLayout rowLayout4
        , android.widget.LinearLayout secondRow
        , android.widget.LinearLayout rowLayout5
        , android.widget.LinearLayout rowLayout6
        , android.widget.LinearLayout rowLayout7
        , android.widget.LinearLayout rowLayout8
        , android.widget.LinearLayout thirdRow
        , com.obvelio.tortator.view.custom.SettingView settingView
        , android.widget.ToggleButton toggleSound
        , android.widget.ToggleButton toggleVibrate
        , android.widget.ToggleButton toggleNotify
        , android.widget.ToggleButton toggleDark
        , android.view.View verticalDivider
        , android.widget.TextView labelSound
        , android.widget.TextView labelVibrate
        , android.widget.TextView labelNotify
        , android.widget.TextView labelA
        , android.widget.TextView labelB
        , android.widget.TextView labelC
        , android.widget.TextView labelDark
        , android.widget.TextView labelD
        , android.widget.TextView labelInfo
        , android.widget.TextView labelE
        , android.widget.TextView labelF
        , android.widget.TextView labelAlarm
        , android.widget.TextView labelDarkMode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.settingView = settingView;
        // Toggle fields are renamed: tbDataNetworkOnOff holds toggleSound, tbEventPushOnOff holds
        // toggleVibrate, tbPushOnOff holds toggleNotify and tbStorageOnOff holds toggleDark. Code
        // using the fields must follow this mapping, not the parameter names.
        this.tbDataNetworkOnOff = toggleSound;
        this.tbEventPushOnOff = toggleVibrate;
        this.tbPushOnOff = toggleNotify;
        this.tbStorageOnOff = toggleDark;
        // Label mapping: actionText is labelA, linkText labelB, tvCurrentVersion labelC, menuText
        // labelE and optionText labelF. tvId and labelD both refer to the same labelD view.
        this.actionText = labelA;
        this.linkText = labelB;
        this.tvCurrentVersion = labelC;
        this.tvId = labelD;
        this.labelD = labelD;
        this.menuText = labelE;
        this.optionText = labelF;
    }
    /**
     * The two booleans default to false, and the listener and title default to null until they are
     * set.
     */
    @androidx.databinding.Bindable
    protected View.OnClickListener clickListener;
    @androidx.databinding.Bindable
    protected boolean checked;
    @androidx.databinding.Bindable
    protected boolean enabled;
    @androidx.databinding.Bindable
    protected String title;
    /**
     * Each getter returns the last value its setter stored, with no notification or rebind.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public android.view.View.OnClickListener getClickListener() { return clickListener; }
    public abstract void setTitle(@Nullable java.lang.String title);
    public java.lang.String getTitle() { return title; }
    public abstract void setChecked(boolean checked);
    public boolean getChecked() { return checked; }
    public abstract void setEnabled(boolean enabled);
    public boolean getEnabled() { return enabled; }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout firstRow;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout secondRow;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout thirdRow;
    /**
     * SettingView comes from the com.obvelio.tortator package, not this app's package.
     */
    @androidx.annotation.NonNull
    public final com.obvelio.tortator.view.custom.SettingView settingView;
    @androidx.annotation.NonNull
    public final android.widget.ToggleButton tbDataNetworkOnOff;
    @androidx.annotation.NonNull
    public final android.widget.ToggleButton tbEventPushOnOff;
    @androidx.annotation.NonNull
    public final android.widget.ToggleButton tbPushOnOff;
    @androidx.annotation.NonNull
    public final android.widget.ToggleButton tbStorageOnOff;
    @androidx.annotation.NonNull
    public final android.widget.TextView actionText;
    @androidx.annotation.NonNull
    public final android.widget.TextView linkText;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCurrentVersion;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvId;
    @androidx.annotation.NonNull
    public final android.widget.TextView labelD;
    @androidx.annotation.NonNull
    public final android.widget.TextView menuText;
    @androidx.annotation.NonNull
    public final android.widget.TextView optionText;
    
}
