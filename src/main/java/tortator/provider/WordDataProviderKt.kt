/*
 * Supplies word data to a WordCallback, using the copy in WordStorage before asking the server.
 * Both functions first store the login token and id. They then do storage work in a GlobalScope
 * coroutine and post results through a Handler made on the calling thread. loadWordData calls
 * WordApi only when storage returns null, and saves a successful server result for later calls.
 * loadWordDataAfterUpdate records one word's outcome with keepWord and then returns the stored
 * data.
 */
package tortator.provider

import android.content.Context
import android.os.Handler
import app.network.ApiCallback
import app.network.WordApi
import app.tortator.callback2.WordCallback
import app.tortator.storage.TortaTorPrefs
import com.obvelio.tortator.model.dto.BaseResponse
import com.obvelio.tortator.model.dto.TortaTorRepeat
import com.obvelio.tortator.model.dto.WordResponse
import com.obvelio.tortator.util.TortaTorLogger
import com.obvelio.tortator.util.WordStorage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun loadWordData(context: Context, loginToken: String, loginId: String, lessonIdx : String, callback: WordCallback) {
    // Created before launch so that every callback post returns to the caller's thread, not the
    // coroutine's.
    val handler = Handler()

    // The token and id are saved even when stored data is returned and no request is made.
    WordStorage.saveLoginToken(context, loginToken)
    WordStorage.saveLoginId(context, loginId)

    GlobalScope.launch {
        val wordData = WordStorage.getWordData(context)
        if (wordData != null) {
            val wordResponse = WordResponse()
            // Stored data is wrapped as a success reply, so the callback handles it the same way
            // as a server reply.
            wordResponse.code = BaseResponse.SUCCESS_CODE
            wordResponse.result = wordData
            TortaTorLogger.debug("TortaTorLog", "DB에서 정보를 가지고옴")
            handler.post {
                callback.onWordResult(wordResponse)
            }
        } else {
            val repeatResponse = TortaTorPrefs.getRepeat(context)
            // With no stored repeat value, the default TortaTorRepeat count is sent.
            val repeat = repeatResponse?.repeat ?: TortaTorRepeat().repeat

            WordApi.create()
                .getWordData(loginToken, lessonIdx, repeat.toString())
                .enqueue(object : ApiCallback<WordResponse>() {
                    override fun onError(e: Throwable?) {
                        TortaTorLogger.error("TortaTorLog", "error = $e")
                        handler.post {
                            callback.onWordResult(null)
                        }
                    }

                    override fun onSuccess(response: WordResponse) {
                        TortaTorLogger.info("TortaTorLog", "response.code = ${response.code}")
                        // The callback is posted only after saveWordData returns, so it runs after
                        // the save call.
                        GlobalScope.launch {
                            if (response.code == BaseResponse.SUCCESS_CODE) {
                                //서버에 저장해둔 단어정보를 DB에 따로 저장합니다.
                                if (response.result != null) {
                                    WordStorage.saveWordData(context, response.result!!)
                                }
                            }

                            handler.post {
                                // Non-success replies reach the callback unchanged, and nothing is
                                // stored for them.
                                callback.onWordResult(response)
                            }
                        }
                    }
                })
        }
    }
}

fun loadWordDataAfterUpdate(context: Context, loginToken : String, loginId : String, word : String, lno : String, isCorrect : Long, correct : Int, callback: WordCallback) {
    val handler = Handler()

    WordStorage.saveLoginToken(context, loginToken)
    WordStorage.saveLoginId(context, loginId)

    GlobalScope.launch {
        // keepWord is called before getWordData in the same coroutine, so the read starts only
        // after the update call returns.
        WordStorage.keepWord(context, word, lno, isCorrect, correct)

        val wordData = WordStorage.getWordData(context)
        // When storage returns null, this function never calls the callback.
        if (wordData != null) {
            val wordResponse = WordResponse()
            wordResponse.code = BaseResponse.SUCCESS_CODE
            wordResponse.result = wordData
            handler.post {
                callback.onWordResult(wordResponse)
            }
        }
    }
}
