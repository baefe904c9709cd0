/*
 * Gives the screens one place to reach the contents network data source for search, lecture info
 * lists, lecture detail and free lectures, and adds no logic of its own. Each feature pairs a
 * request method, which returns the LiveData the data source hands back, with a getCurrent method,
 * which reads the data source's stored LiveData field without starting a request. Search, lecture
 * info lists and lecture detail also have a cancel call. Any state lives in the data source, not
 * in this class.
 */
package com.telbemex.siwonlectureroom.data.repository

import androidx.lifecycle.LiveData
import com.telbemex.siwonlectureroom.data.network.CourseDetailResponse
import com.telbemex.siwonlectureroom.data.network.FreeDetailResponse
import com.telbemex.siwonlectureroom.data.network.FreeLectureListResponse
import com.telbemex.siwonlectureroom.data.network.SearchResponse
import com.telbemex.siwonlectureroom.data.source.ContentsNetworkDataSource

class ContentsRepository(private val contentsNetworkDataSource: ContentsNetworkDataSource) {

    fun getSearchList(keyword: String): LiveData<SearchResponse> = contentsNetworkDataSource.requestSearchList(keyword)

    fun getCurrentSearchListResponse(): LiveData<SearchResponse> = contentsNetworkDataSource.mSearchListLiveData

    fun cancelSearchListRequest() {
        contentsNetworkDataSource.cancelSearchListRequest()
    }

    fun getLectureInfoList(site: String, tabcate: String): LiveData<SearchResponse> = contentsNetworkDataSource.requestLectureInfoList(site, tabcate)

    fun getCurrentLectureInfoListResponse(): LiveData<SearchResponse> = contentsNetworkDataSource.mLectureInfoListLiveData

    fun cancelLectureInfoListRequest() {
        contentsNetworkDataSource.cancelLectureInfoListRequest()
    }

    /**
     * flag defaults to false, so callers that leave it out make the same call as passing false.
     * site may be null and is passed on unchanged.
     */
    fun getLectureDetail(site: String?, siteCate: String, cno: String, tno: String, sort: String, flag: Boolean = false): LiveData<CourseDetailResponse> = contentsNetworkDataSource.requestLectureDetail(site, siteCate, cno, tno, sort, flag)

    fun getCurrentLectureDetailResponse(): LiveData<CourseDetailResponse> = contentsNetworkDataSource.mLectureDetailLiveData

    fun cancelLectureDetailRequest() {
        contentsNetworkDataSource.cancelLectureDetailRequest()
    }

    fun getFreeLectureList(site: String): LiveData<FreeLectureListResponse> = contentsNetworkDataSource.requestFreeLectureList(site)

    fun getCurrentFreeLectureListResponse(): LiveData<FreeLectureListResponse> = contentsNetworkDataSource.mFreeLectureListLiveData

    fun getFreeDetail(cno:String): LiveData<FreeDetailResponse> = contentsNetworkDataSource.requestFreeDetail(cno)

    fun getCurrentFreeDetail(): LiveData<FreeDetailResponse> = contentsNetworkDataSource.mFreeDetailLiveData

}
