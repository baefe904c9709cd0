/*
 * Shows a given view in a title-less dialog on a transparent background at the window's default
 * size. Like FullScreenDialog, any dismissal reports onClose unless confirm() caused it; confirm()
 * then reports onConfirm after dismissing.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window

class PopupDialog (context: Context, view: View) : Dialog(context) {
    private var listener: CourseDialogListener? = null
    private var dismissed = false

    init {
        // The no-title feature has to be requested before setContentView installs the window
        // decor.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        setContentView(view)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener {
            if (!dismissed)
                listener?.onClose()
        }
    }

    interface CourseDialogListener {
        fun onConfirm()
        fun onClose()
    }

    fun closeDialog() {
        dismiss()
    }

    fun confirm() {
        dismissed = true
        dismiss()
        listener?.onConfirm()
    }

    fun setListener(listener: CourseDialogListener?) {
        this.listener = listener
    }
}
