/*
 * Exposes a nullable course info that only this class can assign.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.lifecycle.ViewModel
import com.telbemex.siwonlectureroom.data.local.CourseInfo

class CourseInfoViewModel : ViewModel() {
    var courseInfo: CourseInfo? = null
        private set
}
