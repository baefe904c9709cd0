/*
 * On a dialog button press, clears the fifteen-lecture-complete flag in preferences and then asks
 * the main activity for a market review.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface
import com.telbemex.siwonlectureroom.util.AppPreferences

class PaidReviewSkipClickListener(
    private val prefs: AppPreferences,
    private val activity: NewMainActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        prefs.setFifteenLectureComplete(false)
        activity.requestMarketReview("유료강의_15번_리뷰확안")
    }
}
