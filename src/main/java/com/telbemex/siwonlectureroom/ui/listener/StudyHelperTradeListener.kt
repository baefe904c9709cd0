/*
 * Reports a chosen StudyHelperTrade with its StudyHelperContents and position, or a cleared trade
 * choice with no arguments.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.StudyHelperContents
import com.telbemex.siwonlectureroom.data.network.dto.StudyHelperTrade

interface StudyHelperTradeListener {
    fun onTradeSelect(studyHelperTrade: StudyHelperTrade, studyHelperContents: StudyHelperContents, position: Int)
    fun onTradeClear()
}
