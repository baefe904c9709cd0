/*
 * Failure listener that only logs the exception message under the "siug" tag; it neither rethrows
 * nor retries.
 */
package com.telbemex.siwonlectureroom.ui

import com.google.android.gms.tasks.OnFailureListener
import com.telbemex.siwonlectureroom.util.AppLogger

internal object DynamicLinkFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        AppLogger.helper.log("siug", "getDynamicLink:onFailure = " + e.message)
    }
}
