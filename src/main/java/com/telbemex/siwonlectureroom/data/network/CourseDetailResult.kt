/*
 * Groups a course's contents, user info, a state string and its lecture list; all four are
 * non-null.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.DetailContents
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture
import com.telbemex.siwonlectureroom.data.network.dto.DetailUserInfo
import java.util.ArrayList

data class CourseDetailResult(
    val contents: DetailContents,
    val userinfo: DetailUserInfo,
    val state: String,
    val lecture: ArrayList<DetailLecture>
) {
}
