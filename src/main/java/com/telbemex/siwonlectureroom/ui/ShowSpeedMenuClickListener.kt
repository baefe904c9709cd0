/*
 * Swaps the player's main menu for the speed menu on click by hiding one layout and showing the
 * other.
 */
package com.telbemex.siwonlectureroom.ui

import android.view.View
import com.telbemex.siwonlectureroom.binding.MainScreenBinding

// 플레이어 메인 메뉴를 숨기고 배속 메뉴를 표시한다.
class ShowSpeedMenuClickListener(
    private val binding: MainScreenBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        binding.rlPlayerMenuMain.visibility = View.GONE
        binding.rlPlayerMenuSpeed.visibility = View.VISIBLE
    }
}
