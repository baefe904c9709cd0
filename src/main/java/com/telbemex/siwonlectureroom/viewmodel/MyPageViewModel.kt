/*
 * Feeds the my-page screen with two separate lists from MyPageRepository: courses and progress.
 * Each list has a load method that sends the token and returns LiveData, a getter for the current
 * response and its own cancel. That lets one request be stopped without touching the other. Two
 * ObservableBoolean flags, both starting true, let data binding show or hide each section.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.MyPageCourseListResponse
import com.telbemex.siwonlectureroom.data.network.MyProgressResponse
import com.telbemex.siwonlectureroom.data.repository.MyPageRepository
import com.telbemex.siwonlectureroom.data.repository.MyPageRepositoryProvider

class MyPageViewModel : LoadingViewModel() {
    private val repository: MyPageRepository = MyPageRepositoryProvider.provideMyPageRepository()

    val courseVisible = ObservableBoolean(true)
    val progressVisible = ObservableBoolean(true)

    fun loadCourseList(token: String): LiveData<MyPageCourseListResponse> {
        return repository.getMyPageCourseList(token)
    }

    /**
     * The return type is nullable, so callers must check for null before observing.
     */
    fun getCurrentCourseList(): LiveData<MyPageCourseListResponse>? {
        return repository.getCurrentMyPageCourseList()
    }

    fun loadProgressList(token: String): LiveData<MyProgressResponse> {
        return repository.getMyProgressList(token)
    }

    /**
     * Nullable like getCurrentCourseList, so check for null before observing.
     */
    fun getCurrentProgressList(): LiveData<MyProgressResponse>? {
        return repository.getCurrentMyProgressList()
    }

    fun cancelCourseList() {
        repository.cancelMyPageCourseListRequest()
    }

    fun cancelProgressList() {
        repository.cancelMyProgressListRequest()
    }

    // ViewModel.Factory
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; this factory must only be asked for MyPageViewModel.
            return MyPageViewModel() as T
        }
    }
}
