/*
 * Requests the lesson's word history during construction. On a successful reply it fills the
 * binding's RecyclerView with a new adapter. The reply is handled only if the binding has been
 * assigned by the time it arrives; otherwise it is dropped and loading stays true.
 */
package app.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import app.tortator.core.databinding.HistoryBinding
import app.tortator.callback2.HistoryCallback
import tortator.provider.loadHistoryWords
import app.word.listener.WordSessionMarker
import com.obvelio.tortator.model.dto.BaseResponse
import com.obvelio.tortator.model.dto.HistoryWords
import com.obvelio.tortator.util.TortaTorLogger
import com.obvelio.tortator.util.TortaTorUtil
import com.obvelio.tortator.view.adapter.HistoryAdapter

class HistoryViewModel constructor(
        application: Application
        , private val lessonIdx: String
        , controller: WordSessionMarker
) : BindingHolder<HistoryBinding>(), HistoryCallback {

    /**
     * Starts true and turns false when a successful result arrives, even an empty one.
     */
    val loading = ObservableBoolean(true)

    /**
     * The request starts inside the constructor, so the binding must be set before the reply
     * arrives.
     */
    init {
        loadHistoryWords(TortaTorUtil.loginToken, lessonIdx, this)
    }

    /**
     * Builds a fresh adapter for each result instead of reusing one, so a second reply replaces
     * the earlier list entirely.
     */
    private fun showHistory(view: RecyclerView, list: List<HistoryWords>) {
        loading.set(false)
        HistoryAdapter()
                .also { it.submitList(list) }
                .also { view.adapter = it }
    }

    override fun onHistoryResult(response: BaseResponse?, list: ArrayList<HistoryWords>?) {
        // A null response or any non-success code leaves loading untouched.
        if (response?.code == BaseResponse.SUCCESS_CODE) {
            val binding = binding ?: return
            // A null or empty list ends loading with no adapter set.
            loading.set(false)
            if (list != null && list.isNotEmpty()) {
                TortaTorLogger.debug("TortaTorLog", "size = ${list.size}")
                showHistory(binding.rvMissionHistoryList, list)
            }
        }
    }
}
