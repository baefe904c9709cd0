/*
 * StudyHelper callbacks for select, click and delete, each passing the item and its list position.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.StudyHelper

interface StudyHelperActionListener {
    fun onStudyHelperSelect(studyHelper: StudyHelper, position: Int)
    fun onStudyHelperClick(studyHelper: StudyHelper, position: Int)
    fun onStudyHelperDelete(studyHelper: StudyHelper, position: Int)
}
