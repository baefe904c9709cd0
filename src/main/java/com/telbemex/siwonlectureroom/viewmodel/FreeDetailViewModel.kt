/*
 * Fetches free-content detail by cno through the contents repository and exposes the repository's
 * current result. loadFreeDetail returns nothing, so callers observe freeDetailResponse for the
 * outcome.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.FreeDetailResponse
import com.telbemex.siwonlectureroom.data.repository.ContentsRepository
import com.telbemex.siwonlectureroom.data.repository.ContentsRepositoryProvider

/**
 * As a LoadingViewModel it starts with loading set to true, and nothing in this class clears it.
 */
class FreeDetailViewModel : LoadingViewModel() {
    private val repository: ContentsRepository
    val freeDetailResponse: LiveData<FreeDetailResponse>
        get() = repository.getCurrentFreeDetail()

    fun loadFreeDetail(cno: String) {
        repository.getFreeDetail(cno)
    }

    init {
        repository = ContentsRepositoryProvider.provideContentsRepository()
    }

    /**
     * Builds a FreeDetailViewModel regardless of modelClass.
     */
    class FreeDetailViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FreeDetailViewModel() as T
        }
    }
}
