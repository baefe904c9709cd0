/*
 * Holds the Notice list. The list itself is nullable, so callers must null-check it before
 * iterating.
 */
package com.telbemex.siwonlectureroom.data.network

import com.telbemex.siwonlectureroom.data.network.dto.Notice

data class NoticeResult(
    val notice: ArrayList<Notice>?
)
