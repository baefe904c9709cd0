/*
 * Handles a dialog button press by clearing the two-course-complete flag in preferences, then
 * asking the main activity to request a market review.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface
import com.telbemex.siwonlectureroom.util.AppPreferences

class AutoReplayOffClickListener(
    private val prefs: AppPreferences,
    private val activity: NewMainActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        prefs.setTwoCourseComplete(false)
        activity.requestMarketReview("자동재생_마지막강의_리뷰확인")
    }
}
