/*
 * Sends five kinds of content request through ApiService and turns each reply into a LiveData
 * update. Each request kind has a Call field holding its latest request and a MutableLiveData
 * shared by every caller of that kind, so all observers see the same stream. A request method
 * enqueues its call and returns that LiveData at once. The ResponseCallback later posts either a
 * result wrapper or an error wrapper. The matching cancel method clears the LiveData and cancels
 * the held call, and must run on the main thread because it assigns value directly.
 */
package com.telbemex.siwonlectureroom.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.CourseDetailResponse
import com.telbemex.siwonlectureroom.data.network.FreeDetailResponse
import com.telbemex.siwonlectureroom.data.network.FreeLectureListResponse
import com.telbemex.siwonlectureroom.data.network.SearchResponse
import retrofit2.Call

//콘텐츠(자유학기제 강좌, 강좌)에 관련한 데이터소스
object ContentsNetworkDataSource {
    /**
     * Each field holds the last Call created by its request method and stays null until that
     * method first runs, which is why every cancel method checks for null before cancelling.
     */
    private var mFreeLectureListCall : Call<FreeLectureListResponse>? = null
    private var mFreeDetailCall : Call<FreeDetailResponse>? = null
    private var mLectureInfoListCall : Call<SearchResponse>? = null
    private var mSearchListCall : Call<SearchResponse>? = null
    private var mLectureDetailCall : Call<CourseDetailResponse>? = null

    // LiveData
    internal val mFreeLectureListLiveData = MutableLiveData<FreeLectureListResponse>()
    /**
     * Each LiveData is returned unchanged by its request method every time. It carries either a
     * wrapper built from a result or one built from a Throwable, and it becomes null after the
     * matching cancel call.
     */
    internal val mFreeDetailLiveData = MutableLiveData<FreeDetailResponse>()
    internal val mLectureInfoListLiveData = MutableLiveData<SearchResponse>()
    internal val mSearchListLiveData = MutableLiveData<SearchResponse>()
    internal val mLectureDetailLiveData = MutableLiveData<CourseDetailResponse>()

    /**
     * Created once, when the object is first accessed, and reused for every request.
     */
    private var mApiService: ApiService = ApiService.create()

    /**
     * Setting value to null first drops the last posted reply, so an observer that attaches later
     * does not receive a stale result. The call is then cancelled only if one exists and is not
     * already cancelled. Direct value assignment requires the main thread, which applies to all
     * the cancel methods here.
     */
    fun cancelFreeDetailRequest() {
        mFreeDetailLiveData.value = null
        if(mFreeDetailCall != null && mFreeDetailCall!!.isCanceled == false) {
            mFreeDetailCall!!.cancel()
        }
    }

    fun cancelFreeLectureListRequest() {
        mFreeLectureListLiveData.value = null
        if(mFreeLectureListCall != null && mFreeLectureListCall!!.isCanceled == false) {
            mFreeLectureListCall!!.cancel()
        }
    }

    fun cancelLectureDetailRequest() {
        mLectureDetailLiveData.value = null
        if(mLectureDetailCall != null && mLectureDetailCall!!.isCanceled == false) {
            mLectureDetailCall!!.cancel()
        }
    }

    fun cancelLectureInfoListRequest() {
        mLectureInfoListLiveData.value = null
        if(mLectureInfoListCall != null && mLectureInfoListCall!!.isCanceled == false) {
            mLectureInfoListCall!!.cancel()
        }
    }

    fun cancelSearchListRequest() {
        mSearchListLiveData.value = null
        if(mSearchListCall != null && mSearchListCall!!.isCanceled == false) {
            mSearchListCall!!.cancel()
        }
    }

    fun requestFreeDetail(cno : String) : LiveData<FreeDetailResponse> {
        // The new call replaces the field before enqueue so that cancelFreeDetailRequest reaches
        // this request; the first argument is passed as null.
        mFreeDetailCall = mApiService.getFreeDetail(null, cno)
        mFreeDetailCall!!.enqueue(object : ResponseCallback<FreeDetailResponse>() {
            override fun onSuccess(response: FreeDetailResponse) {
                // A code of "1" is the success case. With that code but a null result nothing is
                // posted, and observers keep whatever value they had.
                if(response.code.equals("1")) {
                    if(response.result != null) {
                        mFreeDetailLiveData.postValue(FreeDetailResponse(response.result!!))
                    }
                } else {
                    // Any other code becomes an error wrapper whose Throwable carries the server
                    // message. For example, code "0" with message m posts
                    // FreeDetailResponse(Throwable(m)), and the code itself is not kept.
                    val throwable : Throwable = Throwable(response.message)
                    mFreeDetailLiveData.postValue(FreeDetailResponse(throwable))
                }
            }

            override fun onFailed(throwable: Throwable?) {
                // A null throwable posts nothing, so observers see no change for that failure.
                if(throwable != null) {
                    mFreeDetailLiveData.postValue(FreeDetailResponse(throwable))
                }
            }
        })

        // Returned before the reply arrives. postValue delivers to observers on the main thread
        // later, so right after this returns the value may still be the previous reply.
        return mFreeDetailLiveData
    }

    fun requestFreeLectureList(site : String) : LiveData<FreeLectureListResponse> {
        mFreeLectureListCall = mApiService.getFreeLectures(null, site)
        mFreeLectureListCall!!.enqueue(object : ResponseCallback<FreeLectureListResponse>() {
            override fun onSuccess(response: FreeLectureListResponse) {
                if(response.code.equals("1")) {
                    if(response.result != null) {
                        mFreeLectureListLiveData.postValue(FreeLectureListResponse(response.result!!))
                    }
                } else {
                    val throwable : Throwable = Throwable(response.message)
                    mFreeLectureListLiveData.postValue(FreeLectureListResponse(throwable))
                }
            }

            override fun onFailed(throwable: Throwable?) {
                if(throwable != null) {
                    mFreeLectureListLiveData.postValue(FreeLectureListResponse(throwable))
                }
            }
        })

        return mFreeLectureListLiveData
    }

    /**
     * Returns the MutableLiveData itself rather than a LiveData, so callers can also write to the
     * shared detail stream.
     */
    fun requestLectureDetail(site : String?, siteCate : String, cno : String,
                                           tno : String, sort : String,
                                           forcedContentReload : Boolean = false) : MutableLiveData<CourseDetailResponse> {
        // course_flag is sent as "Y" when forcedContentReload is true and "N" otherwise. site holds
        // the caller's token; siteCate is sent as site_cate.
        mLectureDetailCall = mApiService.getCourseDetail(token = site,
                                                                                site = siteCate,
                                                                                courseId = cno,
                                                                                productId = tno,
                                                                                desc = sort,
                                                                                courseFlag = if(forcedContentReload == true) "y".toUpperCase() else "n".toUpperCase())
        mLectureDetailCall!!.enqueue(object : ResponseCallback<CourseDetailResponse>() {
            override fun onSuccess(response: CourseDetailResponse) {
                if(response.code.equals("1")) {
                    if(response.result != null) {
                        mLectureDetailLiveData.postValue(CourseDetailResponse(response.result!!))
                    }
                } else {
                    val throwable : Throwable = Throwable(response.message)
                    val courseDetailResponse = CourseDetailResponse(throwable)
                    // Unlike the free detail and search paths, the server's code is kept on the
                    // error wrapper so observers can tell failure codes apart.
                    courseDetailResponse.code = response.code
                    mLectureDetailLiveData.postValue(courseDetailResponse)
                }
            }

            override fun onFailed(throwable: Throwable?) {
                if(throwable != null) {
                    mLectureDetailLiveData.postValue(CourseDetailResponse(throwable))
                }
            }
        })

        return mLectureDetailLiveData
    }

    fun requestLectureInfoList(site : String, tabcate: String) : LiveData<SearchResponse> {
        mLectureInfoListCall = mApiService.getLectureInfo(null, site, tabcate)
        mLectureInfoListCall!!.enqueue(object : ResponseCallback<SearchResponse>() {
            override fun onSuccess(response: SearchResponse) {
                if(response.code.equals("1")) {
                    if(response.result != null) {
                        mLectureInfoListLiveData.postValue(SearchResponse(response.result!!))
                    }
                } else {
                    val throwable : Throwable = Throwable(response.message)
                    val searchResponse = SearchResponse(throwable)
                    // As in requestLectureDetail, the server code is copied onto the error wrapper
                    // rather than lost.
                    searchResponse.code = response.code
                    mLectureInfoListLiveData.postValue(searchResponse)
                }
            }

            override fun onFailed(throwable: Throwable?) {
                if(throwable != null) {
                    mLectureInfoListLiveData.postValue(SearchResponse(throwable))
                }
            }
        })

        return mLectureInfoListLiveData
    }

    fun requestSearchList(keyword : String) : LiveData<SearchResponse> {
        // Only keyword is passed, by name, so the other parameters of ApiService.search take their
        // default values.
        mSearchListCall = mApiService.search(keyword = keyword)
        mSearchListCall!!.enqueue(object : ResponseCallback<SearchResponse>() {
            override fun onSuccess(response: SearchResponse) {
                if(response.code.equals("1")) {
                    if(response.result != null) {
                        mSearchListLiveData.postValue(SearchResponse(response.result!!))
                    }
                } else {
                    val throwable : Throwable = Throwable(response.message)
                    mSearchListLiveData.postValue(SearchResponse(throwable))
                }
            }

            override fun onFailed(throwable: Throwable?) {
                if(throwable != null) {
                    mSearchListLiveData.postValue(SearchResponse(throwable))
                }
            }
        })

        return mSearchListLiveData
    }
}
