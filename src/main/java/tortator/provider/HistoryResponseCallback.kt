/*
 * Turns a result-list API reply into HistoryWords rows and passes them, with the reply, to a
 * HistoryCallback. An error passes null for both arguments. A non-success code, or a missing
 * result or data, passes the reply with a null list at once. A usable reply is flattened in a
 * GlobalScope coroutine. The list is then posted through a Handler created on the thread that ran
 * onSuccess, so the callback runs on that thread's looper.
 */
package tortator.provider

import android.os.Handler
import app.network.ApiCallback
import app.tortator.callback2.HistoryCallback
import com.obvelio.tortator.model.dto.BaseResponse
import com.obvelio.tortator.model.dto.HistoryWords
import com.obvelio.tortator.model.dto.ResultListResponse
import com.obvelio.tortator.util.TortaTorLogger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HistoryResponseCallback(
    private val callback: HistoryCallback
) : ApiCallback<ResultListResponse>() {
    override fun onError(e: Throwable?) {
        TortaTorLogger.error("TortaTorLog", "error = $e")
        // A null response here is how the callback can tell a failed request from a reply that
        // carried no data.
        callback.onHistoryResult(null, null)
    }

    override fun onSuccess(response: ResultListResponse) {
        TortaTorLogger.info("TortaTorLog", "response.code = ${response.code}")

        if(response.code == BaseResponse.SUCCESS_CODE) {
            if (response.result != null && response.result?.data != null) {
                val dtoResult = response.result

                // The Handler is created before launch, on the onSuccess thread, because the
                // coroutine runs on a background dispatcher and the result must be returned to
                // this thread.
                val handler = Handler()
                GlobalScope.launch {
                    val words = ArrayList<HistoryWords>()
                    if(dtoResult != null) {
                        val dtoRs = dtoResult.data!!
                        for (i in dtoRs.indices) {
                            // Only the first three words of each entry are kept
                            var word1 = ""
                            var word2 = ""
                            var word3 = ""
                            val listWords = dtoRs[i].word
                            if(listWords != null) {
                                // Positions past the list size keep their initial values, so an
                                // entry with two words leaves word3 as initialised.
                                for (j in listWords.indices) {
                                    when(j) {
                                        0 -> {
                                            word1 = listWords[j].word
                                        }
                                        1 -> {
                                            word2 = listWords[j].word
                                        }
                                        2 -> {
                                            word3 = listWords[j].word
                                        }
                                    }
                                }
                            }

                            // One row is added per entry, even when its word list is null, so
                            // words.size always equals dtoRs.size.
                            words.add(HistoryWords(dtoRs[i].setdate, word1, word2, word3))
                        }
                    }

                    handler.post {
                        callback.onHistoryResult(response, words)
                    }
                }
            } else {
                // The code is a success but result or data is null: the reply is still passed,
                // with no list.
                callback.onHistoryResult(response, null)
            }
        } else {
            callback.onHistoryResult(response, null)
        }
    }
}
