/*
 * Reports a purchased flag together with a string named eleStart.
 */
package com.telbemex.siwonlectureroom.ui.listener

interface StatusListener {
    fun onStatusChanged(isPurchasedFlag: Boolean, eleStart: String)
}
