/*
 * Receives the outcome of the history request; either argument may be null.
 */
package app.tortator.callback2

import com.obvelio.tortator.model.dto.BaseResponse
import com.obvelio.tortator.model.dto.HistoryWords

interface HistoryCallback {
    fun onHistoryResult(response: BaseResponse?, list: ArrayList<HistoryWords>?)
}
