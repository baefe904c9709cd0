/*
 * Binds a settings screen with thirty-nine view slots and four variables: checked (0x1), title
 * (0x2), one shared click listener (0x4) and enabled (0x8), plus the full-bind bit 0x10 set by
 * invalidateAll. Each setter stores its value, marks its bit and requests a rebind.
 * executeBindings then applies only the parts whose inputs changed. The click listener goes onto
 * twelve views, checked drives thirdRow, enabled drives the SettingView's push state, and title
 * drives its event type. Clicks are not routed here; the supplied OnClickListener handles them
 * directly.
 */
package com.telbemex.siwonlectureroom.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telbemex.siwonlectureroom.R;

public class SettingsBinding2 extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Slots 1 to 14 hold the tagged views, and these id-mapped views take slots 15 to 38, so
        // the casts in the constructor depend on both numberings.
        VIEW_ID_MAP.put(R.id.line, 15);
        VIEW_ID_MAP.put(R.id.tv_my_account, 16);
        VIEW_ID_MAP.put(R.id.line1, 17);
        VIEW_ID_MAP.put(R.id.tv_id, 18);
        VIEW_ID_MAP.put(R.id.tv_video_setting, 19);
        VIEW_ID_MAP.put(R.id.line2, 20);
        VIEW_ID_MAP.put(R.id.ll_screen_lock, 21);
        VIEW_ID_MAP.put(R.id.ll_background_play, 22);
        VIEW_ID_MAP.put(R.id.tv_device_manage, 23);
        VIEW_ID_MAP.put(R.id.line5, 24);
        VIEW_ID_MAP.put(R.id.tv_app_settings, 25);
        VIEW_ID_MAP.put(R.id.line3, 26);
        VIEW_ID_MAP.put(R.id.ll_data_network, 27);
        VIEW_ID_MAP.put(R.id.ll_push_setting, 28);
        VIEW_ID_MAP.put(R.id.ll_event_push_setting, 29);
        VIEW_ID_MAP.put(R.id.ll_storage_setting, 30);
        VIEW_ID_MAP.put(R.id.tv_today_word_setting, 31);
        VIEW_ID_MAP.put(R.id.today_word_line, 32);
        VIEW_ID_MAP.put(R.id.tv_app_info, 33);
        VIEW_ID_MAP.put(R.id.line4, 34);
        VIEW_ID_MAP.put(R.id.tv_app_name, 35);
        VIEW_ID_MAP.put(R.id.ll_version_info, 36);
        VIEW_ID_MAP.put(R.id.tv_current_version, 37);
        VIEW_ID_MAP.put(R.id.ll_copyright, 38);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ToggleButton primaryToggle;
    @NonNull
    private final android.widget.ToggleButton secondaryToggle;

    public SettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout, and slots 3 and 4 are the two toggles kept as private fields.
        // All other slots are passed to the base constructor in its parameter order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, INCLUDES, VIEW_ID_MAP));
    }

    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[34]
                , (android.view.View) bindings[24]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[13]
                , (com.obvelio.tortator.view.custom.SettingView) bindings[11]
                , (android.widget.ToggleButton) bindings[6]
                , (android.widget.ToggleButton) bindings[9]
                , (android.widget.ToggleButton) bindings[8]
                , (android.widget.ToggleButton) bindings[10]
                , (android.view.View) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[19]
        );
        // Only views that carry a binding have their tags cleared; the id-mapped rows and lines
        // are left as they are.
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryToggle = (android.widget.ToggleButton) bindings[3];
        this.primaryToggle.setTag(null);
        this.secondaryToggle = (android.widget.ToggleButton) bindings[4];
        this.secondaryToggle.setTag(null);
        this.settingView.setTag(null);
        this.tbDataNetworkOnOff.setTag(null);
        this.tbEventPushOnOff.setTag(null);
        this.tbPushOnOff.setTag(null);
        this.tbStorageOnOff.setTag(null);
        this.optionText.setTag(null);
        this.menuText.setTag(null);
        this.linkText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so the first bind sets the listener,
            // checked state, push state and event type together.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            // Ids 62 and 80 need a non-null Boolean: the (boolean) cast unboxes the value, and
            // null throws NullPointerException.
            setChecked((boolean) variable);
        } else if (48 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (80 == variableId) {
            setEnabled((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // 0x4 is tested only together with the full bit, in the 0x14 mask, so a new listener
            // is reapplied to every clickable view at the next bind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every field is read even when its bit is clear, but a value is only applied under its
        // own mask.
        boolean checkedGetValue = this.checked;
        java.lang.String titleGetValue = this.title;
        android.view.View.OnClickListener clickListenerGetValue = this.clickListener;
        boolean enabledGetValue = this.enabled;
        // 0x14 is listener or full bind. The same OnClickListener goes onto all twelve views, so
        // it must tell them apart by the View it receives. A null listener removes the click
        // handlers.
        if ((dirtyFlags & 0x14L) != 0) {
            this.firstRow.setOnClickListener(clickListenerGetValue);
            this.secondRow.setOnClickListener(clickListenerGetValue);
            this.primaryToggle.setOnClickListener(clickListenerGetValue);
            this.secondaryToggle.setOnClickListener(clickListenerGetValue);
            this.tbDataNetworkOnOff.setOnClickListener(clickListenerGetValue);
            this.tbEventPushOnOff.setOnClickListener(clickListenerGetValue);
            this.tbPushOnOff.setOnClickListener(clickListenerGetValue);
            this.tbStorageOnOff.setOnClickListener(clickListenerGetValue);
            this.optionText.setOnClickListener(clickListenerGetValue);
            this.menuText.setOnClickListener(clickListenerGetValue);
            this.linkText.setOnClickListener(clickListenerGetValue);
            this.actionText.setOnClickListener(clickListenerGetValue);
        }
        // 0x11 is checked or full bind; only thirdRow reflects the checked state.
        if ((dirtyFlags & 0x11L) != 0) {
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setCheckedState(this.thirdRow, checkedGetValue);
        }
        // 0x18 is enabled or full bind. For example, setEnabled(false) leaves 0x8, so only
        // setPushEnable runs on the next bind and the other three blocks are skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            com.obvelio.tortator.view.custom.SettingView.setPushEnable(this.settingView, enabledGetValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 is title or full bind. The title string becomes the SettingView's event type
            // and may be null.
            com.obvelio.tortator.view.custom.SettingView.setEventType(this.settingView, titleGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
