/*
 * Drives the Q&A writing form through QnaWritingRepository. The repository builds spinner label
 * lists for category and site from DTO lists, and the matching HashMaps are read back with
 * getCategoryMap and getSiteMap. Each load method returns LiveData at once, while the get methods
 * expose the repository's current LiveData for observers. submitQnaWriting sends the finished
 * post, and getQnaWritingResult exposes its response.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.network.dto.OneOnOneCategory
import com.telbemex.siwonlectureroom.data.repository.QnaWritingRepositoryProvider
import java.util.ArrayList
import java.util.HashMap

class QnaWritingViewModel : ViewModel() {
    private val repository = QnaWritingRepositoryProvider.provideQnaWritingRepository()
    /**
     * submitting starts false, and nothing in this class changes it.
     */
    val submitting = ObservableBoolean(false)

    /**
     * This is the only cancel method in the class, and it calls just cancelFaqRequest; spinner and
     * submit requests are not cancelled here.
     */
    fun cancelFaq(){
        repository.cancelFaqRequest()
    }

    /**
     * Both spinner loaders pass firstStr to the repository unchanged, next to the DTO list, and
     * return the repository's LiveData of labels.
     */
    fun loadCategorySpinner(categoryList: List<OneOnOneCategory>, firstStr: String): LiveData<ArrayList<String>> {
        return repository.requestCategorySpinnerList(categoryList, firstStr)
    }

    fun loadSiteSpinner(siteList: List<Category>, firstStr: String): LiveData<ArrayList<String>> {
        return repository.requestSiteSpinnerList(siteList, firstStr)

    }

    fun getCategorySpinner(): LiveData<ArrayList<String>> {
        return repository.getCategorySpinnerList()
    }

    fun getSiteSpinner(): LiveData<ArrayList<String>> {
        return repository.getSiteSpinnerList()
    }

    /**
     * Both map getters return the repository's HashMap directly, keyed and valued by String.
     */
    fun getCategoryMap(): HashMap<String, String> {
        return repository.getCategoryMap()
    }

    fun getSiteMap(): HashMap<String, String> {
        return repository.getSiteMap()
    }

    /**
     * All five arguments are Strings and go to the repository in this same order. Since they share
     * one type, a swapped argument still compiles and only shows up at run time.
     */
    fun submitQnaWriting(
        token: String,
        site: String, type: String,
        subject: String, content: String
    ): LiveData<BaseResponse> {
        return repository.requestQnaWriting(token, site, type, subject, content)
    }

    fun getQnaWritingResult(): LiveData<BaseResponse> {
        return repository.getQnaWritingResult()
    }

    // ViewModel.Factory
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not consulted; asking for any other type fails with a
            // ClassCastException once the result is used.
            return QnaWritingViewModel() as T
        }
    }
}
