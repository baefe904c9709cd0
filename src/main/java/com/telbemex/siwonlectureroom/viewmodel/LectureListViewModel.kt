/*
 * Loads a lecture info list for a site and tab category through the contents repository and
 * exposes the latest response. Both are nullable LiveData, so observers must handle a null return.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.SearchResponse
import com.telbemex.siwonlectureroom.data.repository.ContentsRepository
import com.telbemex.siwonlectureroom.data.repository.ContentsRepositoryProvider
import com.telbemex.siwonlectureroom.data.repository.CourseRepositoryProvider

/**
 * Starts with loading set to true from the base class.
 */
class LectureListViewModel : LoadingViewModel() {
    private val repository: ContentsRepository

    fun loadLectureInfoList(site: String, tabcate: String): LiveData<SearchResponse>? {
        return repository.getLectureInfoList(site, tabcate)
    }

    /**
     * This getter re-reads the repository each time rather than caching the LiveData returned by
     * loadLectureInfoList.
     */
    val lectureInfoListResponse: LiveData<SearchResponse>?
        get() = repository.getCurrentLectureInfoListResponse()

    fun cancelInfoListRequest() {
        repository.cancelLectureInfoListRequest()
    }

    init {
        CourseRepositoryProvider.provideCourseRepository()
        repository = ContentsRepositoryProvider.provideContentsRepository()
    }

    /**
     * Creates a LectureListViewModel whatever modelClass is passed.
     */
    class LectureListViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return LectureListViewModel() as T
        }
    }
}
