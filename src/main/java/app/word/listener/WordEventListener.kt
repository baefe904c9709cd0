/*
 * Declares the callbacks that a word session reports to its listener.
 */
package app.word.listener

import com.obvelio.tortator.model.dto.WordData

interface WordEventListener {
    fun onStart2()

    fun onFinish()

    fun onWordShown(data: WordData?)

    fun onWordAnswered(data: WordData?)
}
