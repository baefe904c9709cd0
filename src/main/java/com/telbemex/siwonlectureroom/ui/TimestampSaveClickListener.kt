/*
 * Stores the press time in epoch milliseconds from System.currentTimeMillis as the two-course date
 * preference.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface
import com.telbemex.siwonlectureroom.util.AppPreferences

/** 현재 시각을 저장 */
class TimestampSaveClickListener(
    private val prefs: AppPreferences
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        prefs.setTwoCourseDate(System.currentTimeMillis())
    }
}
