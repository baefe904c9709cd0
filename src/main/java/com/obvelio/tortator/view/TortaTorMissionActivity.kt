/*
 * Runs the word mission. It builds a WordViewModel from the stored login values and the lesson
 * data in the intent, starts the player screen with a word list and feeds the player's returned
 * progress back into the view model. It also opens the history screen and tracks network state for
 * the activity's lifetime. On finish it may ask for a store review, counting completions in
 * TortaTorPrefs.
 */
package com.obvelio.tortator.view

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import text.span.UiHelpers
import app.tortator.core.R
import app.tortator.storage.TortaTorPrefs
import app.tortator.core.databinding.WordBinding
import app.viewmodel.WordViewModel
import app.word.listener.WordEventListener
import com.obvelio.tortator.model.dto.CheckResult
import com.obvelio.tortator.model.dto.WordData
import com.obvelio.tortator.util.IntentExtras
import com.obvelio.tortator.util.NetworkUtils
import com.obvelio.tortator.util.TortaTorLogger
import com.obvelio.tortator.util.TortaTorUtil

/**
 * 오늘의 단어 마스터 - 미션
 */
class TortaTorMissionActivity : BaseBindingActivity<WordBinding>(),
    WordEventListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_today_word_mission)
        initMission()
        // This registration is paired with the unregister call in onDestroy, so it ends with the
        // activity.
        NetworkUtils.NetworkState.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.NetworkState.unregister(this)
    }


    private fun initMission() {
        setTitleText(getString(R.string.today_word_title))

        intent?.let {
            // Login values come from TortaTorUtil.UserInfo2, not from intent extras.
            val loginToken = TortaTorUtil.UserInfo2.loginToken
            val loginId = TortaTorUtil.UserInfo2.loginId
            val checkResult =
                it.getSerializableExtra(IntentExtras.ExtraKeys.checkResultKey) as? CheckResult
            checkResult?.let { updateCheckResult(it) }
            // With a CheckResult extra, lessonIdx and stateFlag come from it through
            // updateCheckResult. Otherwise they come from the plain extras the intro sends,
            // defaulting to "" and false.
            val lessonIdx =
                checkResult?.let { this.lessonIdx } ?: it.getStringExtra(IntentExtras.ExtraKeys.lessonIdxKey) ?: ""
            val stateFlag =
                checkResult?.let { hasStateFlagY() } ?: it.getBooleanExtra(IntentExtras.ExtraKeys.stateFlagKey, false)

            TortaTorLogger.debug("TortaTorLog", "loginToken:$loginToken, loginId:$loginId")
            TortaTorLogger.error("sigu", "lessonIdx:$lessonIdx, isStateFlag:$stateFlag")
            // The chosen index is stored on the activity so that onStart2 passes the same lesson
            // to the history screen.
            this.lessonIdx = lessonIdx

            binding?.let {
                it.fragmentManager = supportFragmentManager
                it.viewModel = WordViewModel(
                    application,
                    loginToken,
                    loginId,
                    lessonIdx,
                    stateFlag,
                    this
                ).apply { binding = it }
            }
        }
    }

    /**
     * The mission activity is not finished here, so going back from the history screen returns to
     * it.
     */
    override fun onStart2() {
        Intent(this, TortaTorHistoryActivity::class.java).apply {
            putExtra(IntentExtras.ExtraKeys.lessonIdxKey, lessonIdx)
            startActivity(this)
        }
    }

    /**
     * These do-nothing listeners are passed as the cancel listeners, so dismissing either dialog
     * without a button changes no preference.
     */
    private object NoOpWeeklyDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) = Unit
    }

    private object NoOpReviewDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) = Unit
    }

    /**
     * Two cases are checked in order. The first is a first-time prompt when no date is stored; the
     * second is a repeat prompt when the stored date is within thirty days by the view model's
     * check. Any other state returns without doing anything.
     */
    override fun onFinish() {
        when {
            TortaTorPrefs.isComplete(this) && TortaTorPrefs.getTortaTorDate(this) == 0L -> {
                // Each finish that is complete and has no stored date adds one to the count. The
                // finish that takes the count from 6 to 7 shows the dialog; any other count only
                // stores the new value.
                val count = TortaTorPrefs.getTortaTorCount(this) + 1
                TortaTorPrefs.setTortaTorCount(this, count)
                if (count == 7) {
                    // Confirm clears the complete flag, so neither branch matches on later
                    // finishes. Cancel stores the current time, which moves later finishes into
                    // the thirty-day check below.
                    UiHelpers.showDialog(
                        context = this,
                        title = "",
                        message = getString(R.string.popup_review_msg),
                        positiveButton = getString(R.string.btn_confirm),
                        negativeButton = getString(R.string.btn_cancel),
                        positiveListener = { _, _ ->
                            //확인: TortaTorPrefs.setComplete = false 업데이트 화면 이동
                            TortaTorPrefs.setComplete(this, false)
                            openStore()
                        },
                        negativeListener = { _, _ ->
                            //취소 : 오늘 날짜를 TODAY_WORD_DATE 에 저장
                            TortaTorPrefs.setTortaTorDate(this, System.currentTimeMillis())
                        },
                        onCancelListener = NoOpWeeklyDismissListener
                    )
                }
            }
            // This case is reached only when a date is stored. The check lives in the view model,
            // so without a binding or view model the case is skipped.
            TortaTorPrefs.isComplete(this) &&
                    TortaTorPrefs.getTortaTorDate(this) != 0L &&
                    binding?.viewModel?.isWithinThirtyDays(
                        TortaTorPrefs.getTortaTorDate(this)
                    ) == true -> {
                // Either button clears the complete flag and ends both prompts. Dismissing the
                // dialog without a button leaves the flag set, so the prompt can show again on the
                // next finish.
                UiHelpers.showDialog(
                    context = this,
                    title = "",
                    message = getString(R.string.popup_review_msg),
                    positiveButton = getString(R.string.btn_confirm),
                    negativeButton = getString(R.string.btn_cancel),
                    positiveListener = { _, _ ->
                        //확인: TortaTorPrefs.setComplete = false 업데이트 화면 이동
                        TortaTorPrefs.setComplete(this, false)
                        openStore()
                    },
                    negativeListener = { _, _ ->
                        //취소 : TortaTorPrefs.setComplete = false
                        TortaTorPrefs.setComplete(this, false)
                    },
                    onCancelListener = NoOpReviewDismissListener
                )
            }
            else -> return
        }
    }


    /**
     * Tries the store app's market link first. When no activity handles it, it falls back to the
     * store web page for the same package.
     */
    private fun openStore() {
        try {
            val marketIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * Continue path: passes the word list with the saved line, time and repeat counts so the
     * player can resume. It starts under request code 1199, which onActivityResult reads back.
     */
    override fun onWordShown(data: WordData?) {
        data?.let {
            TortaTorLogger.debug("TortaTorLog", "시작하기")
            TortaTorLogger.debug(
                "TortaTorLog",
                "data.continueTime = ${data.continueTime}, data.continueLno = ${data.continueLno}"
            )

            it.word?.let { word ->
                Intent(this, TortaTorMissionPlayerActivity::class.java).apply {
                    TortaTorLogger.debug(
                        "TortaTorLog",
                        "data.repeat = ${data.repeat}, data.PARAM_CONTINUE_CURRENT_REPEAT_COUNT = ${data.currentRepeat}"
                    )
                    putParcelableArrayListExtra("key_word", word)
                    putExtra("key_continue_lno", data.continueLno)
                    putExtra("key_continue_time", data.continueTime)
                    putExtra("key_repeat_count", data.repeat)
                    putExtra("key_current_repeat_count", data.currentRepeat)
                    // The toast is only a warning shown after the player has started; it does not
                    // block the player.
                    startActivityForResult(this, 1199)
                    if (!NetworkUtils.NetworkState.isConnected()) {
                        Toast.makeText(this@TortaTorMissionActivity, R.string.lte_3g_netwok_info_msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Restart path: the same as onWordShown but without the continue line and time, so the player
     * gets no resume point.
     */
    override fun onWordAnswered(data: WordData?) {
        data?.let {
            TortaTorLogger.debug("TortaTorLog", "처음부터시작")
            TortaTorLogger.debug(
                "TortaTorLog",
                "data.continueTime = ${data.continueTime}, data.continueLno = ${data.continueLno}"
            )

            it.word?.let { word ->
                Intent(this, TortaTorMissionPlayerActivity::class.java).apply {
                    TortaTorLogger.debug(
                        "TortaTorLog",
                        "data.repeat = ${data.repeat}, data.PARAM_CONTINUE_CURRENT_REPEAT_COUNT = ${data.currentRepeat}"
                    )
                    putParcelableArrayListExtra("key_word", word)
                    putExtra("key_repeat_count", data.repeat)
                    putExtra("key_current_repeat_count", data.currentRepeat)
                    startActivityForResult(this, 1199)
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1199 is handled, and the result code is not checked.
        when (requestCode) {
            1199 -> {
                // A null result intent still calls updateMissionData, with "", "", 0 and 0.
                val wordText = data?.getStringExtra("key_word_text") ?: ""
                val lno = data?.getStringExtra("key_continue_lno") ?: ""
                val time = data?.getLongExtra("key_continue_time", 0L) ?: 0L
                val repeat = data?.getIntExtra("key_current_repeat_count", 0) ?: 0
                TortaTorLogger.debug(
                    "TortaTorLog",
                    "wordText:$wordText, lno:$lno, continueTime:$time, currentRepeatCount:$repeat"
                )
                binding?.viewModel?.updateMissionData(wordText, lno, time, repeat)
            }
        }
    }
}
