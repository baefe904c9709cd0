/*
 * Hands one LocalLecture to the implementer through a single callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.lecture.entity.LocalLecture

interface LocalLectureListener {
    fun onLocalLectureClick(localLecture: LocalLecture)
}
