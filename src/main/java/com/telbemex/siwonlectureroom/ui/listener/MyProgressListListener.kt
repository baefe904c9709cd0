/*
 * Delivers a MyProgress list together with the lecture's name, state and study date as strings.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.MyProgress

interface MyProgressListListener {
    fun onProgressListReady(
        myProgressList: ArrayList<MyProgress>,
        lectureName: String,
        lectureState: String,
        studyDate: String,
    )
}
