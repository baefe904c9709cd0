/*
 * On confirm, saves today's date from the date helper as the main popup's close day; closing the
 * dialog does nothing.
 */
package com.telbemex.siwonlectureroom.ui

import com.telbemex.siwonlectureroom.util.AppPreferences
import com.telbemex.siwonlectureroom.util.DateUtils
import ui.dialog.PopupDialog

class CloseDialogListener(
    private val prefs: AppPreferences
) : PopupDialog.CourseDialogListener {
    override fun onConfirm() {
        prefs.setMainPopupCloseDay(DateUtils.helper.today())
    }
    override fun onClose() { /* no op */ }
}
