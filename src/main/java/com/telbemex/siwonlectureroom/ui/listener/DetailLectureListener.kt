/*
 * Two callbacks, select and click, each passing a DetailLecture with its lesson number.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture

interface DetailLectureListener {
    fun onDetailLectureSelect(detailLecture: DetailLecture, lessonNum: Int)
    fun onDetailLectureClick(detailLecture: DetailLecture, lessonNum: Int)
}
