/*
 * Drives the daily word mission screen. It requests word data at construction, and each successful
 * reply sets the date text, the word list and the flags bound to the layout. When the repeat count
 * reaches its target, it marks the mission clear, notifies the listener, calls updateResult and
 * switches to a pager whose selected page sets the previous and next flags. updateMissionData asks
 * for refreshed data with this object as the callback.
 */
package app.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.tortator.core.R
import app.tortator.core.databinding.WordBinding
import app.tortator.callback2.WordCallback
import tortator.provider.loadWordData
import tortator.provider.loadWordDataAfterUpdate
import app.word.listener.WordEventListener
import com.obvelio.tortator.model.dto.BaseResponse
import com.obvelio.tortator.model.dto.Word
import com.obvelio.tortator.model.dto.WordData
import com.obvelio.tortator.model.dto.WordResponse
import com.obvelio.tortator.util.TortaTorLogger
import com.obvelio.tortator.util.updateResult
import com.obvelio.tortator.view.adapter.WordAdapter
import com.obvelio.tortator.view.adapter.WordPagerAdapter
import java.util.Calendar

class WordViewModel constructor(
        private val application: Application
        , private val loginToken: String
        , private val loginId: String
        , private val lessonIdx: String
        , flag: Boolean
        , val controller: WordEventListener
) : BindingHolder<WordBinding>(), WordCallback, ViewPager.OnPageChangeListener {

    val dateText = ObservableField<String>()
    val hasContinue = ObservableBoolean(false)
    val hasRepeat = ObservableBoolean(false)
    val missionClear = ObservableBoolean(false)
    val hasPrevious = ObservableBoolean(false)
    val hasNext = ObservableBoolean(false)

    // ViewModel에 기억시킨다
    val wordData = ObservableField<WordData>()

    init {
        // Until data arrives, only the label is shown, with no date in front of it.
        dateText.set(application.getString(R.string.today_word_mission_date))
        loadWordData(application, loginToken, loginId, lessonIdx, this)
    }

    private fun bindMissionData(data: WordData
                                , view: RecyclerView
                                , view2: ViewPager
                                , fm: FragmentManager?
    ) {
        // setdate is split on dashes and parts 1 and 2 are used. A value like A-B-C renders as B,
        // the month label, C, the day label, then the mission date label. Fewer than three parts
        // throws.
        wordData.set(data)
        ("${data.setdate.split("-")[1]}" +
                "${application.getString(R.string.today_word_mon)} " +
                "${data.setdate.split("-")[2]}" +
                "${application.getString(R.string.today_word_day)} " +
                application.getString(R.string.today_word_mission_date))
        .also { dateText.set(it) }

        TortaTorLogger.debug("TortaTorLog", "set data - continueTime = ${data.continueTime}, continueLno = ${data.continueLno}, repeat = ${data.repeat}, currentRepeat = ${data.currentRepeat}")

        // With no word list, binding stops here; wordData and the date are already updated, but
        // the flags stay as they were.
        val word: ArrayList<Word> = data.word ?: return
        WordAdapter()
                .also { it.submitList(word) }
                .also { view.adapter = it }
                .also {
                    // A non-empty continue position turns on both continue and repeat. The clear
                    // check below can turn continue off again.
                    if (data.continueLno.isNotEmpty()) {
                        hasContinue.set(true)
                        hasRepeat.set(true)
                    }
                }
                .also {
                    // For example, with repeat 3, a currentRepeat of 3 or 4 counts as clear, while
                    // 2 skips this block.
                    if (data.currentRepeat >= data.repeat) {
                        TortaTorLogger.debug("TortaTorLog", "mission clear - currentRepeat = ${data.currentRepeat}, repeat = ${data.repeat}")
                        hasContinue.set(false)
                        missionClear.set(true)
                        controller.onFinish()
                        updateResult(loginToken, data.lessonIdx)
                        // The pager adapter is set only when a fragment manager exists, but the
                        // flags and the page listener below are set either way.
                        fm?.let { view2.adapter = WordPagerAdapter(it, word) }
                        hasPrevious.set(false)
                        hasNext.set(true)
                        view2.addOnPageChangeListener(this)
                    }
                }
    }

    override fun onWordResult(response: WordResponse?) {
        if (response?.code == BaseResponse.SUCCESS_CODE) {
            // A null result or an unassigned binding ends handling without any change.
            val data = response.result ?: return
            val binding = binding ?: return
            bindMissionData(data
                    , binding.rvMissionList
                    , binding.vpMissionInfo
                    , binding.fragmentManager)
        }
    }

    fun movePrevious() {
        // Does nothing while the binding is unset.
        binding?.vpMissionInfo?.let { it.currentItem = it.currentItem - 1 }
    }

    fun moveNext() {
        binding?.vpMissionInfo?.let { it.currentItem = it.currentItem + 1 }
    }

    /**
     * Takes epoch milliseconds, adds 30 calendar days in the default time zone and checks that the
     * sum is not before now. A date 29 days ago gives true; one 31 days ago gives false.
     */
    fun isWithinThirtyDays(date: Long): Boolean {
        val now = Calendar.getInstance()
        val fixDate = Calendar.getInstance().apply {
            timeInMillis = date
            add(Calendar.DATE, 30)
        }
        return fixDate.timeInMillis >= now.timeInMillis
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // There are three navigation states: the first page offers only next, the second offers
        // both, and any later page offers only previous.
        when(position) {
            0 -> {
                hasPrevious.set(false)
                hasNext.set(true)
            }
            1 -> {
                hasPrevious.set(true)
                hasNext.set(true)
            }
            else -> {
                hasPrevious.set(true)
                hasNext.set(false)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Passes this view model as the WordCallback, so a reply handled in onWordResult rebinds the
     * data and runs the clear check again.
     */
    fun updateMissionData(wordText: String, lno: String, continueTime: Long, currentRepeatCount: Int) {
        TortaTorLogger.debug("TortaTorLog", "updateMissionData - wordText = $wordText, lno = $lno, continueTime = $continueTime, currentRepeatCount = $currentRepeatCount")
        loadWordDataAfterUpdate(application, loginToken, loginId, wordText, lno, continueTime, currentRepeatCount, this)
    }
}
