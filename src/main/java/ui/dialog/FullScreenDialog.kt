/*
 * Shows a given view in a title-less dialog that fills the window over a transparent background,
 * and outside taps do not close it. Any dismissal reports onClose to the listener unless confirm()
 * caused it; confirm() reports onConfirm instead, after the dialog is dismissed.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window

class FullScreenDialog (context: Context, view: View) : Dialog(context) {
    private var listener: FullScreenDialogListener? = null
    /**
     * Only confirm sets this, and nothing resets it, so the dismiss listener stays silent for
     * every later dismissal too.
     */
    private var dismissed = false

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        setContentView(view)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setOnDismissListener {
            if (!dismissed)
                listener?.onClose()
        }
    }

    interface FullScreenDialogListener {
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

    fun setListener(listener: FullScreenDialogListener?) {
        this.listener = listener
    }
}
