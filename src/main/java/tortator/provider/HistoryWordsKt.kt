/*
 * Sends the result-list request asynchronously and routes its reply through
 * HistoryResponseCallback.
 */
package tortator.provider

import app.network.WordApi
import app.tortator.callback2.HistoryCallback

fun loadHistoryWords(loginToken : String, lessonIdx : String, callback: HistoryCallback) {
    WordApi.create()
        .getResultList(loginToken, lessonIdx)
        .enqueue(HistoryResponseCallback(callback))
}
