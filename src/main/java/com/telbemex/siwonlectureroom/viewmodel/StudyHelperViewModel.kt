/*
 * Coordinates four study-helper requests through StudyHelperRepository: form, registration, edit
 * and list. Each has a method that starts it and a getter for its current LiveData. formResult,
 * registResult, editResult and listResult call those getters again on every read.
 * loadStudyHelperList returns nothing, so its result is read through listResult.
 * cancelAllStudyHelperRequests stops all four, while cancelStudyHelperList stops only the list.
 * page is an observable integer that starts at 0.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.local.StudyHelperInfo
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.StudyHelperFormResponse
import com.telbemex.siwonlectureroom.data.network.StudyHelperResponse
import com.telbemex.siwonlectureroom.data.network.dto.StudyHelper
import com.telbemex.siwonlectureroom.data.repository.StudyHelperRepository
import com.telbemex.siwonlectureroom.data.repository.StudyHelperRepositoryProvider

class StudyHelperViewModel : LoadingViewModel() {
    private val repository: StudyHelperRepository = StudyHelperRepositoryProvider.provideStudyHelperRepository()

    val page = ObservableField<Int>()

    init {
        page.set(0)
    }

    fun loadStudyHelperForm(token: String): LiveData<StudyHelperFormResponse> {
        return repository.getStudyHelperForm(token) // 호출 시 내부적으로 getStudyHelperForm 연결
    }

    fun getCurrentStudyHelperForm(): LiveData<StudyHelperFormResponse> {
        return repository.getCurrentStudyHelperForm()
    }

    fun registStudyHelper(token: String, studyHelperInfo: StudyHelperInfo): LiveData<BaseResponse> {
        return repository.getStudyHelperRegist(token, studyHelperInfo) // 호출 시 내부적으로 getStudyHelperRegist 연결
    }

    fun getCurrentStudyHelperRegist(): LiveData<BaseResponse> {
        return repository.getCurrentStudyHelperRegist()
    }

    /**
     * The StudyHelper DTO and the select flag go to the repository unchanged.
     */
    fun editStudyHelper(token: String, studyHelper: StudyHelper, select: Boolean): LiveData<BaseResponse> {
        return repository.getStudyHelperEdit(token, studyHelper, select)
    }

    fun getCurrentStudyHelperEdit(): LiveData<BaseResponse> {
        return repository.getCurrentStudyHelperEdit()
    }

    fun loadStudyHelperList(token: String) {
        // Returns nothing, unlike the other loaders; observe listResult or
        // getCurrentStudyHelperListResponse for the response.
        repository.getStudyHelperList(token)
    }

    fun getCurrentStudyHelperListResponse(): LiveData<StudyHelperResponse> {
        return repository.getCurrentStudyHelperListResponse()
    }

    /**
     * These are getter properties, not stored fields, so each access calls the repository again
     * instead of caching one LiveData.
     */
    val formResult get() = getCurrentStudyHelperForm()
    val registResult get() = getCurrentStudyHelperRegist()
    val editResult get() = getCurrentStudyHelperEdit()
    val listResult get() = getCurrentStudyHelperListResponse()

    // 전체 취소 기능 - 한 번에 모든 API 요청 취소
    fun cancelAllStudyHelperRequests() {
        // Four separate cancel calls in the order form, list, regist, edit; each call is separate
        // from the others.
        repository.cancelStudyHelperFormRequest()
        repository.cancelStudyHelperListRequest()
        repository.cancelStudyHelperRegistRequest()
        repository.cancelStudyHelperEditRequest()
    }

    /**
     * Cancels only the list request and leaves form, regist and edit requests running.
     */
    fun cancelStudyHelperList(){
        repository.cancelStudyHelperListRequest()
    }

    // ViewModel.Factory
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked; requesting any type other than StudyHelperViewModel fails
            // with a ClassCastException at the point of use.
            return StudyHelperViewModel() as T
        }
    }
}
