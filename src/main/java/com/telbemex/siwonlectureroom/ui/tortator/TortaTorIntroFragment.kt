/*
 * Shows the intro screen for a word mission, built from the arguments that newInstance packs and
 * loadArguments reads in onCreate. setupViews, called from onActivityCreated, fills the info text,
 * wires this fragment into the binding as listener, and may start the mission right away when the
 * scheme flag is set. A start tap and the timeout callback both open TortaTorMissionActivity with
 * the stored CheckResult. Alarm callbacks keep the chosen alarm and schedule or cancel it through
 * AlarmUtils.
 */
package com.telbemex.siwonlectureroom.ui.tortator

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.word.listener.WordTimerListener

import com.obvelio.tortator.model.dto.CheckResult
import com.obvelio.tortator.model.dto.TortaTorAlarm
import com.obvelio.tortator.util.AlarmUtils
import com.obvelio.tortator.util.IntentExtras
import com.obvelio.tortator.view.TortaTorMissionActivity
import com.obvelio.tortator.view.custom.AlarmListener
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.TortaTorIntroBinding
import com.telbemex.siwonlectureroom.ui.base.BindingFragment
import com.telbemex.siwonlectureroom.util.AppLogger
import text.span.UiHelpers

class TortaTorIntroFragment : BindingFragment<TortaTorIntroBinding>(), WordTimerListener,
    AlarmListener {

    /**
     * Read from the arguments and handed on unchanged to the mission Activity.
     */
    private var checkResult: CheckResult? = null
    private var isPushEnable = false
    /**
     * When true, the mission opens as soon as the views are set up. It is cleared once used.
     */
    private var isSchemeEnable = false
    private var alarm: TortaTorAlarm? = null

    companion object Factory {
        fun newInstance(
            cno: String,
            checkCourseData: CheckResult,
            isPushEnabled: Boolean,
            isSchemeEnabled: Boolean
        ): TortaTorIntroFragment {
            val args = Bundle()
            // The keys written here must match those read in loadArguments. CheckResult travels as
            // a Serializable.
            args.putString(IntentExtras.ExtraKeys.cnoKey, cno)
            args.putSerializable(
                IntentExtras.ExtraKeys.checkResultKey,
                checkCourseData
            )
            args.putBoolean("isPushEnable", isPushEnabled)
            args.putBoolean("isSchemeEnable", isSchemeEnabled)

            val fragment = TortaTorIntroFragment().apply {
                arguments = args
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflateBinding(inflater, R.layout.fragment_today_word_intro, container)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadArguments()
        // On recreation the arguments still carry the original scheme flag, so the flag is cleared
        // here to keep a restored fragment from opening the mission again.
        if (savedInstanceState != null) {
            isSchemeEnable = false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearViews() {}

    private fun loadArguments() {
        arguments?.let {
            val cno = it.getString(IntentExtras.ExtraKeys.cnoKey, "")
            // This requires a CheckResult under this key, as newInstance stores it. A missing
            // value fails the non-null cast.
            checkResult =
                it.getSerializable(IntentExtras.ExtraKeys.checkResultKey) as CheckResult
            isPushEnable = it.getBoolean("isPushEnable", false)
            isSchemeEnable = it.getBoolean("isSchemeEnable", false)
        }
    }


    private fun setupViews() {

        binding?.apply {
            tvInfo2.text = UiHelpers.textSpanBuilder(
                originalMsg = getString(R.string.today_word_info2),
                part1 = getString(R.string.today_word_info2_match),
                part2 = getString(R.string.today_word_info2),
                highlightColorCode = ContextCompat.getColor(root.context, R.color.color_mission)
            )

            // The binding gets this fragment as alarmListener, so alarm changes come back through
            // onAlarmUpdated.
            alarmListener = this@TortaTorIntroFragment
            // Tapping start takes the same path as a timeout and opens the mission Activity.
            tvStart.setOnClickListener { onTimeout() }
            tortaTorView.setEventListener(this@TortaTorIntroFragment)
            tag = "today_word_intro"
            isPush = isPushEnable

            // The flag is cleared before onTimeout, so the automatic launch happens once even if
            // setupViews runs again on a new view.
            if (isSchemeEnable) {
                isSchemeEnable = false
                onTimeout()
            }
        }

        displayPageInfo(
            "CustomerCenterFragment",
            true,
            getString(R.string.today_word),
            false
        )
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The title is restored only when the fragment becomes visible. Hiding leaves the title
        // alone.
        if (!hidden) {
            displayPageInfo(
                "CustomerCenterFragment",
                true,
                getString(R.string.today_word),
                false
            )
        }
    }

    override fun onAlarmEnabledChanged(checked: Boolean) {
        AppLogger.helper.log("TortaTorLog", "checked = $checked")
    }

    override fun onPositionChanged(position: Int) {
        AppLogger.helper.log("TortaTorLog", "count = $position")
    }

    /**
     * A checked update with a null alarm stores null and schedules nothing. An unchecked update
     * cancels through AlarmUtils whatever alarm was stored. Without a context, neither the field
     * nor the schedule changes.
     */
    override fun onAlarmUpdated(checked: Boolean, newAlarm: TortaTorAlarm?) {
        AppLogger.helper.log("TortaTorLog", "alarm checked on intro - checked = $checked")
        context?.let { context ->
            if (checked) {
                alarm = newAlarm
                alarm?.let {
                    AlarmUtils.setAlarm(context, it)
                }
            } else {
                alarm = null
                AlarmUtils.cancelAlarm(context)
            }
        }
    }

    /**
     * The mission Activity receives the CheckResult under the same key used in the arguments.
     */
    override fun onTimeout() {
        val intent = Intent(activity, TortaTorMissionActivity::class.java)
        intent.putExtra(
            IntentExtras.ExtraKeys.checkResultKey,
            checkResult
        )
        startActivity(intent)
    }
}
