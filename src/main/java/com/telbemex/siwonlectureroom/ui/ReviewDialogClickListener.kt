/*
 * On any dialog button, whichever it is, clears the five-free-lectures-complete preference flag
 * and then asks NewMainActivity to request a market review with a fixed label.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface
import com.telbemex.siwonlectureroom.util.AppPreferences

class ReviewDialogClickListener(private val prefs: AppPreferences, private val activity: NewMainActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        prefs.setFiveFreeLectureComplete(false)
        NewMainActivity.requestMarketReview(activity, "무료강의_5번_리뷰확안")
    }
}
