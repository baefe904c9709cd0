/*
 * Passes FAQ loading and cancellation to the repository from FaqRepositoryProvider and re-exposes
 * its results. loadFaqs starts a request for one category with the given token and returns
 * LiveData. faqResponse, allFaqs and the three category maps are getters read anew from the
 * repository on every access, so they reflect whatever it holds at that moment.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.FaqResponse
import com.telbemex.siwonlectureroom.data.network.dto.Faq
import com.telbemex.siwonlectureroom.data.network.dto.FaqCategory
import com.telbemex.siwonlectureroom.data.repository.FaqRepository
import com.telbemex.siwonlectureroom.data.repository.FaqRepositoryProvider

class FaqViewModel : ViewModel() {
    private val repository: FaqRepository

    fun loadFaqs(token: String, category: String): LiveData<FaqResponse> {
        return repository.requestFaqList(token, category)
    }

    val faqResponse: LiveData<FaqResponse>
        get() = repository.getFaqList()

    val allFaqs: ArrayList<Faq>
        get() = repository.getFaqAllList()

    fun cancelFaqRequest() {
        repository.cancelFaqRequest()
    }

    val categoryNameMap: HashMap<String, String>
        get() = repository.getCategoryNameMap()

    val categoryCodeMap: HashMap<String, String>
        get() = repository.getCategoryCodeMap()

    val categoryMap: HashMap<String, FaqCategory>
        get() = repository.getCategoryMap()

    init {
        repository = FaqRepositoryProvider.provideFaqRepository()
    }

    /**
     * Always builds a FaqViewModel, whatever modelClass is requested.
     */
    class FaqViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FaqViewModel() as T
        }
    }
}
