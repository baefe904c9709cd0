/*
 * Runs the home screen's daily word mission. Construction requests word data through loadWordData
 * with this object as the WordCallback, and onWordResult binds a successful result into the
 * HomeNewBinding list or shows the error panel. Binding fills the date label and the progress,
 * started and cleared flags, and once the repeat target is met it notifies the WordEventListener
 * and calls updateResult. updateMissionData sends new progress the same way, and ViewPager page
 * changes toggle the previous and next level flags.
 */
package com.telbemex.siwonlectureroom.viewmodel

import android.app.Activity
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.tortator.callback2.WordCallback
import tortator.provider.loadWordData
import tortator.provider.loadWordDataAfterUpdate
import app.viewmodel.BindingHolder
import app.word.listener.WordEventListener
import com.obvelio.tortator.model.dto.BaseResponse
import com.obvelio.tortator.model.dto.WordData
import com.obvelio.tortator.model.dto.WordResponse
import com.obvelio.tortator.util.TortaTorLogger
import com.obvelio.tortator.util.updateResult
import com.obvelio.tortator.view.adapter.WordAdapter
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.HomeNewBinding
import com.telbemex.siwonlectureroom.ui.NewMainActivity
import com.telbemex.siwonlectureroom.util.AppLogger
import java.util.Calendar

class TortaTorMissionPresenter(
    private val activity: Activity,
    private val loginToken: String,
    private val loginId: String,
    private val lessonIdx: String,
    siteCode: Boolean,
    val controller: WordEventListener
) : BindingHolder<HomeNewBinding>(), WordCallback, ViewPager.OnPageChangeListener {
    /**
     * Starts as the mission-date text and gains month and day once a well-formed setdate is bound.
     */
    private val dateStr = ObservableField<String>()
    val hasProgress = ObservableBoolean(false)
    val hasStarted = ObservableBoolean(false)
    val cleared = ObservableBoolean(false)
    private val previousLevel = ObservableBoolean(false)
    private val nextLevel = ObservableBoolean(false)
    val wordData = ObservableField<WordData>()

    private fun bindWordData(data: WordData, view: RecyclerView) {
        wordData.set(data)
        val dateArr: List<String> =
            data.setdate.split("-")
        // Needs exactly two dashes in setdate. The label is then the second part, month suffix,
        // third part, day suffix and mission-date text; otherwise it keeps its previous text.
        if (dateArr.size == 3) {
            dateStr.set(
                dateArr[1] + activity.getString(R.string.today_word_mon) + " " + dateArr[2] + activity.getString(
                    R.string.today_word_day
                ) + " " + activity.getString(R.string.today_word_mission_date)
            )
        }
        TortaTorLogger.debug(
            "HomeTortaTorLog", "set data" +
                    " - continueTime = " + data.continueTime + ", continueLno = " + data.continueLno +
                    ", repeat = " + data.repeat + ", currentRepeat = " + data.currentRepeat
        )
        val word = data.word
        // A null word list still gets a fresh, empty adapter and leaves every flag unchanged.
        if (word != null) {
            val adapter = WordAdapter()
            adapter.submitList(word)
            view.setAdapter(adapter)
            // Any non-empty continueLno marks progress. hasStarted is never reset here, and
            // hasProgress is reset only by the check below.
            if (data.continueLno.length > 0) {
                hasProgress.set(true)
                hasStarted.set(true)
            }
            // With repeat 3, a currentRepeat of 3 or more clears the mission, and every bind that
            // meets this calls onFinish and updateResult again.
            if (data.currentRepeat >= data.repeat) {
                TortaTorLogger.debug(
                    "HomeTortaTorLog",
                    "mission clear" +
                            " - currentRepeat = " + data.currentRepeat +
                            ", repeat = " + data.repeat
                )
                hasProgress.set(false)
                cleared.set(true)
                controller.onFinish()
                updateResult(loginToken, data.lessonIdx)
            }
        } else {
            val adapter = WordAdapter()
            adapter.submitList(ArrayList())
            view.setAdapter(adapter)
        }
    }

    /**
     * Only a null result reaches the error panel; any non-null one returns after the success
     * check, whether or not its code matched or the binding existed.
     */
    override fun onWordResult(result: WordResponse?) {
        if (result != null) {
            if (result.code.equals(BaseResponse.SUCCESS_CODE)) {
                val wordResult = result.result
                if (wordResult != null) {
                    val currentBinding = binding
                    if (currentBinding != null) {
                        bindWordData(wordResult, currentBinding.rvMissionList)
                    }
                }
            }
            if (result != null) {
                return
            }
        }
        // The cast below requires activity to be a NewMainActivity.
        val currentBinding = binding
        if (currentBinding != null) {
            currentBinding.clTodayMissionNeedLogin.visibility = View.GONE
            currentBinding.clTodayMissionIng.visibility = View.GONE
            currentBinding.clTodayMissionWrong.visibility = View.VISIBLE
        }
        (activity as NewMainActivity).resetPlayerState()
    }

    // True while the 30-day mission period starting at regtime has not passed
    fun isWithinMissionPeriod(regtime: Long): Boolean {
        // Registered 10 days ago gives a deadline 20 days ahead, so true; registered 31 days ago
        // puts the deadline one day past, so false.
        val regCalendar = Calendar.getInstance()
        val currentCalendar = Calendar.getInstance()
        regCalendar.setTimeInMillis(regtime)
        regCalendar.add(Calendar.DAY_OF_MONTH, 30)
        return regCalendar.getTimeInMillis() >= currentCalendar.getTimeInMillis()
    }

    /**
     * Does nothing while binding is null.
     */
    fun loadEmptyData() {
        val currentBinding = binding
        if (currentBinding != null) {
            bindWordData(WordData(), currentBinding.rvMissionList)
        }
    }

    fun updateMissionData(
        wordText: String,
        lno: String,
        continueTime: Long,
        currentRepeat: Int
    ) {
        AppLogger.helper.debug(
            "HomeTortaTorLog", "updateMissionData" +
                    " - wordText = " + wordText +
                    ", lno = " + lno + ", continueTime = " + continueTime +
                    ", currentRepeatCount = " + currentRepeat
        )
        // Passes this as the WordCallback, as the initial load does.
        loadWordDataAfterUpdate(
            activity,
            loginToken,
            loginId,
            wordText,
            lno,
            continueTime,
            currentRepeat,
            this
        )
    }

    override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
    /**
     * Page 0 allows only next, page 1 allows both, and any higher index allows only previous.
     */
    override fun onPageSelected(i: Int) {
        when (i) {
            0 -> {
                previousLevel.set(false)
                nextLevel.set(true)
            }

            1 -> {
                previousLevel.set(true)
                nextLevel.set(true)
            }

            else -> {
                previousLevel.set(true)
                nextLevel.set(false)
            }
        }
    }

    override fun onPageScrollStateChanged(i: Int) {}

    /**
     * A successful result that arrives while binding is still null binds nothing.
     */
    init {
        dateStr.set(activity.getString(R.string.today_word_mission_date))
        loadWordData(activity, loginToken, loginId, lessonIdx, this)
    }
}
