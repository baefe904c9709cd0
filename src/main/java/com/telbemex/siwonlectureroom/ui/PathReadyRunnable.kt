/*
 * Runs on the UI thread once a playback path arrives: refreshes the main screen, builds VideoData
 * from the callback's fields and the path, and stores it as both the activity's current video and
 * its player helper value.
 */
package com.telbemex.siwonlectureroom.ui

import app.player.util.PlayerPrefs
import app.video.VideoData
import text.span.UiHelpers

class PathReadyRunnable(
    private val callback: PathCallback,
    private val path: String
) : Runnable {

    override fun run() {
      val activity = callback.activity

        activity.  updateMainScreen()

        // Title and detail are read from the activity when this runs, not from the callback.
        val videoData = VideoData(
            cno = callback.courseNo,
            lno = callback.lessonNo,
            playerType = callback.playerType,
            playbackUrl = path,
            title =  activity.lessonTitle,
            detail = activity.currentLectureTitle,
            lessonIdx = callback.lessonIdx,
            continueTime = callback.continueTime,
            isFree = callback.isFree
        )

         activity.  currentVideo = videoData
        activity.videoPlayerHelper = videoData

        // Only with auto play enabled are the video state reset and free lectures refreshed.
        val autoPlay = PlayerPrefs(activity).isAutoPlay()
        if (autoPlay) {
           activity. resetVideoState()
            activity. refreshFreeLecture()
        }

        // Converts 202 dp to pixels, dropping the fraction, for the guideline offset.
        activity. applyGuidelineOffset(
            UiHelpers.DialogHelperInstance.dpToPx(activity, 202f).toInt())
    }
}
