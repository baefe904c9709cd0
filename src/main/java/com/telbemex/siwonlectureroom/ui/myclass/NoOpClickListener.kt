package com.telbemex.siwonlectureroom.ui.myclass

import android.content.DialogInterface

/**
 * A dialog click listener that does nothing. The join-required alert uses it.
 */
internal object NoOpClickListener : DialogInterface.OnClickListener {

    /**
     * Intentionally empty.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {}

    /**
     * Shared stateless instance of this listener.
     */
    val instance get() = this
}
