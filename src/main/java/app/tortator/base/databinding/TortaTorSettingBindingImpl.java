package app.tortator.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;

/**
 * Binds view_today_word_setting.
 */
public class TortaTorSettingBindingImpl extends TortaTorSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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

    private long mDirtyFlags = -1L;

    public TortaTorSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TortaTorSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvelio.tortator.view.custom.SettingView settingView = mSettingView;
        if ((dirtyFlags & 0x3L) != 0 && settingView != null) {
            // the row's taps: the alarm's time and days, the alarm switch, the repeat count, the repeat switch
            this.llTortaTorAlarmSettingInfo.setOnClickListener(settingView::onApplyClick);
            this.swTortaTorAlarm.setOnClickListener(settingView::onAlarmSwitchChanged);
            this.tvTortaTorRepeatSettingInfo.setOnClickListener(settingView::onRepeatClick);
            this.swTortaTorRepeat.setOnCheckedChangeListener((v, checked) -> settingView.onRepeatSwitchChanged(checked));
        }
    }
}
