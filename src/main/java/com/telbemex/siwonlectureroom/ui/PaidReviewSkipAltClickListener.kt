/*
 * Clears the fifteen-lecture-complete flag, then asks the main activity to request a market review
 * with the same label as PaidReviewSkipClickListener.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface
import com.telbemex.siwonlectureroom.util.AppPreferences

class PaidReviewSkipAltClickListener(
    private val prefs: AppPreferences,
    private val activity: NewMainActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        prefs.setFifteenLectureComplete(false)
        activity.requestMarketReview("유료강의_15번_리뷰확안")
    }
}
