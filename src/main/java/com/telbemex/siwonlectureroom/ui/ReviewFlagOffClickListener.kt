/*
 * On a dialog button press, clears the two-course-complete flag in preferences and does nothing
 * else.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface
import com.telbemex.siwonlectureroom.util.AppPreferences

class ReviewFlagOffClickListener(private val prefs: AppPreferences) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        prefs.setTwoCourseComplete(false)
    }
}
