/*
 * Orders download lectures by their seqno parsed as integers, ascending. If either value fails to
 * parse, the exception is logged and the pair counts as equal, so the sort keeps going.
 */
package com.telbemex.siwonlectureroom.ui.adapter

import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.util.AppLogger

object SeqnoComparator : Comparator<DownloadLecture> {
    override fun compare(d1: DownloadLecture, d2: DownloadLecture): Int {
        return try {
            val seq1 = d1.seqno.toInt()
            val seq2 = d2.seqno.toInt()

            when {
                seq1 > seq2 -> 1
                seq1 < seq2 -> -1
                else -> 0
            }
        } catch (e: Exception) {
            AppLogger.d("sigu", "Comparator exception = " + e.toString())
            return 0
        }
    }
}
