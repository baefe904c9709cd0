/*
 * Empty dismiss listener for HomeFragment's seventh-completion review prompt.
 */
package com.telbemex.siwonlectureroom.ui

import android.content.DialogInterface

object ReviewPromptDismissListener: DialogInterface.OnDismissListener{
    override fun onDismiss(dialog: DialogInterface?) {}
}
