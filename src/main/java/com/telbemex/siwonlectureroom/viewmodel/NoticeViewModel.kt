/*
 * Passes notice list requests to NoticeRepository. loadNoticeList sends the token and returns
 * LiveData, getNoticeResponse exposes the current response, and cancelNotice stops a pending
 * request. The class holds no state besides the repository.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.NoticeResponse
import com.telbemex.siwonlectureroom.data.repository.NoticeRepository
import com.telbemex.siwonlectureroom.data.repository.NoticeRepositoryProvider

class NoticeViewModel : ViewModel() {
    private val repository: NoticeRepository = NoticeRepositoryProvider.provideNoticeRepository()

    fun cancelNotice(){
        repository.cancelNoticeRequest()
    }

    fun loadNoticeList(token: String): LiveData<NoticeResponse> {
        return repository.requestNoticeList(token)
    }

    fun getNoticeResponse(): LiveData<NoticeResponse> {
        return repository.getNoticeList()
    }

    // ViewModel.Factory
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, so requesting any type other than NoticeViewModel fails
            // with a ClassCastException at the point of use.
            return NoticeViewModel() as T
        }
    }
}
