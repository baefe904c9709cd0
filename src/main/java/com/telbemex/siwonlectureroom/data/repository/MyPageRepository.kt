/*
 * Forwards course-list and progress-list requests, their stored LiveData and cancellation to the
 * injected MyPageNetworkDataSource; each of the two kinds has its own request, read and cancel
 * method, and this class shares no state between them.
 */
package com.telbemex.siwonlectureroom.data.repository

import androidx.lifecycle.LiveData
import com.telbemex.siwonlectureroom.data.network.MyPageCourseListResponse
import com.telbemex.siwonlectureroom.data.network.MyProgressResponse
import com.telbemex.siwonlectureroom.data.source.MyPageNetworkDataSource

// MyPage 데이터에 접근하기 위한 Repository
class MyPageRepository(private val myPageNetworkDataSource: MyPageNetworkDataSource) {

    /**
     * Despite the get prefix, this starts a request through requestCourseList, unlike
     * getCurrentMyPageCourseList, which only reads the held LiveData.
     */
    fun getMyPageCourseList(token: String): LiveData<MyPageCourseListResponse> {
        return myPageNetworkDataSource.requestCourseList(token)
    }

    fun getMyProgressList(token: String): LiveData<MyProgressResponse> {
        return myPageNetworkDataSource.requestProgressList(token)
    }

    fun getCurrentMyPageCourseList() = myPageNetworkDataSource.mMyPageCourseListLiveData

    fun getCurrentMyProgressList() = myPageNetworkDataSource.mMyProgressListLiveData

    fun cancelMyPageCourseListRequest() = myPageNetworkDataSource.cancelMyPageCourseListRequest()

    fun cancelMyProgressListRequest() = myPageNetworkDataSource.cancelMyProgressListRequest()

}
