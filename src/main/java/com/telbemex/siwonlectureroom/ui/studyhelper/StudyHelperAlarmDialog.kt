/*
 * Shows a dialog where the user picks weekdays and a time for one study-helper alarm, sends them
 * to the server, and on success stores and schedules the alarm on the device. newInstance puts the
 * StudyHelper into the arguments, and onCreate reads it back. Once the view exists, setupViews
 * wires the binding and loadSavedAlarm fills the time picker and day toggles from storage, falling
 * back to the current time. Confirm runs submitAlarm, which updates the StudyHelper and starts the
 * edit request; the result arrives in onChanged, which calls scheduleAlarm on success. The time
 * fields and dayOfWeekMap are filled by the picker, loadSavedAlarm and submitAlarm, and read by
 * scheduleAlarm; setAlarmOn must be called before confirm to take effect.
 */
package com.telbemex.siwonlectureroom.ui.studyhelper

import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import text.span.DialogHelper
import app.obvelio.login.LoginStorage

import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.StudyHelperAlarmDialogBinding
import com.telbemex.siwonlectureroom.data.local.StudyHelperAlarmInfo
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.dto.StudyHelper
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.util.AppLogger
import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.StudyHelperAlarmHelper
import com.telbemex.siwonlectureroom.viewmodel.StudyHelperViewModel

import java.util.Calendar

class StudyHelperAlarmDialog : DialogFragment(), View.OnClickListener, Observer<BaseResponse>{

    /**
     * Receives whether the alarm was saved when the dialog goes away, through onDismiss.
     */
    interface DismissCallback {
        fun onDismissed(saved: Boolean)
    }

    /**
     * Set in onCreateView, so every use before then finds null and does nothing.
     */
    private var binding: StudyHelperAlarmDialogBinding? = null
    private var viewModel: StudyHelperViewModel? = null
    private var studyHelper: StudyHelper? = null

    /**
     * Optional; set through setDismissListener and called from onDismiss.
     */
    private var dismissListener: DismissCallback? = null

    /**
     * Becomes true only when the server answers code "1", so a cancel or failure reports false.
     */
    private var alarmSaved = false
    /**
     * Sent to the server as isOn "Y" or "N"; stays false unless setAlarmOn(true) was called.
     */
    private var alarmOn = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_alarm, container, false)
        // The title bar is removed here, before the view is returned, so the dialog shows only the
        // inflated layout.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onResume() {
        super.onResume()

        // Sizes the window on each resume: full width and the display height less 78dp. For
        // example, a 1920px-tall display at density 3 loses 234px and the dialog is 1686px tall.
        dialog?.let {
            val window = it.window
            val params = window?.attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            activity?.let { _acticity ->
                params?.height =
                    DialogHelper.getDisplaySize(_acticity).y -
                            DialogHelper.dpToPixel(it.context, 78f).toInt()
            }
            params?.gravity = Gravity.CENTER
            // The attributes are written back to the window, because the height and gravity
            // changes only take effect through that assignment.
            it.window?.attributes = params as WindowManager.LayoutParams
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Stops any in-flight request so no response is delivered to this fragment after it leaves
        // the activity.
        viewModel?.cancelAllStudyHelperRequests()
        viewModel?.registResult?.removeObserver(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                submitAlarm()
            }
            R.id.tv_monday, R.id.tv_tuesday,
            R.id.tv_wednesday, R.id.tv_thursday,
            R.id.tv_friday, R.id.tv_saturday,
            R.id.tv_sunday -> {
                // Toggles one day, then recounts all seven so the select-all button stays selected
                // only while every day is on.
                v.isSelected = !v.isSelected

                binding?.let { binding ->
                    var count = 0
                    val weeks: ArrayList<TextView> = arrayListOf(
                        binding.tvMonday,
                        binding.tvTuesday,
                        binding.tvWednesday,
                        binding.tvThursday,
                        binding.tvFriday,
                        binding.tvSaturday,
                        binding.tvSunday
                    )

                    for (week in weeks) {
                        if (week.isSelected) ++count
                    }
                    AppLogger.debug("HKL", "count = $count")
                    // For example, six days selected gives count 6, not 7, so select-all is
                    // cleared.
                    binding.tvSelectTotal.isSelected = (count == weeks.size)
                }
            }
            // Reads select-all before flipping it, so every day gets the opposite of its current
            // state. If select-all was off, all seven days turn on and then it turns on too.
            R.id.tv_select_total -> {
                binding?.apply {
                    tvMonday.isSelected = v.isSelected.not()
                    tvTuesday.isSelected = v.isSelected.not()
                    tvWednesday.isSelected = v.isSelected.not()
                    tvThursday.isSelected = v.isSelected.not()
                    tvFriday.isSelected = v.isSelected.not()
                    tvSaturday.isSelected = v.isSelected.not()
                    tvSunday.isSelected = v.isSelected.not()
                }
                v.isSelected = !v.isSelected
            }
        }
    }

    /**
     * A null response is treated as a failure. The loading state ends and both buttons can be
     * clicked again, so the user can retry.
     */
    override fun onChanged(response: BaseResponse?) {
        if (response == null) {
            viewModel?.stopLoading()
            binding?.tvConfirm?.isClickable = true
            binding?.tvCancel?.isClickable = true
            return
        }

        when (response.code) {
            "3" -> {
                activity?.let {
                    DialogHelper.showDialog(
                        it, "",
                        response.message ?: "", it.getString(R.string.btn_confirm),
                        CloseClickListener, DismissListener(it)
                    )
                }
            }
            "1" -> {
                alarmSaved = true
                scheduleAlarm()
                activity?.setResult(Activity.RESULT_OK)
                dismiss()
            }
        }

        viewModel?.stopLoading()
        binding?.tvConfirm?.isClickable = true
        binding?.tvCancel?.isClickable = true
    }

    /**
     * Maps day keys to on or off: keys 1 to 6 for the first six toggles, key 0 for the last.
     * submitAlarm always writes all seven keys. It is null again when no day was selected.
     */
    private var dayOfWeekMap: HashMap<Int, Boolean>? = null
    /**
     * Text formatted from the picked hour and minute, sent to the server as the StudyHelper time.
     */
    private var timeText = ""
    private var hourOfDay = 0
    private var minute = 0

    private fun initialize() {
        arguments?.let {
            // The key must match the one newInstance uses, or studyHelper stays null and both
            // submit and schedule return early.
            studyHelper = it.getParcelable("study_helper_info")
        }

        viewModel = ViewModelProvider(this, StudyHelperViewModel.Factory())
            .get(StudyHelperViewModel::class.java)
        // Clears any loading state the view model may still hold, so the dialog opens idle.
        viewModel?.stopLoading()
    }

    companion object Factory {
        /**
         * Passes the StudyHelper through the arguments so it is kept when the fragment is
         * recreated.
         */
        fun newInstance(studyHelper: StudyHelper): StudyHelperAlarmDialog {
            val instance = StudyHelperAlarmDialog()
            val arguments = Bundle()
            arguments.putParcelable("study_helper_info", studyHelper)
            instance.arguments = arguments
            return instance
        }
    }

    private fun setupViews() {
        binding?.let {
            it.clickListener = this
            it.viewModel = viewModel

            // Each picker change updates both the text sent to the server and the numbers used to
            // schedule the alarm.
            it.timePicker.setOnTimeChangedListener { _, selectedHour, selectedMinute ->
                timeText = getString(R.string.total_time_format, "$selectedHour", "$selectedMinute")

                hourOfDay = selectedHour
                minute = selectedMinute
            }
        }

        loadSavedAlarm()
    }

    private fun submitAlarm() {
        // Rebuilt on every confirm from the current toggles, so earlier picks never carry over.
        dayOfWeekMap = HashMap()

        var cnt = 0
        var weekStr = ""

        binding?.apply {
            for (i in 0 until clSelectDayValues.childCount) {
                // 마지막 요일은 0, 나머지는 순서대로 1~6을 키로 사용한다.
                if (clSelectDayValues.getChildAt(i).isSelected) {
                    ++cnt
                    dayOfWeekMap?.put(if (i < 6) i + 1 else 0, true)

                    clSelectDayValues.getChildAt(i)
                        .tag
                        ?.run {
                            var _str = toString()
                            // Tags of the selected days are joined with commas in child order;
                            // tags A and C give "A,C". A selected child with no tag still counts
                            // and is still set true in the map.
                            weekStr = weekStr + if (TextUtils.isEmpty(weekStr)) _str
                            else ",$_str"
                        }
                } else {
                    dayOfWeekMap?.put(if (i < 6) i + 1 else 0, false)
                }
            }
        }

        // With no day selected, no request is made; the map is dropped and a message is shown.
        if (cnt == 0) {
            dayOfWeekMap?.clear()
            dayOfWeekMap = null
            binding?.let {
                DialogHelper.showMessage(
                    it.root,
                    getString(R.string.setting_not_selected_msg)
                )
            }
            return
        }

        val studyHelper = studyHelper ?: return

        context?.let {
            viewModel?.startLoading()
            binding?.tvConfirm?.isClickable = false
            binding?.tvCancel?.isClickable = false

            AppLogger.debug("HKL", "weekStr = $weekStr")

            // Observing with this fragment as owner ties delivery of the result to the fragment's
            // lifecycle.
            viewModel?.editResult?.observe(this, this)

            studyHelper.apply {
                time = timeText
                week = weekStr
                // The shown flag turns "y" or "n" into "Y" or "N".
                isOn = (if (this@StudyHelperAlarmDialog.alarmOn) "y" else "n").toUpperCase()
            }

            val loginToken = LoginStorage.getLoginData(it)?.loginToken
            // Without a login token the request is not sent, and the loading state set above is
            // undone so the buttons work again.
            if (loginToken == null) {
                viewModel?.stopLoading()
                binding?.tvConfirm?.isClickable = true
                binding?.tvCancel?.isClickable = true
            } else {
                viewModel?.editStudyHelper(loginToken, studyHelper, false)
            }
        }
    }

    private fun scheduleAlarm() {
        val nowCalendar = Calendar.getInstance()
        val now = nowCalendar.timeInMillis

        AppLogger.debug("HKL", "설정할 시간 : mHourOfDay = $hourOfDay, minute = $minute")

        val alarmCalendar = Calendar.getInstance()
        alarmCalendar[Calendar.HOUR_OF_DAY] = hourOfDay
        alarmCalendar[Calendar.MINUTE] = minute
        alarmCalendar[Calendar.SECOND] = 0
        alarmCalendar[Calendar.MILLISECOND] = 0

        var alarmTime = alarmCalendar.timeInMillis

        // Pushes the alarm to tomorrow when the picked time has passed or is now. At 14:30,
        // picking 9:15 gives 9:15 tomorrow, and picking 14:30 also rolls over.
        if (now >= alarmTime) {
            // 설정한 시간이 현재 시간보다 작은 경우 1일을 더한다.
            alarmCalendar.add(Calendar.DATE, 1)
            alarmTime = alarmCalendar.timeInMillis
        }

        AppLogger.debug("HKL", "alarmTime = $alarmTime")

        val studyHelper = studyHelper ?: return
        val mainActivity = context

        mainActivity?.let {
            AppLogger.debug("HKL", "sno = ${studyHelper.sno}, cno = ${studyHelper.cno}")
            // The alarm carries the first trigger time and the day map from the last submit; the
            // map is stored and scheduled along with it.
            val alarmInfo = StudyHelperAlarmInfo(
                alarmTime,
                dayOfWeekMap,
                studyHelper.sno,
                studyHelper.cno,
                studyHelper.tname,
                studyHelper.cname
            )

            // Saved before scheduling, so loadSavedAlarm can rebuild the dialog next time from the
            // same StudyHelperAlarmInfo.
            AppPreferences(it).saveStudyHelperAlarm(alarmInfo)
            StudyHelperAlarmHelper.scheduleStudyHelperAlarm(it, alarmInfo)
        }
    }

    private fun loadSavedAlarm() {
        studyHelper?.let { helper ->
            context?.let {
                val appPreferences = AppPreferences(it)

                // Locals that shadow the fields; they are copied to the fields only after a saved
                // alarm has been applied.
                var hourOfDay: Int
                var minute: Int

                appPreferences.getStudyHelperAlarm(helper.sno)
                    ?.let { alarmInfo  ->
                        val alarmCalendar = Calendar.getInstance()
                        alarmCalendar.timeInMillis = alarmInfo.time
                        val dayOfWeek = alarmInfo.dayOfWeekMap

                        // Key 0 is read as Sunday and 1 to 6 as Monday to Saturday. The saved map
                        // must hold all seven keys, as submitAlarm writes them.
                        dayOfWeek?.let { _dayOfWeek ->
                            binding?.apply {
                                (0..6).forEach { i ->
                                    run {
                                        when (i) {
                                            0 -> { tvSunday.isSelected = _dayOfWeek[i] as Boolean }
                                            1 -> { tvMonday.isSelected = _dayOfWeek[i] as Boolean }
                                            2 ->{ tvTuesday.isSelected = _dayOfWeek[i] as Boolean }
                                            3 -> { tvWednesday.isSelected = _dayOfWeek[i] as Boolean }
                                            4 -> { tvThursday.isSelected = _dayOfWeek[i] as Boolean }
                                            5 -> { tvFriday.isSelected = _dayOfWeek[i] as Boolean }
                                            6 -> { tvSaturday.isSelected = _dayOfWeek[i] as Boolean }
                                            else -> {}
                                        }
                                    }
                                }
                            }
                        }

                        hourOfDay = alarmCalendar.get(Calendar.HOUR_OF_DAY)
                        minute = alarmCalendar.get(Calendar.MINUTE)

                        timeText = it.getString(R.string.total_time_format, "$hourOfDay", "$minute")
                        AppLogger.debug("HKL", "저장된 시간 : hourOfDay = $hourOfDay, mMinute = $minute")
                        // 저장된 시간을 timepicker에 설정해 준다.
                        binding?.let { dataBinding ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // From API 23 the picker takes hour and minute; older versions use
                                // currentHour and currentMinute.
                                dataBinding.timePicker.hour = hourOfDay
                                dataBinding.timePicker.minute = minute
                            } else {
                                dataBinding.timePicker.currentHour = hourOfDay
                                dataBinding.timePicker.currentMinute = minute
                            }
                        }
                        this.hourOfDay = hourOfDay
                        this.minute = minute
                        // Returning here skips the fallback below, so the current time only
                        // applies when there is no StudyHelper, no context or no saved alarm.
                        return
                    }
            }
        }

        // 저장된 시간이 존재하지 않는 경우 현재 시간 사용
        val nowCalendar = Calendar.getInstance()
        // Only the fields and the text are set here; the picker and day toggles are left as they
        // are.
        hourOfDay = nowCalendar[Calendar.HOUR_OF_DAY]
        minute = nowCalendar[Calendar.MINUTE]
        timeText = getString(R.string.total_time_format, "$hourOfDay", "$minute")

        AppLogger.debug("HKL", "현재시간 : mHourOfDay = $hourOfDay, minute = $minute")
    }

    /**
     * Closes only the message dialog it is attached to.
     */
    private object CloseClickListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Closing the server message resets the activity's local data and then closes this dialog, but
     * only for NewMainActivity; in any other activity this dialog stays open.
     */
    inner class DismissListener(val activity: Activity): DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            if (activity is NewMainActivity) {
                activity.resetLocalData()
                dismiss()
            }
        }
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setAlarmOn(on: Boolean): StudyHelperAlarmDialog {
        alarmOn = on
        return this
    }

    fun setDismissListener(listener: DismissCallback): StudyHelperAlarmDialog {
        dismissListener = listener
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismiss, whether by cancel, success or the message path, and reports
        // whether the save succeeded.
        dismissListener?.onDismissed(alarmSaved)
    }
}
