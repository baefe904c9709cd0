/*
 * Loads the user's class list. loadMyClass sends the login token to MyClassRepository and returns
 * its LiveData, getCurrentMyClass exposes the current response, and cancelMyClassRequest stops a
 * pending call. During construction the repository is assigned first, then stopLoading from
 * LoadingViewModel runs and visible is set to true.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.MyClassProductResponse
import com.telbemex.siwonlectureroom.data.repository.CourseRepositoryProvider
import com.telbemex.siwonlectureroom.data.repository.MyClassRepository
import com.telbemex.siwonlectureroom.data.repository.MyClassRepositoryProvider

class MyClassViewModel : LoadingViewModel() {
    private val repository : MyClassRepository
    val visible = ObservableField<Boolean>()

    init {
        CourseRepositoryProvider.provideCourseRepository()
        // The repository is assigned in init rather than at declaration, and it must be set before
        // any method below uses it.
        repository = MyClassRepositoryProvider.provideMyClassRepository()
        stopLoading()
        visible.set(true)

    }

    fun getCurrentMyClass():LiveData<MyClassProductResponse>{
        return repository.getCurrentMyClassResponse()
    }

    fun loadMyClass(loginToken:String):LiveData<MyClassProductResponse>{
        return repository.getMyClass(loginToken)
    }

    fun cancelMyClassRequest(){
        repository.cancelMyClassRequest()
    }

    // ViewModel.Factory
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any modelClass yields a MyClassViewModel, so requesting another type fails with a
            // ClassCastException once the result is used as that type.
            return MyClassViewModel() as T
        }
    }

}
