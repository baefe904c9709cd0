/*
 * Loads the reference material list. loadReferenceList passes uuid, token, site, sch and page to
 * ReferenceRepository in that order and returns LiveData. getReferenceList exposes the current
 * response, and cancelReference stops a pending request. detailVisible and listVisible are
 * data-binding flags that both start true.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.ReferenceResponse
import com.telbemex.siwonlectureroom.data.repository.ReferenceRepository
import com.telbemex.siwonlectureroom.data.repository.ReferenceRepositoryProvider

class ReferenceViewModel : LoadingViewModel() {
    private val repository: ReferenceRepository = ReferenceRepositoryProvider.provideReferenceRepository()
    val detailVisible = ObservableField<Boolean>()
    val listVisible = ObservableField<Boolean>()

    init {
        detailVisible.set(true)
        listVisible.set(true)
    }

    /**
     * Every parameter is a String, page included, so a swapped pair compiles without error; the
     * order must match the repository call below.
     */
    fun loadReferenceList(
        uuid: String,
        token: String,
        site: String,
        sch: String,
        page: String
    ): LiveData<ReferenceResponse> {
        return repository.requestReferenceList(uuid, token, site, sch, page)
    }

    fun getReferenceList(): LiveData<ReferenceResponse> {
        return repository.getReferenceList()
    }

    fun cancelReference(){
        repository.cancelReferenceRequest()
    }

    // ViewModel.Factory
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this factory must only be asked for ReferenceViewModel.
            return ReferenceViewModel() as T
        }
    }
}
