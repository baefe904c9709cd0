/*
 * Declares the typed handle to the alarm and repeat settings layout: seven public views fixed by
 * the constructor and one bindable SettingView slot. The subclass implements setSettingView, which
 * stores the view, marks it dirty and schedules a rebind. getSettingView returns the stored value,
 * which is null until set.
 */
package app.tortator.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The fields and variables of its layout.
 */
public abstract class TortaTorSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTortaTorAlarm;
    /**
     * The subclass sets this switch's checked state from the SettingView and sends its clicks back
     * to it. The repeat switch is handled the same way, except that it reports checked-state
     * changes.
     */
    @NonNull
    public final android.widget.Switch swTortaTorAlarm;
    /**
     * The subclass attaches SettingView's onApplyClick to the whole row as a click listener.
     */
    @NonNull
    public final android.widget.LinearLayout llTortaTorAlarmSettingInfo;
    @NonNull
    public final android.widget.TextView tvTortaTorAlarmWeek;
    @NonNull
    public final android.widget.TextView tvTortaTorRepeat;
    @NonNull
    public final android.widget.Switch swTortaTorRepeat;
    @NonNull
    public final android.widget.TextView tvTortaTorRepeatSettingInfo;

    @Bindable
    protected com.obvelio.tortator.view.custom.SettingView mSettingView;

    /**
     * Views arrive in layout order, one for each of the subclass's mapped indices 1 to 7.
     */
    protected TortaTorSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvTortaTorAlarm,
        android.widget.Switch swTortaTorAlarm,
        android.widget.LinearLayout llTortaTorAlarmSettingInfo,
        android.widget.TextView tvTortaTorAlarmWeek,
        android.widget.TextView tvTortaTorRepeat,
        android.widget.Switch swTortaTorRepeat,
        android.widget.TextView tvTortaTorRepeatSettingInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTortaTorAlarm = tvTortaTorAlarm;
        this.swTortaTorAlarm = swTortaTorAlarm;
        this.llTortaTorAlarmSettingInfo = llTortaTorAlarmSettingInfo;
        this.tvTortaTorAlarmWeek = tvTortaTorAlarmWeek;
        this.tvTortaTorRepeat = tvTortaTorRepeat;
        this.swTortaTorRepeat = swTortaTorRepeat;
        this.tvTortaTorRepeatSettingInfo = tvTortaTorRepeatSettingInfo;
    }

    public abstract void setSettingView(@Nullable com.obvelio.tortator.view.custom.SettingView settingView);

    @Nullable
    public com.obvelio.tortator.view.custom.SettingView getSettingView() {
        return mSettingView;
    }
}
