/*
 * Hands one MyClassCourse to the implementer through a single callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.MyClassCourse

interface MyClassCourseListener {
    fun onCourseSelect(myClassCourse: MyClassCourse)
}
