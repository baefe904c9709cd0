/*
 * Exposes the category list from HomeRepository to the UI through LiveData. Construction gets the
 * repository and starts one fetch. Observers then read the result through getCurrentCategoryList,
 * and cancelCategoryList stops a pending request. The nested Factory builds the instance for
 * ViewModelProvider.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.CategoryListResponse
import com.telbemex.siwonlectureroom.data.repository.HomeRepository
import com.telbemex.siwonlectureroom.data.repository.HomeRepositoryProvider

class CategoryViewModel : ViewModel() {
    private val repository: HomeRepository

    init {
        repository = HomeRepositoryProvider.provideHomeRepository()
        // The LiveData returned here is not kept, so the result is read later through
        // getCurrentCategoryList.
        fetchCategoryList()
    }

    private fun fetchCategoryList(): LiveData<CategoryListResponse> {
        return repository.getCategoryList()
    }
    
    fun cancelCategoryList(){
        repository.cancelCategoryListRequest()
    }

    fun getCurrentCategoryList(): LiveData<CategoryListResponse> {
        return repository.getCurrentCategoryListResponse()
    }

    // ViewModel.Factory
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, so this factory must only be asked for CategoryViewModel;
            // any other type fails with a ClassCastException once the result is used as that type.
            return CategoryViewModel() as T
        }
    }
}
