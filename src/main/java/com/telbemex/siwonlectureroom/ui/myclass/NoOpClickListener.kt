package com.telbemex.siwonlectureroom.ui.myclass

import android.content.DialogInterface

/**
 * A dialog click listener that does nothing.
 */
internal class NoOpClickListener : DialogInterface.OnClickListener {

    /**
     * Intentionally empty.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {}

    /**
     * One shared instance suffices because the listener holds no state.
     */
    companion object {

        /**
         * Shared stateless instance of this listener.
         */
        val instance = NoOpClickListener()
    }
}
