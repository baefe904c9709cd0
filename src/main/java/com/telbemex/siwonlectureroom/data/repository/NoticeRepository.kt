/*
 * Wraps NoticeNetworkDataSource: requestNoticeList starts a token-based request, getNoticeList
 * reads the data source's stored LiveData without requesting, and cancelNoticeRequest is passed
 * through unchanged.
 */
package com.telbemex.siwonlectureroom.data.repository

import androidx.lifecycle.LiveData
import com.telbemex.siwonlectureroom.data.network.NoticeResponse
import com.telbemex.siwonlectureroom.data.source.NoticeNetworkDataSource

// Notice 데이터에 접근하기 위한 Repository
class NoticeRepository(private val noticeNetworkDataSource: NoticeNetworkDataSource) {

    fun requestNoticeList(token: String): LiveData<NoticeResponse> {
        return noticeNetworkDataSource.requestNotice(token)
    }

    fun getNoticeList() = noticeNetworkDataSource.mNoticeResponseLiveData

    fun cancelNoticeRequest() = noticeNetworkDataSource.cancelNoticeRequest()

}
