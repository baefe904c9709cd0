/*
 * Four callbacks. A course or a recommended course each arrives with an update-info string and a
 * PDF URL string, and a contents item is either opened with its position or deleted.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.MyClassContents
import com.telbemex.siwonlectureroom.data.network.dto.MyClassCourse
import com.telbemex.siwonlectureroom.data.network.dto.MyClassRecommendCourse

interface MyClassListener {
    fun onCourseClick(myClassCourse: MyClassCourse, updateInfoStr: String, pdfUrl: String)
    fun onRecommendClick(myClassRecommendCourse: MyClassRecommendCourse, updateInfoStr: String, pdfUrl: String)
    fun onContentsClick(myClassContents: MyClassContents, position: Int)
    fun onContentsDelete(myClassContents: MyClassContents)
}
