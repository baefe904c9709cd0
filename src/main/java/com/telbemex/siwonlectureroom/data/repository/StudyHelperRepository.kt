package com.telbemex.siwonlectureroom.data.repository

import androidx.lifecycle.LiveData
import com.telbemex.siwonlectureroom.data.local.StudyHelperInfo
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.StudyHelperFormResponse
import com.telbemex.siwonlectureroom.data.network.StudyHelperResponse
import com.telbemex.siwonlectureroom.data.network.dto.StudyHelper
import com.telbemex.siwonlectureroom.data.source.StudyHelperNetworkDataSource

/**
 * StudyHelperRepository -> StudyHelperNetworkDataSource
 * StudyHelperNetworkDataSource에 요청하여 LiveData를 불러오고 ViewModel에 제공
 * @param studyHelperNetworkDataSource StudyHelper에 접근하기 위한 NetworkDataSource
 */
class StudyHelperRepository(private val studyHelperNetworkDataSource: StudyHelperNetworkDataSource) {

    /**
     * DataSource에 목록요청 -> LiveData 반환 -> StudyHelperViewModel로 전달
     * @param token 회원 토큰
     * @return LiveData<StudyHelperResponse>
     */
    fun getStudyHelperList(token: String): LiveData<StudyHelperResponse> {
        // Despite the get prefix, this calls requestStudyHelperList. To read the held LiveData
        // without another call, use getCurrentStudyHelperListResponse.
        return studyHelperNetworkDataSource.requestStudyHelperList(token)
    }

    /**
     * DataSource에 신청서 요청 -> LiveData 반환 -> StudyHelperViewModel로 전달
     * @param token 회원 토큰
     * @return LiveData<StudyHelperFormResponse>
     */
    fun getStudyHelperForm(token: String): LiveData<StudyHelperFormResponse> {
        // Same pairing as the list: this calls the request method, while getCurrentStudyHelperForm
        // reads the result already held.
        return studyHelperNetworkDataSource.requestStudyHelperForm(token)
    }

    /**
     * DataSource에 신청서 등록 요청 -> LiveData 반환 -> StudyHelperViewModel로 전달
     * @param token 회원 토큰
     * @param studyHelperInfo 입력된 신청서 정보
     * @return LiveData<BaseResponse>
     */
    fun getStudyHelperRegist(token: String, studyHelperInfo: StudyHelperInfo): LiveData<BaseResponse> {
        // The registration result is read back through getCurrentStudyHelperRegist. The edit
        // result has its own getter and its own cancel call.
        return studyHelperNetworkDataSource.requestStudyHelperRegist(token, studyHelperInfo)
    }

    /**
     * DataSource에 신청서 수정 요청 -> LiveData 반환 -> StudyHelperViewModel로 전달
     * @param token 회원 토큰
     * @param studyHelper StudyHelper Model
     * @param isDel 삭제 여부
     * @return LiveData<BaseResponse>
     */
    fun getStudyHelperEdit(token: String, studyHelper: StudyHelper, isDel: Boolean): LiveData<BaseResponse> {
        // Deletion goes through this same edit call with isDel set. This repository has no
        // separate delete method, so the edit LiveData also carries delete results.
        return studyHelperNetworkDataSource.requestStudyHelperEdit(token, studyHelper, isDel)
    }

    /**
     * LiveData 반환 -> StudyHelperViewModel로 전달
     * @return LiveData<StudyHelperResponse>
     */
    fun getCurrentStudyHelperListResponse() =
            studyHelperNetworkDataSource.mStudyHelperListResponseLiveData

    /**
     * LiveData 반환 -> StudyHelperViewModel로 전달
     * @return LiveData<StudyHelperFormResponse>
     */
    fun getCurrentStudyHelperForm() =
            studyHelperNetworkDataSource.mStudyHelperFormResponseLiveData

    /**
     * LiveData 반환 -> StudyHelperViewModel로 전달
     * @return LiveData<BaseResponse>
     */
    fun getCurrentStudyHelperRegist() =
            studyHelperNetworkDataSource.mStudyHelperRegistResponseLiveData

    /**
     * LiveData 반환 -> StudyHelperViewModel로 전달
     * @return LiveData<BaseResponse>
     */
    fun getCurrentStudyHelperEdit() =
            studyHelperNetworkDataSource.mStudyHelperEditResponseLiveData

    /**
     * DataSource에 목록요청 초기화
     * @return Unit
     */
    fun cancelStudyHelperListRequest() = studyHelperNetworkDataSource.cancelStudyHelperListRequest()

    /**
     * DataSource에 신청서 요청 초기화
     * @return Unit
     */
    fun cancelStudyHelperFormRequest() = studyHelperNetworkDataSource.cancelStudyHelperFormRequest()

    /**
     * DataSource에 신청서 등록 요청 초기화
     * @return Unit
     */
    fun cancelStudyHelperRegistRequest() =
            studyHelperNetworkDataSource.cancelStudyHelperRegistRequest()

    /**
     * DataSource에 신청서 수정 요청 초기화
     * @return Unit
     */
    fun cancelStudyHelperEditRequest() = studyHelperNetworkDataSource.cancelStudyHelperEditRequest()

}
