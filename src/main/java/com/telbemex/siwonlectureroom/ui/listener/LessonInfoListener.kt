/*
 * Hands one LessonInfo to the implementer through a single callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.local.LessonInfo

interface LessonInfoListener {
    fun onLessonInfoClick(lessonInfo: LessonInfo)
}
