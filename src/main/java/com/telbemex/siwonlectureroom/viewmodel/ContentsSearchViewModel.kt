/*
 * Backs the contents search screen. searchContents passes a keyword to ContentsRepository,
 * getSearchResults exposes the latest response as LiveData, and cancelSearch stops a pending
 * request. Four observable flags for data binding decide which part of the screen shows. After
 * setup the class never changes them itself, so any later change comes from outside the class.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.SearchResponse
import com.telbemex.siwonlectureroom.data.repository.ContentsRepository
import com.telbemex.siwonlectureroom.data.repository.ContentsRepositoryProvider

class ContentsSearchViewModel : LoadingViewModel() {
    private val repository: ContentsRepository = ContentsRepositoryProvider.provideContentsRepository()
    
    val keywordVisible = ObservableField<Boolean>()
    val resultVisible = ObservableField<Boolean>()
    val emptyVisible = ObservableField<Boolean>()
    val loadingVisible = ObservableField<Boolean>()

    /**
     * The keyword, result and empty views start hidden. loadingVisible is not set here, so it
     * holds null until assigned.
     */
    init {
        keywordVisible.set(false)
        resultVisible.set(false)
        emptyVisible.set(false)
    }
    
    fun searchContents(keyword: String): LiveData<SearchResponse> {
        return repository.getSearchList(keyword)
    }
    
    fun getSearchResults(): LiveData<SearchResponse> {
        return repository.getCurrentSearchListResponse()
    }

    fun cancelSearch(){
        repository.cancelSearchListRequest()
    }
    
    // ViewModel.Factory
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; asking this factory for any other ViewModel type fails with a
            // ClassCastException where the result is used.
            return ContentsSearchViewModel() as T
        }
    }
}
