/*
 * Exposes study Q&A, review and sound-track requests for a class screen by forwarding each call to
 * a MyClassRepository and reading results back from LiveData the repository supplies. Data-binding
 * fields carry the form and header text that layouts bind to. Screens issue requests through the
 * methods and observe either the current* properties or the LiveData a call returns.
 * cancelAllRequests stops whatever the repository still has in flight.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.SoundTrackListResponse
import com.telbemex.siwonlectureroom.data.network.StudyQnaResponse
import com.telbemex.siwonlectureroom.data.repository.MyClassRepository
import com.telbemex.siwonlectureroom.data.repository.MyClassRepositoryProvider

/**
 * Requests here are fire-and-forget: register, update and list calls return nothing, and their
 * results come back through the matching current* LiveData. Delete and sound-track calls return
 * their LiveData directly.
 */
class MyClassViewModel2 : LoadingViewModel() {

    /**
     * Obtained once per ViewModel from the provider; every method and property below reads through
     * it.
     */
    private val repository: MyClassRepository = MyClassRepositoryProvider.provideMyClassRepository()

    val classTitle = ObservableField<String>()

    val subject = ObservableField<String>()
    val content = ObservableField<String>()
    val star = ObservableField<String>()
    val loading2 = ObservableBoolean(false)

    val reviewTitle = ObservableField<String>()
    val page = ObservableField<String>()

    /**
     * Seeding these three means bound inputs start empty rather than null, while classTitle,
     * reviewTitle and page stay null until set.
     */
    init {
        subject.set("")
        content.set("")
        star.set("")
    }


    /**
     * These custom getters call the repository on every read, so observers get whatever LiveData
     * the repository returns at that moment.
     */
    val currentRegistStudyQna: LiveData<BaseResponse> get() = repository.getCurrentRegistStudyQna()

    val currentStudyQnaList: LiveData<StudyQnaResponse> get() = repository.getCurrentStudyQnaListResponse()


    /**
     * Cancels each request kind with one repository call apiece, so it can be called whether or
     * not any of them is running.
     */
    fun cancelAllRequests() {
        repository.cancelRegistStudyQnaRequest()
        repository.cancelStudyQnaListRequest()
        repository.cancelMyClassRequest()
        repository.cancelReviewListRequest()
        repository.cancelRegistReviewRequest()
        repository.cancelDeleteStudyQnaRequest()
        repository.cancelDeleteReviewRequest()
        repository.cancelSoundTrackListRequest()
    }

    /**
     * The outcome is observed through currentRegistStudyQna, not returned.
     */
    fun registStudyQna(token: String, cno: String, subject: String, content: String) {
        repository.registStudyQna(token, cno, subject, content)
    }


    fun loadStudyQnaList(token: String, cno: String, page: String) {
        repository.getStudyQnaList(token, cno, page)
    }


    /**
     * Takes sno before cno, while the delete methods take cno first and the entry id last, so
     * callers must keep each order.
     */
    fun updateStudyQna(
        token: String,
        sno: String,
        cno: String,
        subject: String,
        content: String
    ) {
        repository.updateStudyQna(token, sno, cno, subject, content)
    }

    /**
     * Each call returns the LiveData for this delete rather than feeding a shared current*
     * property, and flag is passed through unchanged.
     */
    fun deleteStudyQna(
        token: String,
        cno: String,
        flag: String,
        qnaSno: String
    ): LiveData<BaseResponse> = repository.deleteStudyQna(token, cno, flag, qnaSno)


    fun deleteReview(
        token: String,
        cno: String,
        flag: String,
        reviewSno: String
    ): LiveData<BaseResponse> = repository.deleteReview(token, cno, flag, reviewSno)


    val currentReview: LiveData<BaseResponse> get() = repository.getCurrentReview()

    val currentReviewList: LiveData<StudyQnaResponse> get() = repository.getCurrentReviewListResponse()

    val currentSoundTrackList: LiveData<SoundTrackListResponse> get() = repository.getCurrentSoundTrackListResponse()


    fun registReview(
        token: String,
        cno: String,
        subject: String,
        content: String,
        star: String
    ) {
        // star travels as a string like the other fields and reaches the repository unchanged.
        repository.registReview(token, cno, subject, content, star)
    }


    fun loadReviewList(
        token: String,
        cno: String,
        page: String
    ) {
        repository.getReviewList(token, cno, page)
    }


    /**
     * Callers observe the returned LiveData, while currentSoundTrackList is a separate read from
     * the repository.
     */
    fun getSoundTrackList(
        token: String,
        cno: String,
        lno: String
    ): LiveData<SoundTrackListResponse> = repository.getSoundTrackList(
        token,
        cno,
        lno
    )

    fun updateReview(
        token: String,
        sno: String,
        cno: String,
        subject: String,
        content: String,
        star: String
    ) {
        repository.updateReview(token, sno, cno, subject, content, star)
    }

    /**
     * Ignores modelClass and always builds a MyClassViewModel2, so the unchecked cast holds only
     * when that class is requested.
     */
    class MyClassViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MyClassViewModel2() as T
        }
    }
}
