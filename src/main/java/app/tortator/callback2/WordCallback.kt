/*
 * Receives the word data response, which may be null.
 */
package app.tortator.callback2

import com.obvelio.tortator.model.dto.WordResponse

interface WordCallback {
    fun onWordResult(response: WordResponse?)
}
