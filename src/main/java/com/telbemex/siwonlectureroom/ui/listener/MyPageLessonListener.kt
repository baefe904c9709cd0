/*
 * Reports a selected tab index, and separately a MyPageLesson, to the implementer.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.MyPageLesson

interface MyPageLessonListener {
    fun onTabSelected(tabPosition: Int)
    fun onLessonClick(myPageLesson: MyPageLesson)
}
