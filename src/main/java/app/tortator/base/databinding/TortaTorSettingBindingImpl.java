/*
 * Keeps the alarm and repeat settings layout in step with a SettingView. setSettingView stores the
 * view and marks bit 0x20. executeBindings then reads five observable fields from it and registers
 * each under a local id from 0 to 4, so a later change to any of them sets the matching low bit
 * through onFieldChange. The same pass writes the values into two switches and three texts. It
 * attaches the SettingView's tap and switch handlers only when the SettingView itself changes or
 * everything is invalidated.
 */
package app.tortator.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds view_today_word_setting: the setting view's alarm time (AM/PM and time), repeat count and the two switches,
 * observed, and its taps.
 */
public class TortaTorSettingBindingImpl extends TortaTorSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The seven views with ids take mapped indices 1 to 7. The two views without an entry
        // here, at indices 8 and 9, show the AM/PM text and the alarm time.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_torta_tor_alarm, 1);
        sViewsWithIds.put(R.id.sw_today_word_alarm, 2);
        sViewsWithIds.put(R.id.ll_torta_tor_alarm_setting_info, 3);
        sViewsWithIds.put(R.id.tv_torta_tor_alarm_week, 4);
        sViewsWithIds.put(R.id.tv_torta_tor_repeat, 5);
        sViewsWithIds.put(R.id.sw_today_word_repeat, 6);
        sViewsWithIds.put(R.id.tv_torta_tor_repeat_setting_info, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    private long mDirtyFlags = -1L;

    public TortaTorSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 mapped views: the root at 0, the seven views with ids, and the two texts at 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TortaTorSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are reserved, one for each observable read from the SettingView,
        // matching the updateRegistration ids 0 to 4.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (android.widget.Switch) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Sets only 0x40, which every mask in executeBindings includes, so the first pass reads
        // all five observables and attaches the listeners if a SettingView is already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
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
        // 145 is the SettingView variable id; any other id is refused with false.
        if (145 == variableId) {
            setSettingView((com.obvelio.tortator.view.custom.SettingView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingView(@Nullable com.obvelio.tortator.view.custom.SettingView settingView) {
        this.mSettingView = settingView;
        synchronized(this) {
            // Bit 0x20 is also in every mask, so a new SettingView rereads and re-registers all
            // five observables and reattaches the listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local ids 0-4 are the observables read in executeBindings, in the flag order below
        if (localFieldId < 0 || localFieldId > 4 || fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Only whole-object notifications (fieldId 0) count. For example, a change
                // reported for local id 3, the alarm-enabled flag, sets 0x8, so the next pass runs
                // only the blocks masked 0x68 and updates swTortaTorAlarm.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the lock means a change reported during this pass sets a new
            // bit and is bound on the next rebind, and it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If settingView is null, every read is skipped and the defaults below reach the views:
        // null texts and unchecked switches.
        com.obvelio.tortator.view.custom.SettingView settingView = mSettingView;
        androidx.databinding.ObservableField<java.lang.String> settingViewMSettingAlarmTime = null;
        androidx.databinding.ObservableBoolean settingViewMIsEnableRepeat = null;
        androidx.databinding.ObservableField<java.lang.String> settingViewMSettingRepeatInfo = null;
        androidx.databinding.ObservableBoolean settingViewMIsEnableAlarm = null;
        androidx.databinding.ObservableField<java.lang.String> settingViewMSettingAlarmAmPm = null;
        java.lang.String alarmTime = null;
        boolean enableRepeat = false;
        java.lang.String repeatInfo = null;
        boolean enableAlarm = false;
        java.lang.String alarmAmPm = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (settingView != null) {
                    // read settingView.mSettingAlarmTime
                    settingViewMSettingAlarmTime = settingView.getMSettingAlarmTime();
                }
                // updateRegistration also runs with null, so when the field or the SettingView
                // goes away, the listener on the previous observable is dropped.
                updateRegistration(0, settingViewMSettingAlarmTime);
                if (settingViewMSettingAlarmTime != null) {
                    alarmTime = settingViewMSettingAlarmTime.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (settingView != null) {
                    // read settingView.mIsEnableRepeat
                    settingViewMIsEnableRepeat = settingView.getMIsEnableRepeat();
                }
                updateRegistration(1, settingViewMIsEnableRepeat);
                if (settingViewMIsEnableRepeat != null) {
                    enableRepeat = settingViewMIsEnableRepeat.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (settingView != null) {
                    // read settingView.mSettingRepeatInfo
                    settingViewMSettingRepeatInfo = settingView.getMSettingRepeatInfo();
                }
                updateRegistration(2, settingViewMSettingRepeatInfo);
                if (settingViewMSettingRepeatInfo != null) {
                    repeatInfo = settingViewMSettingRepeatInfo.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (settingView != null) {
                    // read settingView.mIsEnableAlarm
                    settingViewMIsEnableAlarm = settingView.getMIsEnableAlarm();
                }
                updateRegistration(3, settingViewMIsEnableAlarm);
                if (settingViewMIsEnableAlarm != null) {
                    enableAlarm = settingViewMIsEnableAlarm.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (settingView != null) {
                    // read settingView.mSettingAlarmAmPm
                    settingViewMSettingAlarmAmPm = settingView.getMSettingAlarmAmPm();
                }
                updateRegistration(4, settingViewMSettingAlarmAmPm);
                if (settingViewMSettingAlarmAmPm != null) {
                    alarmAmPm = settingViewMSettingAlarmAmPm.get();
                }
            }
        }
        // 0x60 is the SettingView bit plus full invalidation, so a single observable change never
        // reattaches listeners. With a null SettingView the block is skipped and the views keep
        // whatever listeners they had.
        if ((dirtyFlags & 0x60L) != 0 && settingView != null) {
            // the row's taps: the alarm's time and days, the alarm switch, the repeat count, the repeat switch
            this.llTortaTorAlarmSettingInfo.setOnClickListener(settingView::onApplyClick);
            this.swTortaTorAlarm.setOnClickListener(settingView::onAlarmSwitchChanged);
            this.tvTortaTorRepeatSettingInfo.setOnClickListener(settingView::onRepeatClick);
            // The repeat switch reacts to any checked-state change, including one made by
            // setChecked below when the repeat flag changes. The alarm switch above reacts only to
            // clicks.
            this.swTortaTorRepeat.setOnCheckedChangeListener((v, checked) -> settingView.onRepeatSwitchChanged(checked));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // mboundView9 is the view at mapped index 9, which shows the alarm time; mboundView8
            // below shows the AM/PM part.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, alarmTime);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The adapter calls setChecked only when the switch's state differs from the value, so
            // an unchanged flag fires no checked-change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swTortaTorRepeat, enableRepeat);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTortaTorRepeatSettingInfo, repeatInfo);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The alarm switch takes its checked state from the SettingView here, while its
            // handler set above runs only on clicks.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swTortaTorAlarm, enableAlarm);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, alarmAmPm);
        }
    }
    /* flag mapping
        flag 0 (0x1L): settingView.mSettingAlarmTime
        flag 1 (0x2L): settingView.mIsEnableRepeat
        flag 2 (0x4L): settingView.mSettingRepeatInfo
        flag 3 (0x8L): settingView.mIsEnableAlarm
        flag 4 (0x10L): settingView.mSettingAlarmAmPm
        flag 5 (0x20L): settingView
        flag 6 (0x40L): null
    flag mapping end*/
}
