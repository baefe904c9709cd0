/*
 * Dialog click handler that ignores the click on any button.
 */
package com.telbemex.player.ui

import android.content.DialogInterface

internal object NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) { /* no operation */ }
}
