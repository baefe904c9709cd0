/*
 * Shows a dialog where the user picks an alarm time and a set of weekdays, and reports the choice
 * through one callback when the dialog closes. onCreate inflates the layout and calls initView,
 * which wires clicks, fonts and the time callback, then restoreState, which fills the views from
 * the given alarm or from defaults. Day taps in onClick only change view selection. On confirm,
 * confirmSelection reads those selections into a map, and scheduleAlarm computes the next trigger
 * time, sets confirmed and dismisses. Every dismissal, cancel included, goes through the dismiss
 * listener, which passes confirmed, alarmTime and selectedDays to the registered callback.
 */
package com.obvelio.tortator.view.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.obvelio.tortator.R.string as AppStrings
import com.obvelio.tortator.R.layout as DialogTortaTorSettingAlarmBinding
import com.obvelio.tortator.R.font as TortaTorFontIds
import com.obvelio.tortator.R.id as TortaTorViewIds
import app.tortator.res.databinding.TortaTorAlarmBinding

import com.obvelio.tortator.model.dto.TortaTorAlarm
import com.obvelio.tortator.util.TortaTorLogger

import text.span.UiHelpers

import java.util.Calendar

/**
 * alarm is the saved alarm being edited; when it is null the dialog opens with default values
 * instead.
 */
class TortaTorAlarmDialog(context: Context, private val alarm: TortaTorAlarm?) :
        Dialog(context), View.OnClickListener {

    /**
     * Stays null until onCreate runs, so every view access goes through a safe call.
     */
    private var binding: TortaTorAlarmBinding? = null
    /**
     * Invoked from the dismiss listener with the confirmed flag, the trigger time in epoch
     * milliseconds and the day map; it is read at dismiss time, so registering it any time before
     * dismissal is enough.
     */
    private var onConfirmListener: ((Boolean, alarmTime: Long, dayOfWeeks: HashMap<Int, Boolean>?) -> Unit)? =
            null

    private var timeText: String? = null
    /**
     * Hold the picker's current hour (0–23) and minute; scheduleAlarm reads these fields rather
     * than the picker itself.
     */
    private var hourOfDay = 0
    private var minute = 0

    /**
     * Set to true only in scheduleAlarm, so a cancel, back press or rejected confirm reports
     * false.
     */
    private var confirmed = false
    /**
     * Epoch milliseconds of the next trigger; it stays 0 unless scheduleAlarm has run.
     */
    private var alarmTime: Long = 0
    /**
     * Keys 0–6 map to a selected flag; the map is rebuilt on each confirm attempt and reset to
     * null when no day is selected.
     */
    private var selectedDays: HashMap<Int, Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Outside taps no longer close the dialog, so closing takes the cancel or confirm button
        // or a back press.
        setCanceledOnTouchOutside(false)

        val mViewDataBinding = DataBindingUtil.inflate<TortaTorAlarmBinding>(
                LayoutInflater.from(context),
                DialogTortaTorSettingAlarmBinding.dialog_today_word_setting_alarm, null, false
        )

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mViewDataBinding.root)

        binding = mViewDataBinding
        TortaTorLogger.debug(tag = "TortaTorLog", message = "on create")
        // Runs after binding is assigned, since initView and restoreState read the views through
        // it.
        initView()
    }

    private fun initView() {
        TortaTorLogger.debug(tag = "TortaTorLog", message = "init view")
        // Every close, whatever caused it, reports the current values here, so callers must check
        // the first argument before using the time or days.
        setOnDismissListener {
            onConfirmListener?.invoke(confirmed, alarmTime, selectedDays)
        }

        binding?.let { mBinding ->
            TortaTorLogger.debug(tag = "TortaTorLog", message = "init view binding")
            // The layout's click bindings call onClick on this dialog through this variable.
            mBinding.listener = this

            val timePicker = mBinding.timePicker

            // Both casts require the picker's first child and each of that child's children to be
            // LinearLayouts; any other internal layout throws ClassCastException here.
            val linearLayoutTimePickerParent = (timePicker as TimePicker).getChildAt(0) as LinearLayout

            var customTypeface: Typeface? = null
            // If the font cannot be loaded, customTypeface stays null and the picker keeps its
            // default typeface.
            try {
                customTypeface = ResourcesCompat.getFont(timePicker.context, TortaTorFontIds.kr_regular)
            } catch (e: Exception) {
                e.stackTrace
            }

            // TimePicker의 자식 뷰를 순회하며 TextView에 접근
            for (i in 0 until linearLayoutTimePickerParent.childCount) {
                // Walks two levels down into the picker and gives the custom font to each TextView
                // it finds.
                val linearLayoutChild = linearLayoutTimePickerParent.getChildAt(i) as LinearLayout
                for (j in 0 until linearLayoutChild.childCount) {
                    val childView = linearLayoutChild.getChildAt(j)
                    if (childView is TextView) {
                        // 여기서 TextView에 대한 작업 수행
                        if (customTypeface != null) {
                            childView.typeface = customTypeface
                        }
                    } else if (childView is EditText) {
                        if (customTypeface != null) {
                            childView.typeface = customTypeface
                        }
                    }
                }
            }
            // Keeps hourOfDay and minute in step with the user's scrolling, so confirm uses the
            // last shown time.
            mBinding.timePicker.setOnTimeChangedListener { _, hourOfDay, minutes ->
                timeText = context.getString(
                        AppStrings.today_word_total_time_format,
                        hourOfDay.toString(),
                        minutes.toString()
                )

                this@TortaTorAlarmDialog.hourOfDay = hourOfDay
                this@TortaTorAlarmDialog.minute = minutes
            }
        }
        // Runs after the time callback is registered, and restoreState also assigns the fields
        // directly, so they hold the restored time either way.
        restoreState()
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnConfirmListener(listener: (Boolean, Long, HashMap<Int, Boolean>?) -> Unit) {
        onConfirmListener = listener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Closes with confirmed still false, so the callback gets false, 0 and the current
            // selectedDays.
            TortaTorViewIds.tv_cancel -> {
                dismiss()
            }
            // May leave the dialog open if no day is selected.
            TortaTorViewIds.tv_confirm -> {
                confirmSelection()
            }
            // Each day case toggles its own view, then recounts all seven days; the "select all"
            // view is marked only when every day is on.
            TortaTorViewIds.tv_sunday -> {
                v.isSelected = !v.isSelected

                binding?.let {
                    var count = 0
                    val arrayLinearLayout = arrayListOf<View>(
                            it.tvMonday,
                            it.tvTuesday,
                            it.tvWednesday,
                            it.tvThursday,
                            it.tvFriday,
                            it.tvSaturday,
                            it.tvSunday
                    )
                    for (mLinearLayout in arrayLinearLayout) {
                        if (mLinearLayout.isSelected) {
                            count += 1
                        }
                    }
                    TortaTorLogger.debug(tag = "TortaTorLog", message = "count = $count")
                    // Example: with six days on, tapping the seventh gives count 7 and marks the
                    // total; turning any day off drops the count to 6 and clears it.
                    it.tvSelectTotal.isSelected = (count == arrayLinearLayout.size)
                }
            }
            TortaTorViewIds.tv_monday -> {
                v.isSelected = !v.isSelected

                binding?.let {
                    var count = 0
                    val arrayLinearLayout = arrayListOf<View>(
                            it.tvMonday,
                            it.tvTuesday,
                            it.tvWednesday,
                            it.tvThursday,
                            it.tvFriday,
                            it.tvSaturday,
                            it.tvSunday
                    )
                    for (mLinearLayout in arrayLinearLayout) {
                        if (mLinearLayout.isSelected) {
                            count += 1
                        }
                    }
                    TortaTorLogger.debug(tag = "TortaTorLog", message = "count = $count")
                    it.tvSelectTotal.isSelected = (count == arrayLinearLayout.size)
                }
            }
            TortaTorViewIds.tv_tuesday -> {
                v.isSelected = !v.isSelected

                binding?.let {
                    var count = 0
                    val arrayLinearLayout = arrayListOf<View>(
                            it.tvMonday,
                            it.tvTuesday,
                            it.tvWednesday,
                            it.tvThursday,
                            it.tvFriday,
                            it.tvSaturday,
                            it.tvSunday
                    )
                    for (mLinearLayout in arrayLinearLayout) {
                        if (mLinearLayout.isSelected) {
                            count += 1
                        }
                    }
                    TortaTorLogger.debug(tag = "TortaTorLog", message = "count = $count")
                    it.tvSelectTotal.isSelected = (count == arrayLinearLayout.size)
                }
            }
            TortaTorViewIds.tv_wednesday -> {
                v.isSelected = !v.isSelected

                binding?.let {
                    var count = 0
                    val arrayLinearLayout = arrayListOf<View>(
                            it.tvMonday,
                            it.tvTuesday,
                            it.tvWednesday,
                            it.tvThursday,
                            it.tvFriday,
                            it.tvSaturday,
                            it.tvSunday
                    )
                    for (mLinearLayout in arrayLinearLayout) {
                        if (mLinearLayout.isSelected) {
                            count += 1
                        }
                    }
                    TortaTorLogger.debug(tag = "TortaTorLog", message = "count = $count")
                    it.tvSelectTotal.isSelected = (count == arrayLinearLayout.size)
                }
            }
            TortaTorViewIds.tv_thursday -> {
                v.isSelected = !v.isSelected

                binding?.let {
                    var count = 0
                    val arrayLinearLayout = arrayListOf<View>(
                            it.tvMonday,
                            it.tvTuesday,
                            it.tvWednesday,
                            it.tvThursday,
                            it.tvFriday,
                            it.tvSaturday,
                            it.tvSunday
                    )
                    for (mLinearLayout in arrayLinearLayout) {
                        if (mLinearLayout.isSelected) {
                            count += 1
                        }
                    }
                    TortaTorLogger.debug(tag = "TortaTorLog", message = "count = $count")
                    it.tvSelectTotal.isSelected = (count == arrayLinearLayout.size)
                }
            }
            TortaTorViewIds.tv_friday -> {
                v.isSelected = !v.isSelected

                binding?.let {
                    var count = 0
                    val arrayLinearLayout = arrayListOf<View>(
                            it.tvMonday,
                            it.tvTuesday,
                            it.tvWednesday,
                            it.tvThursday,
                            it.tvFriday,
                            it.tvSaturday,
                            it.tvSunday
                    )
                    for (mLinearLayout in arrayLinearLayout) {
                        if (mLinearLayout.isSelected) {
                            count += 1
                        }
                    }
                    TortaTorLogger.debug(tag = "TortaTorLog", message = "count = $count")
                    it.tvSelectTotal.isSelected = (count == arrayLinearLayout.size)
                }
            }
            TortaTorViewIds.tv_saturday -> {
                v.isSelected = !v.isSelected

                binding?.let {
                    var count = 0
                    val arrayLinearLayout = arrayListOf<View>(
                            it.tvMonday,
                            it.tvTuesday,
                            it.tvWednesday,
                            it.tvThursday,
                            it.tvFriday,
                            it.tvSaturday,
                            it.tvSunday
                    )
                    for (mLinearLayout in arrayLinearLayout) {
                        if (mLinearLayout.isSelected) {
                            count += 1
                        }
                    }
                    TortaTorLogger.debug(tag = "TortaTorLog", message = "count = $count")
                    it.tvSelectTotal.isSelected = (count == arrayLinearLayout.size)
                }
            }
            TortaTorViewIds.tv_select_total -> {
                binding?.let {
                    // Each day takes the opposite of the total's state before the flip below: an
                    // unmarked total turns all seven days on, and a marked one turns them all off.
                    it.tvMonday.isSelected = !v.isSelected
                    it.tvTuesday.isSelected = !v.isSelected
                    it.tvWednesday.isSelected = !v.isSelected
                    it.tvThursday.isSelected = !v.isSelected
                    it.tvFriday.isSelected = !v.isSelected
                    it.tvSaturday.isSelected = !v.isSelected
                    it.tvSunday.isSelected = !v.isSelected
                }
                // Flipped after the days, because the lines above read the old state.
                v.isSelected = !v.isSelected
            }
        }
    }

    /**
     * Builds selectedDays from the child views of clSelectDayValues, then either warns and keeps
     * the dialog open or goes on to scheduleAlarm.
     */
    private fun confirmSelection() {
        // 선택된 요일 기록
        // 요일을 선택하지 않고 완료를 눌렀을 경우에는 완료를 수행하지 않고 다이얼로그 유지
        // 시간을 선택하지 않으더라도 현재시간에 해당하는 날짜로 디폴트 설정하도록 한다
        selectedDays = HashMap()

        // Counts selected days, and selectedDayText collects their tags.
        var count = 0
        var selectedDayText = ""
        binding?.let { mBinding ->
            val layoutDayValues = mBinding.clSelectDayValues
            // Every child is checked, so the map gets an explicit false for each unselected day as
            // well as true for selected ones.
            for (index in 0 until layoutDayValues.childCount) {
                val view = layoutDayValues.getChildAt(index)
                if (view.isSelected) {
                    count++
                    // 자식 인덱스 0~5는 키 1~6으로, 마지막 인덱스는 키 0으로 저장
                    if (index < 6) {
                        // Child index 0 becomes key 1, up to index 5 becoming key 6, and index 6
                        // or higher becomes key 0; for a saved alarm to reload correctly, this
                        // order must match the key-to-view table in restoreState.
                        selectedDays?.put(index + 1, true)
                    } else {
                        selectedDays?.put(0, true)
                    }

                    // Only views with a tag add to the text; views without one still count as
                    // selected.
                    val text = mBinding.clSelectDayValues.getChildAt(index).tag
                    if (text != null) {
                        var day = text.toString()
                        // The tags are joined with commas, for example "Mon" then "Wed" gives
                        // "Mon,Wed".
                        selectedDayText = (selectedDayText + (if (TextUtils.isEmpty(selectedDayText)) "" else ",") + day)
                    }
                } else {
                    if (index < 6) {
                        selectedDays?.put(index + 1, false)
                    } else {
                        selectedDays?.put(0, false)
                    }
                }
            }
        }
        // With no day selected the map is set to null, and dismiss is not called, so the user can
        // fix the selection and confirm again.
        if (count == 0) {
            selectedDays?.clear()
            selectedDays = null
            binding?.let {
                UiHelpers.DialogHelperInstance.showMessage(it.root, context.getString(AppStrings.today_word_setting_not_selected_msg))
            }
        } else {
            scheduleAlarm()
        }
    }

    /**
     * Turns the chosen hour and minute into the next moment that time occurs, with seconds and
     * milliseconds set to zero.
     */
    private fun scheduleAlarm() {
        val currentTime = Calendar.getInstance().timeInMillis
        TortaTorLogger.debug(
                tag = "TortaTorLog",
                message = "설정할 시간 : mHourOfDay = $hourOfDay, minute = $minute"
        )

        // Starts from today's date with the picked time set.
        val selectedTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        alarmTime = selectedTime.timeInMillis

        // 설정한 시간이 현재시간 이전이면 다음날 같은시간으로 설정해준다
        if (currentTime >= alarmTime) selectedTime.add(Calendar.DATE, 1);
        // Example: at 09:30 with 08:00 picked, today's 08:00 is not later than now, so one day is
        // added and the alarm is tomorrow at 08:00; a time equal to now also moves to tomorrow,
        // because the check uses >=.
        alarmTime = selectedTime.timeInMillis

        TortaTorLogger.debug(tag = "TortaTorLog", message = "mAlarmTime = ${alarmTime}")
        // Must be set before dismiss, since the dismiss listener reads it right away.
        confirmed = true
        dismiss()
    }

    /**
     * Sets the day views and picker from the saved alarm if there is one, otherwise to 08:00 with
     * Monday, Wednesday and Friday on.
     */
    private fun restoreState() {
        // alarm.time is read as epoch milliseconds, and only its hour and minute are used.
        if (alarm != null) {
            // 저장되어 있던 데이터 클릭해서 들어온 경우 저장되어 있던 요일없데이트 해야함.
            val calendar = Calendar.getInstance().apply { timeInMillis = alarm.time }

            val dayOfWeekMap = alarm.dayOfWeekMap

            // Days missing from the map keep the selection state the layout gave them.
            if (dayOfWeekMap != null) {
                for (key in dayOfWeekMap.entries) {
                    // Key 0 is Sunday, then 1 Monday through 6 Saturday; any other key is ignored.
                    when (key.key) {
                        0 -> {
                            binding?.tvSunday?.isSelected = key.value
                        }
                        1 -> {
                            binding?.tvMonday?.isSelected = key.value
                        }
                        2 -> {
                            binding?.tvTuesday?.isSelected = key.value
                        }
                        3 -> {
                            binding?.tvWednesday?.isSelected = key.value
                        }
                        4 -> {
                            binding?.tvThursday?.isSelected = key.value
                        }
                        5 -> {
                            binding?.tvFriday?.isSelected = key.value
                        }
                        6 -> {
                            binding?.tvSaturday?.isSelected = key.value
                        }
                    }
                }
            }
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            context.getString(
                    AppStrings.today_word_total_time_format,
                    hour.toString(),
                    minute.toString()
            )
            // The hour and minute properties exist from API 23; older devices use the earlier
            // currentHour and currentMinute setters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding?.timePicker?.hour = hour
                binding?.timePicker?.minute = minute
            } else {
                binding?.timePicker?.currentHour = hour
                binding?.timePicker?.currentMinute = minute
            }

            // Assigned directly, so confirming without touching the picker still uses the saved
            // time.
            this@TortaTorAlarmDialog.hourOfDay = hour
            minute.let { this@TortaTorAlarmDialog.minute = it }

            TortaTorLogger.debug(
                    tag = "TortaTorLog",
                    message = "저장된 시간 : mHourOfDay = $hourOfDay, minute = $minute"
            )
        } else {
            // Only the hour and minute are read from this calendar, so the date and seconds do not
            // matter.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 8)
                set(Calendar.MINUTE, 0)
                set(Calendar.MILLISECOND, 0)
            }

            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            context.getString(
                    AppStrings.today_word_total_time_format,
                    hourOfDay.toString(),
                    this.minute.toString()
            )
            // The "select all" view is not changed here, since only three days are turned on.
            binding?.let {
                it.tvMonday.isSelected = true
                it.tvWednesday.isSelected = true
                it.tvFriday.isSelected = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    it.timePicker.hour = hour
                    it.timePicker.minute = minute
                } else {
                    it.timePicker.currentHour = hour
                    it.timePicker.currentMinute = minute
                }
            }
            this@TortaTorAlarmDialog.hourOfDay = hour
            minute.let { this@TortaTorAlarmDialog.minute = it }
            TortaTorLogger.debug(
                    tag = "TortaTorLog",
                    message = "현재시간 : mHourOfDay = $hourOfDay, minute = $minute"
            )
        }
    }
}
