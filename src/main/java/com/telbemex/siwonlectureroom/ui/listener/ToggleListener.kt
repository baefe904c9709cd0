/*
 * Reports a toggle's new checked state as a single Boolean.
 */
package com.telbemex.siwonlectureroom.ui.listener

interface ToggleListener {
    fun onToggle(isChecked: Boolean)
}
