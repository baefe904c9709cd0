/*
 * Passes the my class screen's network calls to MyClassNetworkDataSource: the enrolled product
 * list, sound tracks, study QnA and course reviews. Most features pair a method that starts a
 * request and returns LiveData with a getCurrent method that reads the data source's stored
 * LiveData field, plus a cancel call. Every request takes a login token, and the ones tied to a
 * course also take cno. No state lives in this class.
 */
package com.telbemex.siwonlectureroom.data.repository

import androidx.lifecycle.LiveData
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.MyClassProductResponse
import com.telbemex.siwonlectureroom.data.network.SoundTrackListResponse
import com.telbemex.siwonlectureroom.data.network.StudyQnaResponse
import com.telbemex.siwonlectureroom.data.source.MyClassNetworkDataSource

class MyClassRepository(private val myClassNetworkDataSource: MyClassNetworkDataSource) {

    // 나의 강의실 수강강좌 요청
    fun getMyClass(loginToken: String): LiveData<MyClassProductResponse> = myClassNetworkDataSource.requestMyClass(loginToken)

    fun getCurrentMyClassResponse(): LiveData<MyClassProductResponse> = myClassNetworkDataSource.mMyClassProductLiveData

    fun cancelMyClassRequest() = myClassNetworkDataSource.cancelMyClassRequest()

    //사운드트랙 리스트 요청
    fun getSoundTrackList(token: String, cno: String, lno: String): LiveData<SoundTrackListResponse> = myClassNetworkDataSource.requestSoundTrackList(token, cno, lno)

    fun getCurrentSoundTrackListResponse(): LiveData<SoundTrackListResponse> = myClassNetworkDataSource.mSoundTrackListLiveData

    fun cancelSoundTrackListRequest() = myClassNetworkDataSource.cancelSoundTrackRequest()

    //스터디 QnA 리스트 요청
    fun getStudyQnaList(token: String, cno: String, page: String): LiveData<StudyQnaResponse> = myClassNetworkDataSource.requestStudyQnaList(token, cno, page)

    fun getCurrentStudyQnaListResponse(): LiveData<StudyQnaResponse> = myClassNetworkDataSource.mStudyQnaListLiveData

    fun cancelStudyQnaListRequest() = myClassNetworkDataSource.cancelStudyQnaListRequest()

    //스터디 QnA 등록
    fun registStudyQna(token: String, cno: String, subject: String, content: String): LiveData<BaseResponse> = myClassNetworkDataSource.requestRegsitStudyQna(token, cno, subject, content)

    fun getCurrentRegistStudyQna(): LiveData<BaseResponse> = myClassNetworkDataSource.mStudyQnaLiveData

    fun cancelRegistStudyQnaRequest() = myClassNetworkDataSource.cancelRegistStudyQnaRequest()

    //스터디 QnA 수정
    fun updateStudyQna(token: String, sno: String, cno: String, subject: String, content: String): LiveData<BaseResponse> = myClassNetworkDataSource.requestUpdateStudyQna(token, sno, cno, subject, content)

    //스터디 QnA 삭제
    fun deleteStudyQna(token: String, cno: String, flag: String, qnaSno: String): LiveData<BaseResponse> = myClassNetworkDataSource.deleteStudyQna(token, cno, flag, qnaSno)

    fun cancelDeleteStudyQnaRequest() = myClassNetworkDataSource.cancelDeleteStudyQnaRequest()

    //수강 후기 등록
    fun registReview(token: String, cno: String, subject: String, content: String, star: String): LiveData<BaseResponse> = myClassNetworkDataSource.requestRegsitReview(token, cno, subject, content, star)

    fun getCurrentReview(): LiveData<BaseResponse> = myClassNetworkDataSource.mReviewLiveData

    fun cancelRegistReviewRequest() = myClassNetworkDataSource.cancelRegistReview()

    //수강 후기 리스트 요청
    fun getReviewList(token: String, cno: String, page: String): LiveData<StudyQnaResponse> = myClassNetworkDataSource.requestReviewList(token, cno, page)

    fun getCurrentReviewListResponse(): LiveData<StudyQnaResponse> = myClassNetworkDataSource.mReviewListLiveData

    fun cancelReviewListRequest() = myClassNetworkDataSource.cancelReviewListRequest()

    //수강 후기 수정
    fun updateReview(token: String, sno: String, cno: String, subject: String, content: String, star: String): LiveData<BaseResponse> = myClassNetworkDataSource.requestUpdateReview(token, sno, cno, subject, content, star)

    //수강 후기 삭제
    fun deleteReview(token: String, cno: String, flag: String, reviewSno: String): LiveData<BaseResponse> = myClassNetworkDataSource.deleteReview(token, cno, flag, reviewSno)

    fun cancelDeleteReviewRequest() = myClassNetworkDataSource.cancelDeleteReviewRequest()

}
