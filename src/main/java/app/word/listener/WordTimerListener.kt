/*
 * Declares the single callback that a word timer fires on timeout.
 */
package app.word.listener

interface WordTimerListener {
    fun onTimeout()
}
