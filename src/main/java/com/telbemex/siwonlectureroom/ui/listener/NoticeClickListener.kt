/*
 * Hands one Notice to the implementer through a single callback.
 */
package com.telbemex.siwonlectureroom.ui.listener

import com.telbemex.siwonlectureroom.data.network.dto.Notice

interface NoticeClickListener {
    fun onNoticeClick(notice: Notice)
}
