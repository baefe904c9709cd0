/*
 * Dialog button listener that stores the current time in milliseconds as fifteenLectureDate in
 * AppPreferences, whichever button was pressed.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface
import com.telbemex.siwonlectureroom.util.AppPreferences

class PopupDismissSaveListener(private val prefs: AppPreferences) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        prefs.fifteenLectureDate = System.currentTimeMillis()
    }
}
