/*
 * Toggles the video player's resize mode between 0 and 3 on click and keeps the tvFullscreenOnOff
 * label in step: "on" and selected for 3, "off" and unselected for 0.
 */
package com.telbemex.siwonlectureroom.ui

import android.view.View
import app.video.VideoData
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.MainScreenBinding

// resize mode 0 ↔ 3 토글 + tvFullscreenOnOff text/selected 갱신.
// 바깥 참조(binding, activity, videoData) 를 명시적 프로퍼티로 전달.
class FullscreenToggleClickListener(
    private val binding: MainScreenBinding,
    private val activity: NewMainActivity,
    private val videoData: VideoData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val view = binding.videoPlayer.mVideoPlayer
        // With no player view the click does nothing, and the label stays as it is.
        if (view != null) {
            // Any mode other than 0 counts as on, so e.g. mode 1 goes to 0 and the label reads
            // "off".
            if (view.getResizeMode() == 0) {
                view.setResizeMode(3)
                binding.layoutMenuMain.tvFullscreenOnOff.also {
                    it.text = activity.getString(R.string.on)
                    it.isSelected = true
                }
            } else {
                view.setResizeMode(0)
                binding.layoutMenuMain.tvFullscreenOnOff.also {
                    it.text = activity.getString(R.string.off)
                    it.isSelected = false
                }
            }
        }
    }
}
