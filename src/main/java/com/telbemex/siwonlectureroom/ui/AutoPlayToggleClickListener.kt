/*
 * Flips the stored auto-play preference when the view is clicked and shows the new state in the
 * menu's tvOnOff label. If repeat play is on, the click is refused. Each step builds a new
 * PlayerPrefs from the activity, so the read and the write go to the same store.
 */
package com.telbemex.siwonlectureroom.ui

import android.view.View
import android.widget.Toast
import app.video.VideoData
import app.player.util.PlayerPrefs
import com.telbemex.siwonlectureroom.R
import com.telbemex.siwonlectureroom.binding.MainScreenBinding

// PlayerPrefs.isRepeatPlay 면 Toast(R.string.need_repeat_play_off) 후 return,
// 아니면 isAutoPlay 토글 + tvOnOff text/selected 갱신 + ON 일 때 toast(message_auto_play_info).
class AutoPlayToggleClickListener(
    private val binding: MainScreenBinding,
    private val activity: NewMainActivity,
    private val videoData: VideoData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Repeat play and auto play are kept apart: while repeat is on, the click only shows a
        // toast and leaves the preference and the label unchanged.
        if (PlayerPrefs(activity).isRepeatPlay()) {
            Toast.makeText(activity, R.string.need_repeat_play_off, Toast.LENGTH_SHORT).show()
            return
        }

        // The old value drives everything below: e.g. false is read, true is stored, the label
        // becomes "on" and selected becomes true.
        val isAutoPlay = PlayerPrefs(activity).isAutoPlay()
        PlayerPrefs(activity).setAutoPlay(!isAutoPlay)

        if (isAutoPlay) {
            binding.layoutMenuMain.tvOnOff.text = activity.getString(R.string.off)
        } else {
            binding.layoutMenuMain.tvOnOff.text = activity.getString(R.string.on)
        }
        // Selected is set before the check below, so the hint toast reads the new state.
        binding.layoutMenuMain.tvOnOff.isSelected = !isAutoPlay

        // 방금 토글한 값이 ON 일 때만 안내 Toast
        if (binding.layoutMenuMain.tvOnOff.isSelected) {
            Toast.makeText(activity, R.string.message_auto_play_info, Toast.LENGTH_SHORT).show()
        }
    }
}
