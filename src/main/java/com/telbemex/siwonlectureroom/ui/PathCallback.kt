/*
 * Holds the lesson details needed for a video entry and, on any status update regardless of isOk,
 * posts a PathReadyRunnable with the path to the activity's UI thread.
 */
package com.telbemex.siwonlectureroom.ui

import com.telbemex.siwonlectureroom.ui.listener.StatusListener

class PathCallback(
    val activity : NewMainActivity,
    val courseNo: String,
    val lessonNo: String,
    val playerType: String,
    val lessonIdx: String,
    val continueTime: Long,
    val isFree: Boolean
) : StatusListener {

    override fun onStatusChanged(isOk: Boolean, path: String) {
        activity. runOnUiThread(
            PathReadyRunnable(this, path)
        )
    }
}
