/*
 * On any dialog button, whichever it is, clears the two-course-complete preference flag and then
 * asks NewMainActivity to request a market review with a fixed label.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface
import com.telbemex.siwonlectureroom.util.AppPreferences

class AutoReplayDialogClickListener(private val prefs: AppPreferences, private val activity: NewMainActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        prefs.setTwoCourseComplete(false)
        NewMainActivity.requestMarketReview(activity, "자동재생_마지막강의_리뷰확인")
    }
}
