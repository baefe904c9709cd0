/*
 * Serves the one-on-one inquiry list. loadPageList sends a token and a page string to
 * OneOnOneRepository and returns LiveData, getOneOnOneResponse exposes the current response, and
 * cancelOneOnOne stops a pending request. getCategoryList returns the repository's categories as a
 * plain ArrayList, not LiveData, so callers read it rather than observe it. visible starts true
 * and is changed through setVisible.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.OneOnOneResponse
import com.telbemex.siwonlectureroom.data.network.dto.OneOnOneCategory
import com.telbemex.siwonlectureroom.data.repository.OneOnOneRepository
import com.telbemex.siwonlectureroom.data.repository.OneOnOneRepositoryProvider
import java.util.ArrayList

class OneOnOneViewModel : ViewModel() {
    private val repository: OneOnOneRepository = OneOnOneRepositoryProvider.provideOneOnOneRepository()
    val visible = ObservableBoolean(true)

    fun cancelOneOnOne(){
        repository.cancelOneOnOneListRequest()
    }

    fun setVisible(b: Boolean) {
        visible.set(b)
    }

    /**
     * page is passed as a String, not a number, exactly as the caller supplies it.
     */
    fun loadPageList(token: String, page: String): LiveData<OneOnOneResponse> {
        return repository.requestOneOnOneList(token, page)
    }

    fun getOneOnOneResponse(): LiveData<OneOnOneResponse> {
        return repository.getOneOnOneList()
    }

    fun getCategoryList(): ArrayList<OneOnOneCategory> {
        return repository.getOneOnOneCategoryList()
    }

    // ViewModel.Factory
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a OneOnOneViewModel whatever modelClass asks for.
            return OneOnOneViewModel() as T
        }
    }
}
