/*
 * Reports an outcome as a success flag plus a message string.
 */
package com.telbemex.siwonlectureroom.ui.listener

interface ResultCallback {
    fun onResult(success: Boolean, message: String)
}
