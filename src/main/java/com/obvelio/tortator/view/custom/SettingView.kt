/*
 * Shows and edits one alarm (a time plus a weekday map) and a repeat count. Both are kept in
 * TortaTorPrefs and mirrored into public observable fields. The constructor inflates and binds the
 * layout, loads both values from prefs, falls back to defaults when nothing is stored, and applies
 * margins and colours from styled attributes. The public handlers take the tapped view or switch
 * state, update the UI, save to prefs and notify AlarmListener. Two static flags, set through the
 * companion binding adapters and shared by every instance, decide whether turning the alarm on
 * asks for confirmation, opens the time dialog, or is refused.
 */
package com.obvelio.tortator.view.custom

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import android.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.obvelio.tortator.R.string as AppStrings
import com.obvelio.tortator.R.color as TortaTorColors
import com.obvelio.tortator.R.font as TortaTorFontIds
import com.obvelio.tortator.R.layout as TortaTorLayouts
import com.obvelio.tortator.R.menu as TortaTorMenus
import com.obvelio.tortator.R.styleable as TortaTorStyleable
import com.obvelio.tortator.R.id as TortaTorViewIds
import app.tortator.storage.TortaTorPrefs
import app.tortator.base.databinding.TortaTorSettingBinding

import app.player.util.DisplayUtils
import text.span.UiHelpers

import com.obvelio.tortator.model.dto.TortaTorAlarm
import com.obvelio.tortator.model.dto.TortaTorRepeat
import com.obvelio.tortator.util.TortaTorLogger

import java.util.Calendar

/**
 * Alarm and repeat settings row. The stored alarm and repeat are read from TortaTorPrefs, and
 * every change is saved back there before listeners are told.
 */
class SettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Binding for view_today_word_setting; init inflates it and attaches it to this view, so it is
     * non-null before any handler runs.
     */
    private val mBinding: TortaTorSettingBinding
    /**
     * Public observable state that this class only writes. mSettingAlarmAmPm and mSettingAlarmTime
     * hold the two parts returned by formatAlarmTime for the current alarm.
     */
    val mIsEnableAlarm: ObservableBoolean = ObservableBoolean()
    val mIsEnableRepeat: ObservableBoolean = ObservableBoolean()
    val mSettingAlarmAmPm: ObservableField<String> = ObservableField()
    val mSettingAlarmTime: ObservableField<String> = ObservableField()
    val mSettingRepeatInfo: ObservableField<String> = ObservableField()
    /**
     * Both colours come from the customDisableTextColor and customEnableTextColor attributes and
     * fall back to black when the attributes are unset.
     */
    private var mDisableTextColor = Color.BLACK
    private var mEnableTextColor = Color.BLACK
    /**
     * Starts at 2. Init replaces it with the stored repeat value, and the popup sets it to 1 to 5.
     * With nothing stored, the label reads "2" plus today_word_repeat_suffix.
     */
    private var mRepeatCount = 2
    /**
     * In-memory alarm passed to TortaTorAlarmDialog. Init seeds it with an 08:00 default when
     * prefs holds none, and a disable sets it back to null.
     */
    private var mTortaTorAlarm: TortaTorAlarm? = null
    /**
     * True only when prefs already held an alarm at construction; only then does init copy it into
     * the UI.
     */
    private var mIsAlarmInfo = false
    private var mTortaTorRepeat: TortaTorRepeat? = null
    /**
     * True only when prefs already held a repeat at construction; only then are mIsEnableRepeat
     * and mRepeatCount taken from it.
     */
    private var mIsRepeatInfo = false
    /**
     * Copied from the stored alarm's isEnable in init. The next enabling call to updateAlarmSwitch
     * clears it instead of opening the dialog.
     */
    private var mIsInitAlarmValue = false
    /**
     * Public, so callers can also assign it directly instead of using setEventListener. Every
     * notification is skipped while it is null.
     */
    var mSettingEventListener: AlarmListener? = null

    /**
     * This reads prefs on every access, not mTortaTorAlarm. After a disable it can return a saved
     * alarm while the in-memory one is null.
     */
    val alarmData: TortaTorAlarm?
        get() {
            val context: Context = context
            return TortaTorPrefs.getAlarm(context)
        }

    /**
     * Without isBroadcastSync, the outcome depends on sSettingType. In intro mode, only switching
     * on does anything: it shows a confirm dialog. In setting mode, any change is applied as a
     * disable when prefs holds an alarm; otherwise the switch is reverted and a toast is shown.
     * With isBroadcastSync, the switch state goes straight to updateAlarmSwitch.
     */
    fun onAlarmSwitchChanged(view: View) {
        val enable: Boolean = (view as Switch).isChecked()
        TortaTorLogger.debug(TAG, "alarm checked change on setting view -" + enable + ",mIsInitAlarmValue-" + mIsInitAlarmValue)
        val swAlarm: Switch = mBinding.swTortaTorAlarm
        if (!isBroadcastSync) {
            if (TODAY_WORD_INTRO == sSettingType) {
                if (enable) {
                    val context: Context? = context
                    if (context != null) {
                        // The dialog is not cancelable (final false). Confirm sends a broadcast
                        // with action TODAY_INTENT_FILTER and then enables the alarm. Cancel only
                        // unchecks the switch, with no save and no notification.
                        DisplayUtils.showTwoButtonDialog(context, context.getString(AppStrings.today_word_push_enable_check), context.getString(AppStrings.today_word_btn_title_confirm), DialogInterface.OnClickListener { dialogInterface, i ->
                            context.sendBroadcast(Intent(TODAY_INTENT_FILTER))
                            // The flag is static, so after one confirmation every instance skips
                            // this dialog and passes toggles straight through.
                            isBroadcastSync = true
                            updateAlarmSwitch(enable)
                        }, context.getString(AppStrings.today_word_btn_title_cancel), DialogInterface.OnClickListener { dialogInterface, i -> swAlarm.setChecked(false) }, false)
                    }
                }
            } else {
                val context: Context? = context
                if (context != null) {
                    // Reads prefs, not mTortaTorAlarm, so a disabled alarm that was saved earlier
                    // still counts as present here.
                    val alarmData: TortaTorAlarm? = alarmData
                    if (alarmData != null) {
                        updateAlarmSwitch(false)
                    } else {
                        swAlarm.setChecked(false)
                        Toast.makeText(context, AppStrings.push_enable_check, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            updateAlarmSwitch(enable)
        }
    }

    fun onApplyClick(view: View) {
        TortaTorLogger.debug(TAG, "Clicked!!!")
        TortaTorLogger.debug(TAG, "apply!!!")
        val dialog = TortaTorAlarmDialog(context, mTortaTorAlarm)
        TortaTorLogger.debug(TAG, "dialog!!!")
        dialog.setOnConfirmListener { enable, time, dayOfWeekMap ->
            TortaTorLogger.debug(TAG, "dismiss listener enable = " + enable + ", time = " + time + ", weekMap = " + dayOfWeekMap)
            // The colour follows the dialog result. When enable is false, nothing else happens: no
            // save and no listener call.
            mBinding.tvTortaTorAlarm.setTextColor(if (enable) mEnableTextColor else mDisableTextColor)
            if (enable) {
                mIsEnableAlarm.set(true)
                // The time is first formatted as "HH:mm", then split by formatAlarmTime. Item 0
                // goes to the am/pm field and item 1 to the time field.
                val timeTexts = UiHelpers.DialogHelperInstance.formatAlarmTime(dialog.getContext(), UiHelpers.DialogHelperInstance.formatTime(time, "HH:mm"))
                mSettingAlarmAmPm.set(timeTexts.get(0))
                mSettingAlarmTime.set(timeTexts.get(1))
                mBinding.tvTortaTorAlarmWeek.setText(UiHelpers.DialogHelperInstance.weekdayText(dialog.getContext(), dayOfWeekMap, ContextCompat.getColor(dialog.getContext(), TortaTorColors.color_mission)))
                // The alarm is rebuilt from the dialog values with isEnable true, replacing any
                // earlier object, and saved before the listener hears of it.
                mTortaTorAlarm = TortaTorAlarm(time, dayOfWeekMap, true)
                mTortaTorAlarm?.let { TortaTorPrefs.saveAlarm(dialog.getContext(), it) }
                if (mSettingEventListener != null) {
                    mSettingEventListener!!.onAlarmUpdated(enable, mTortaTorAlarm)
                }
            }
        }
        dialog.show()
    }

    fun onRepeatClick(view: View) {
        TortaTorLogger.debug(TAG, "on click repeat")
        val textView: TextView = view as TextView
        try {
            // Applies kr_regular to the tapped label each time the repeat row is clicked. Any
            // failure to load the font is caught, so the popup still opens.
            val typeface: Typeface? = ResourcesCompat.getFont(textView.getContext(), TortaTorFontIds.kr_regular)
            textView.setTypeface(typeface)
        } catch (e: Exception) {
            e.stackTrace
        } finally {
            // Font padding is turned off whether or not the font loaded.
            textView.setIncludeFontPadding(false)
        }
        UiHelpers.DialogHelperInstance.showPopupMenu(context, view, TortaTorMenus.menu_repeat, PopupMenu.OnMenuItemClickListener { item ->
            mSettingRepeatInfo.set(item.getTitle().toString())
            val id: Int = item.getItemId()
            // Each of the five menu ids maps to the count 1 to 5. Any other id keeps the previous
            // count but still saves it and notifies the listener.
            if (id == TortaTorViewIds.menu_repeat_1) {
                mRepeatCount = 1
            } else if (id == TortaTorViewIds.menu_repeat_2) {
                mRepeatCount = 2
            } else if (id == TortaTorViewIds.menu_repeat_3) {
                mRepeatCount = 3
            } else if (id == TortaTorViewIds.menu_repeat_4) {
                mRepeatCount = 4
            } else if (id == TortaTorViewIds.menu_repeat_5) {
                mRepeatCount = 5
            }
            // init always assigns mTortaTorRepeat, so picking an item always enables repeat and
            // saves the count.
            if (mTortaTorRepeat != null) {
                mTortaTorRepeat!!.isEnable = true
                mTortaTorRepeat!!.repeat = mRepeatCount
                TortaTorLogger.debug(TAG, "mRepeatCount-" + mRepeatCount)
                TortaTorPrefs.saveRepeat(context, mTortaTorRepeat!!)
            }
            if (mSettingEventListener != null) {
                mSettingEventListener!!.onPositionChanged(mRepeatCount)
            }
            true
        })
    }

    /**
     * Switching off saves the repeat as disabled with a count of 1, but leaves mRepeatCount and
     * the label unchanged. Switching on saves nothing, so the stored repeat stays disabled until a
     * popup item is picked. The listener is called in both cases.
     */
    fun onRepeatSwitchChanged(enable: Boolean) {
        mIsEnableRepeat.set(enable)
        mBinding.tvTortaTorRepeat.setTextColor(if (enable) mEnableTextColor else mDisableTextColor)
        if (!enable) {
            if (mTortaTorRepeat != null) {
                mTortaTorRepeat!!.isEnable = false
                mTortaTorRepeat!!.repeat = 1
                TortaTorPrefs.saveRepeat(context, mTortaTorRepeat!!)
            }
        }
        if (mSettingEventListener != null) {
            mSettingEventListener!!.onAlarmEnabledChanged(enable)
        }
    }

    fun setEventListener(listener: AlarmListener) {
        mSettingEventListener = listener
    }

    /**
     * Disabling wipes the alarm. Enabling either opens the time dialog or, once after init
     * restored an enabled alarm, consumes mIsInitAlarmValue and shows nothing.
     */
    private fun updateAlarmSwitch(enable: Boolean) {
        mIsEnableAlarm.set(enable)
        mBinding.tvTortaTorAlarm.setTextColor(if (enable) mEnableTextColor else mDisableTextColor)
        if (enable) {
            // A stored alarm switches the toggle on during setup without opening the dialog
            if (!mIsInitAlarmValue) {
                TortaTorLogger.debug(TAG, "mIsInitAlarmValue$mIsInitAlarmValue")
                // mTortaTorAlarm may be null here after an earlier disable, so the dialog then
                // opens with no preset.
                val dialog = TortaTorAlarmDialog(context, mTortaTorAlarm)
                dialog.setOnConfirmListener { enable, time, dayOfWeekMap ->
                    TortaTorLogger.debug(TAG, "enable = " + enable + ", time = " + time + ", weekMap = " + dayOfWeekMap)
                    mIsEnableAlarm.set(enable)
                    mBinding.tvTortaTorAlarm.setTextColor(if (enable) mEnableTextColor else mDisableTextColor)
                    if (enable) {
                        val timeTexts = UiHelpers.DialogHelperInstance.formatAlarmTime(dialog.getContext(), UiHelpers.DialogHelperInstance.formatTime(time, "HH:mm"))
                        mSettingAlarmAmPm.set(timeTexts.get(0))
                        mSettingAlarmTime.set(timeTexts.get(1))
                        mBinding.tvTortaTorAlarmWeek.setText(UiHelpers.DialogHelperInstance.weekdayText(dialog.getContext(), dayOfWeekMap, ContextCompat.getColor(dialog.getContext(), TortaTorColors.color_mission)))
                        mTortaTorAlarm = TortaTorAlarm(time, dayOfWeekMap, true)
                        mTortaTorAlarm?.let { TortaTorPrefs.saveAlarm(dialog.getContext(), it) }
                        if (mSettingEventListener != null) {
                            mSettingEventListener!!.onAlarmUpdated(enable, mTortaTorAlarm)
                        }
                    } else {
                        // Declining in the dialog only marks the alarm disabled. Its time and days
                        // are kept in prefs, and the listener receives null.
                        if (mTortaTorAlarm != null) {
                            mTortaTorAlarm!!.isEnable = false
                            TortaTorPrefs.saveAlarm(dialog.getContext(), mTortaTorAlarm!!)
                        }
                        if (mSettingEventListener != null) {
                            mSettingEventListener!!.onAlarmUpdated(enable, null)
                        }
                    }
                }
                dialog.show()
            } else {
                mIsInitAlarmValue = false
            }
        } else {
            // The alarm is saved with time 0, no days and disabled rather than removed, so
            // alarmData still finds it afterwards.
            if (mTortaTorAlarm != null) {
                mTortaTorAlarm!!.time = 0L
                mTortaTorAlarm!!.dayOfWeekMap = null
                mTortaTorAlarm!!.isEnable = false
                TortaTorPrefs.saveAlarm(context, mTortaTorAlarm!!)
            }
            // Both resets ensure the next enable opens the dialog with no preset alarm.
            mIsInitAlarmValue = false
            mTortaTorAlarm = null
            if (mSettingEventListener != null) {
                mSettingEventListener!!.onAlarmUpdated(enable, null)
            }
        }
    }

    companion object {
        private const val TAG: String = "TortaTorLog"
        /**
         * The two values of sSettingType: setting mode, which is the default, and intro mode,
         * which asks for confirmation before enabling.
         */
        private const val TODAY_WORD_SETTING: String = "today_word_setting"
        private const val TODAY_WORD_INTRO: String = "today_word_intro"
        /**
         * Used as the broadcast Intent action after the user confirms enabling in intro mode.
         */
        private const val TODAY_INTENT_FILTER: String = "today_intent_filter"

        // Set through the isPushEnable binding, or once the user confirms enabling push
        private var isBroadcastSync: Boolean = false
        /**
         * Static, so the last eventType bound on any SettingView decides the mode for all
         * instances.
         */
        private var sSettingType: String = TODAY_WORD_SETTING

        @JvmStatic
        @BindingAdapter("isPushEnable")
        fun setPushEnable(view: SettingView, push_enable: Boolean) {
            // Stores the push state in the shared flag before any click is replayed, so the
            // replayed handler sees the new value.
            isBroadcastSync = push_enable
            if (TODAY_WORD_SETTING == sSettingType) {
                val swAlarm: Switch = view.findViewById(TortaTorViewIds.sw_today_word_alarm)
                // callOnClick runs the switch's click listener without toggling its checked state.
                // It is replayed only when the switch is checked and prefs holds an alarm.
                if (swAlarm.isChecked && view.alarmData != null) {
                    view.findViewById<Switch>(TortaTorViewIds.sw_today_word_alarm).callOnClick()
                }
            }
        }

        @JvmStatic
        @BindingAdapter("eventType")
        fun setEventType(view: View, eventtype: String) {
            // Only writes the static mode; the view parameter is not used.
            sSettingType = eventtype
        }
    }

    init {
        val layoutInflater: LayoutInflater = LayoutInflater.from(getContext())
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        mBinding = DataBindingUtil.inflate<TortaTorSettingBinding>(layoutInflater, TortaTorLayouts.view_today_word_setting, this, true)
        val alarm: TortaTorAlarm? = TortaTorPrefs.getAlarm(context)
        mTortaTorAlarm = alarm
        if (alarm == null) {
            TortaTorLogger.debug(TAG, "mTortaTorAlarm is null")
            // Default alarm at 08:00
            val cal: Calendar = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, 8)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.MILLISECOND, 0)
            val weekMap: HashMap<Int, Boolean> = HashMap()
            weekMap.put(0, false)
            weekMap.put(1, true)
            weekMap.put(2, false)
            weekMap.put(3, true)
            weekMap.put(4, false)
            weekMap.put(5, true)
            weekMap.put(6, false)
            // The default gets today's date at 08:00, with keys 0 to 6 and only 1, 3 and 5 set
            // true. mIsAlarmInfo stays false, so this default is never written into the UI fields
            // at startup.
            mTortaTorAlarm = TortaTorAlarm(cal.getTimeInMillis(), weekMap)
        } else {
            mIsAlarmInfo = true
        }
        mTortaTorRepeat = TortaTorPrefs.getRepeat(context)
        if (mTortaTorRepeat == null) {
            // A fresh TortaTorRepeat keeps a non-null repeat for the popup and switch handlers.
            // mIsRepeatInfo stays false, so its values are not read here.
            mTortaTorRepeat = TortaTorRepeat()
        } else {
            mIsRepeatInfo = true
        }
        // The binding receives this view before the attribute-driven styling below.
        mBinding.setSettingView(this)
        // attrs may be null when the view is built in code; every read below then returns its
        // default (0, black or false).
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, TortaTorStyleable.TortaTorSettingAttr)
        val customMarginLeft: Int = typedArray.getDimensionPixelSize(TortaTorStyleable.TortaTorSettingAttr_customMarginLeft, 0)
        val customMarginRight: Int = typedArray.getDimensionPixelSize(TortaTorStyleable.TortaTorSettingAttr_customMarginRight, 0)
        mDisableTextColor = typedArray.getColor(TortaTorStyleable.TortaTorSettingAttr_customDisableTextColor, Color.BLACK)
        mEnableTextColor = typedArray.getColor(TortaTorStyleable.TortaTorSettingAttr_customEnableTextColor, Color.BLACK)
        val customTextBold: Boolean = typedArray.getBoolean(TortaTorStyleable.TortaTorSettingAttr_customTextBold, false)
        // The TypedArray is recycled only after the last value has been read from it.
        typedArray.recycle()
        // The safe cast skips the margin when the parent is not a ConstraintLayout, instead of
        // throwing.
        val tvAlarmStartParams: ConstraintLayout.LayoutParams? = mBinding.tvTortaTorAlarm.getLayoutParams() as? ConstraintLayout.LayoutParams
        tvAlarmStartParams?.setMarginStart(customMarginLeft)
        // Starts as disabled; a stored, enabled alarm overrides this colour below.
        mBinding.tvTortaTorAlarm.setTextColor(mDisableTextColor)
        if (customTextBold) {
            mBinding.tvTortaTorAlarm.setTypeface(null, Typeface.BOLD)
        }
        if (mIsAlarmInfo && mTortaTorAlarm != null) {
            // Copies isEnable so that restoring an enabled alarm does not pop the time dialog on
            // the first enable.
            mIsInitAlarmValue = mTortaTorAlarm!!.isEnable
            mBinding.tvTortaTorAlarm.setTextColor(if (mTortaTorAlarm!!.isEnable) mEnableTextColor else mDisableTextColor)
            val timeTexts = UiHelpers.DialogHelperInstance.formatAlarmTime(context, UiHelpers.DialogHelperInstance.formatTime(mTortaTorAlarm!!.time, "HH:mm"))
            mSettingAlarmAmPm.set(timeTexts.get(0))
            mSettingAlarmTime.set(timeTexts.get(1))
            mBinding.tvTortaTorAlarmWeek.setText(UiHelpers.DialogHelperInstance.weekdayText(context, mTortaTorAlarm!!.dayOfWeekMap, ContextCompat.getColor(context, TortaTorColors.color_mission)))
            mIsEnableAlarm.set(mTortaTorAlarm!!.isEnable)
        }
        val swAlarmParams: ConstraintLayout.LayoutParams? = mBinding.swTortaTorAlarm.getLayoutParams() as? ConstraintLayout.LayoutParams
        swAlarmParams?.setMarginEnd(customMarginRight)
        val tvAlarmParams: ConstraintLayout.LayoutParams? = mBinding.llTortaTorAlarmSettingInfo.getLayoutParams() as? ConstraintLayout.LayoutParams
        tvAlarmParams?.setMarginStart(customMarginLeft)
        tvAlarmParams?.setMarginEnd(customMarginRight)
        val tvRepeatParams: ConstraintLayout.LayoutParams? = mBinding.tvTortaTorRepeat.getLayoutParams() as? ConstraintLayout.LayoutParams
        tvRepeatParams?.setMarginStart(customMarginLeft)
        mBinding.tvTortaTorRepeat.setTextColor(mDisableTextColor)
        if (customTextBold) {
            mBinding.tvTortaTorRepeat.setTypeface(null, Typeface.BOLD)
        }
        if (mIsRepeatInfo) {
            if (mTortaTorRepeat != null) {
                mIsEnableRepeat.set(mTortaTorRepeat!!.isEnable)
                mRepeatCount = mTortaTorRepeat!!.repeat
            }
        }
        // For example, a stored repeat of 3 gives "3" followed by today_word_repeat_suffix.
        mSettingRepeatInfo.set(mRepeatCount.toString() + context.getString(AppStrings.today_word_repeat_suffix))
        val swRepeatParams: ConstraintLayout.LayoutParams? = mBinding.swTortaTorRepeat.getLayoutParams() as? ConstraintLayout.LayoutParams
        swRepeatParams?.setMarginEnd(customMarginRight)
        val tvRepeatPosParams: ConstraintLayout.LayoutParams? = mBinding.tvTortaTorRepeatSettingInfo.getLayoutParams() as? ConstraintLayout.LayoutParams
        tvRepeatPosParams?.setMarginStart(customMarginLeft)
        tvRepeatPosParams?.setMarginEnd(customMarginRight)
    }
}
