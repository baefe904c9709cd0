/*
 * On a dialog button press, clears the five-free-lecture-complete flag in preferences; no review
 * is requested here.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface
import com.telbemex.siwonlectureroom.util.AppPreferences

class ReviewFlagResetClickListener(private val prefs: AppPreferences) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        prefs.setFiveFreeLectureComplete(false)
    }
}
