/*
 * Intro screen for the word mission: it highlights part of the info text, reads the intent's
 * extras and makes this activity the listener for the layout and its alarm view. Alarm toggles
 * schedule or cancel an alarm through AlarmUtils. A timeout, or a scheme launch, opens the mission
 * screen and finishes this one.
 */
package com.obvelio.tortator.view

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import text.span.UiHelpers
import app.tortator.core.R
import app.tortator.core.databinding.IntroBinding
import app.word.listener.WordTimerListener
import com.obvelio.tortator.model.dto.CheckResult
import com.obvelio.tortator.model.dto.TortaTorAlarm
import com.obvelio.tortator.util.AlarmUtils
import com.obvelio.tortator.util.IntentExtras
import com.obvelio.tortator.util.TortaTorLogger
import com.obvelio.tortator.view.custom.AlarmListener

class TortaTorIntroActivity : BaseBindingActivity<IntroBinding>(),
    WordTimerListener, AlarmListener {

    /**
     * Holds the last alarm reported as enabled and is cleared whenever the alarm is turned off.
     */
    private var alarm: TortaTorAlarm? = null

    /*
     * 화면 설정
     */
    private fun initScreen() {
        setTitleText(getString(R.string.today_word_title))
        //텍스트 치환
        binding?.let {
            it.tvInfo2.text = UiHelpers.buildHighlightSpan(
                fullText = getString(R.string.today_word_info2),
                highlightStart = getString(R.string.today_word_info2_match),
                highlightEnd = getString(R.string.today_word_info2),
                highlightColor = ContextCompat.getColor(this, R.color.color_mission)
            )
        }

        intent?.let {
            val loginToken = it.getStringExtra(IntentExtras.ExtraKeys.loginTokenKey)
            val isPushEnable = it.getBooleanExtra("isPushEnable", false)
            // The hard cast throws if the check-result extra is missing or of another type, so
            // this screen must be started with a CheckResult.
            val checkResult = it.getSerializableExtra(IntentExtras.ExtraKeys.checkResultKey) as CheckResult
            val isSchemeEnable = it.getBooleanExtra("isSchemeEnable", false)
            // This runs before the scheme check below, so an immediate onTimeout already sees this
            // result's lesson index and state flag.
            updateCheckResult(checkResult)

            binding?.let { binding ->
                binding.listener = this
                binding.alarmView.setEventListener(this)
                binding.screenName = "today_word_intro"
                binding.isPushEnabled = isPushEnable
                // A scheme launch skips the intro entirely: the mission screen starts and finish
                // is called while onCreate is still running.
                if (isSchemeEnable) {
                    onTimeout()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_today_word_intro)
        initScreen()
    }

    /*
     * 알람 켜기 기능 설정
     */
    override fun onAlarmEnabledChanged(checked: Boolean) {
        TortaTorLogger.debug("TortaTorLog", "checked = $checked")
    }

    override fun onAlarmUpdated(checked: Boolean, tortaTorAlarm: TortaTorAlarm?) {
        TortaTorLogger.debug("TortaTorLog", "alarm checked on intro - checked = $checked")

        // If the alarm is reported as checked but arrives null, the field becomes null and nothing
        // is scheduled.
        if (checked) {
            alarm = tortaTorAlarm
            alarm?.let { alam ->
                AlarmUtils.setAlarm(this, alam)
            }
        } else {
            alarm = null
            AlarmUtils.cancelAlarm(this)
        }
    }

    override fun onPositionChanged(count: Int) {
        TortaTorLogger.debug("TortaTorLog", "count = $count")
    }

    /*
     *  미션 화면 이동
     */
    override fun onTimeout() {
        // The mission screen reads these two plain extras only when it gets no CheckResult extra,
        // and this intent never carries one.
        Intent(this, TortaTorMissionActivity::class.java).apply {
            putExtra(IntentExtras.ExtraKeys.lessonIdxKey, lessonIdx)
            putExtra(IntentExtras.ExtraKeys.stateFlagKey, hasStateFlagY())
            startActivity(this)
        }
        finish()
    }
}
