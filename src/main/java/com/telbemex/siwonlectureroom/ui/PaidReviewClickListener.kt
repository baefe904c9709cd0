/*
 * On a dialog button press, only clears the fifteen-lecture-complete flag in preferences, without
 * requesting a review.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface
import com.telbemex.siwonlectureroom.util.AppPreferences

class PaidReviewClickListener(private val prefs: AppPreferences) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        prefs.setFifteenLectureComplete(false)
    }
}
