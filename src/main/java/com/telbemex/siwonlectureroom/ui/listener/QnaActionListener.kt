/*
 * QnaContents callbacks: select passes the item alone, while click and delete also pass its list
 * position.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.QnaContents

interface QnaActionListener {
    fun onQnaSelect(qnaContents: QnaContents)
    fun onQnaClick(qnaContents: QnaContents, position: Int)
    fun onQnaDelete(qnaContents: QnaContents, position: Int)
}
