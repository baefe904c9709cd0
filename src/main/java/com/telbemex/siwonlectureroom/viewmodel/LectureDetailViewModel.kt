/*
 * Requests course detail through the contents repository and exposes the current response for
 * observation, plus bindable title and hasDetail fields for the screen. token may be null and is
 * passed through unchanged together with siteCate, cno, tno, sort and isCurrent.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.CourseDetailResponse
import com.telbemex.siwonlectureroom.data.repository.ContentsRepository
import com.telbemex.siwonlectureroom.data.repository.ContentsRepositoryProvider

class LectureDetailViewModel : LoadingViewModel() {
    private val repository: ContentsRepository
    val title: ObservableField<String>
    val hasDetail: ObservableField<Boolean>
    fun getLectureDetailResponse(): LiveData<CourseDetailResponse> {
        return repository.getCurrentLectureDetailResponse()
    }

    fun loadLectureDetail(
        token: String?,
        siteCate: String,
        cno: String,
        tno: String,
        sort: String,
        isCurrent: Boolean
    ) {
        repository.getLectureDetail(token, siteCate, cno, tno, sort, isCurrent)
    }

    fun cancelDetailRequest() {
        repository.cancelLectureDetailRequest()
    }

    /**
     * The base class has already set loading to true by now. Then title starts empty and hasDetail
     * false, and nothing in this class updates them later.
     */
    init {
        repository = ContentsRepositoryProvider.provideContentsRepository()
        hasDetail = ObservableField()
        title = ObservableField()

        hasDetail.set(false)
        title.set("")
    }

    /**
     * Always returns a LectureDetailViewModel.
     */
    class LectureDetailViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return LectureDetailViewModel() as T
        }
    }
}
