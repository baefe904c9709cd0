/*
 * Hands one MyProgress to the implementer through a single callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.MyProgress

interface MyProgressClickListener {
    fun onMyProgressClick(progress: MyProgress)
}
