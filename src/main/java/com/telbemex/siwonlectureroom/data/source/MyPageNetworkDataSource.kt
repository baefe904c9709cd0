/*
 * Fetches a user's course list and progress list from the API, each with its own call slot and
 * LiveData. Both request methods take the same path. They enqueue the call, turn a failure or a
 * code other than "1" into an error response holding a Throwable, and post a success as a new
 * response built from the result. Each LiveData is shared by every request of its kind and
 * returned directly. Each cancel method nulls its value and cancels the last call of that kind.
 */
package com.telbemex.siwonlectureroom.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.MyPageCourseListResponse
import com.telbemex.siwonlectureroom.data.network.MyProgressResponse
import retrofit2.Call

object MyPageNetworkDataSource
{
    private val mApiService = ApiService.create()

    // Only the latest course-list call is kept; a new request replaces it.
    private var mMyPageCourseListCall: Call<MyPageCourseListResponse>? = null

    // internal, so code outside this module reads course-list results only through the LiveData
    // that requestCourseList returns.
    internal val mMyPageCourseListLiveData = MutableLiveData<MyPageCourseListResponse>()

    private var mMyProgressListCall: Call<MyProgressResponse>? = null

    internal val mMyProgressListLiveData = MutableLiveData<MyProgressResponse>()


    fun cancelMyPageCourseListRequest() {
        // Sets the value directly, so it must run on the main thread; it clears the stale list
        // before the call is cancelled.
        mMyPageCourseListLiveData.value = null

        mMyPageCourseListCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
    }

    fun cancelMyProgressListRequest() {
        mMyProgressListLiveData.value = null

        mMyProgressListCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
    }

    fun requestCourseList(token : String): LiveData<MyPageCourseListResponse> {
        mMyPageCourseListCall = mApiService.getMyPageLessons(token)
        mMyPageCourseListCall!!.enqueue(object : ResponseCallback<MyPageCourseListResponse>() {
            override fun onFailed(t: Throwable?) {
                // A failure without a Throwable posts nothing.
                t?.let { mMyPageCourseListLiveData.postValue(MyPageCourseListResponse(it)) }
            }

            override fun onSuccess(response: MyPageCourseListResponse) {
                if (response.code == "1") {
                    val result = response.result
                    if (result != null) {
                        // Posts a fresh response wrapping only the result, not the server's
                        // object; a success with a null result posts nothing.
                        mMyPageCourseListLiveData.postValue(MyPageCourseListResponse(result))
                    }
                }
                else {
                    val response1 = MyPageCourseListResponse(Throwable(response.message))
                    // Keeps the server's code on the error response alongside its message.
                    response1.code = response.code
                    mMyPageCourseListLiveData.postValue(response1)
                }
            }
        })
        return mMyPageCourseListLiveData
    }

    fun requestProgressList(token : String): LiveData<MyProgressResponse> {
        mMyProgressListCall = mApiService.getMyProgress(token)
        mMyProgressListCall!!.enqueue(object : ResponseCallback<MyProgressResponse>() {
            override fun onFailed(t: Throwable?) {
                // As with the course list, a failure without a Throwable posts nothing.
                t?.let { mMyProgressListLiveData.postValue(MyProgressResponse(it)) }
            }

            override fun onSuccess(response: MyProgressResponse) {
                if (response.code == "1") {
                    val result = response.result
                    if (result != null) {
                        // Wraps only the result in a new response; a null result posts nothing and
                        // leaves the earlier value.
                        mMyProgressListLiveData.postValue(MyProgressResponse(result))
                    }
                }
                else {
                    val response1 = MyProgressResponse(Throwable(response.message))
                    response1.code = response.code
                    mMyProgressListLiveData.postValue(response1)
                }
            }
        })
        return mMyProgressListLiveData
    }
}
