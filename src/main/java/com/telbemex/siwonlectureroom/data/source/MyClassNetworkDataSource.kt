/*
 * Wraps the ApiService calls for class products, study Q&A, reviews and sound tracks, and turns
 * each reply into a value on a long-lived MutableLiveData. Each request method builds a Retrofit
 * Call and stores it in its field so the matching cancel method can reach it. It then enqueues
 * that call with a ResponseCallback and returns the same LiveData instance every time. Non-success
 * server codes and transport failures are repackaged as responses carrying a Throwable, so
 * observers handle both through one stream. The cancel methods clear the stored value and cancel
 * the stored call.
 */
package com.telbemex.siwonlectureroom.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.MyClassProductResponse
import com.telbemex.siwonlectureroom.data.network.SoundTrackListResponse
import com.telbemex.siwonlectureroom.data.network.StudyQnaResponse

import retrofit2.Call

/**
 * The call fields have no locking and are overwritten by each request, so only the most recent
 * call of each kind can be cancelled through this class.
 */
class MyClassNetworkDataSource {

    /**
     * Assigned once in init from ApiService.create(), so every request method can use it without a
     * null check.
     */
    private lateinit var mApiService: ApiService

    // request MyClass
    private var mMyClassCall: Call<MyClassProductResponse>? = null
    /**
     * Every requestMyClass returns this same object, so an observer attached once sees each later
     * result, and a newly attached observer first receives whatever value was last stored.
     */
    internal val mMyClassProductLiveData = MutableLiveData<MyClassProductResponse>()

    // request Study list
    private var mStudyQnaListCall: Call<StudyQnaResponse>? = null
    internal val mStudyQnaListLiveData = MutableLiveData<StudyQnaResponse>()

    // request create or update question
    private var mStudyQnaCall: Call<BaseResponse>? = null
    /**
     * Shared by create and update: both store their call in mStudyQnaCall and post here, so
     * cancelRegistStudyQnaRequest cancels whichever of the two was issued last.
     */
    internal val mStudyQnaLiveData = MutableLiveData<BaseResponse>()

    // request delete study qna
    private var mDeleteQnaCall: Call<BaseResponse>? = null
    internal val mDeleteQnaLiveData = MutableLiveData<BaseResponse>()

    // request review list
    private var mReviewListCall: Call<StudyQnaResponse>? = null
    internal val mReviewListLiveData = MutableLiveData<StudyQnaResponse>()

    // request review
    private var mReviewCall: Call<BaseResponse>? = null
    /**
     * Shared by requestRegsitReview and requestUpdateReview in the same way as mStudyQnaLiveData,
     * with mReviewCall as their common call field.
     */
    internal val mReviewLiveData = MutableLiveData<BaseResponse>()

    // request delete review
    private var mDeleteReviewCall: Call<BaseResponse>? = null
    internal val mDeleteReviewLiveData = MutableLiveData<BaseResponse>()

    // request sound track list
    private var mSoundTrackListCall: Call<SoundTrackListResponse>? = null
    internal val mSoundTrackListLiveData = MutableLiveData<SoundTrackListResponse>()

    init {
        mApiService = ApiService.create()
    }

    fun cancelMyClassRequest() {
        // Uses setValue rather than postValue, so the cancel methods must be called on the main
        // thread; clearing the value keeps a later observer from receiving the previous result.
        mMyClassProductLiveData.value = null
        // A null call means no request of this kind was made yet, so only the value is cleared.
        mMyClassCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
    }

    fun cancelStudyQnaListRequest() {
        mStudyQnaListLiveData.value = null
        mStudyQnaListCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
    }

    fun cancelRegistStudyQnaRequest() {
        mStudyQnaLiveData.value = null
        mStudyQnaCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
    }

    fun cancelDeleteStudyQnaRequest() {
        mDeleteQnaLiveData.value = null
        mDeleteQnaCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
    }

    fun cancelReviewListRequest() {
        mReviewListLiveData.value = null
        mReviewListCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
    }

    fun cancelRegistReview() {
        mReviewLiveData.value = null
        mReviewCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
    }

    fun cancelDeleteReviewRequest() {
        mDeleteReviewLiveData.value = null
        mDeleteReviewCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
    }

    /**
     * Same order as the other cancel methods: clear the value first, then cancel the stored call
     * if it is not already cancelled.
     */
    fun cancelSoundTrackRequest() {
        mSoundTrackListLiveData.value = null
        mSoundTrackListCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
    }


    fun requestMyClass(loginToken: String): LiveData<MyClassProductResponse> {
        // Reassigns the field without cancelling any earlier call, so an earlier request still in
        // flight can still post into the same LiveData after this one does.
        mMyClassCall = mApiService.getMyClassProducts(loginToken)
        mMyClassCall?.let {
            it.enqueue(object : ResponseCallback<MyClassProductResponse>() {
                override fun onSuccess(response: MyClassProductResponse) {
                    // Server success is the string "1"; any other code becomes an error response
                    // whose Throwable carries the server message, with the code copied over so
                    // observers can branch on it.
                    if (response.code == "1") {
                        // With code "1" but a null result nothing is posted, so observers keep the
                        // previous value, or null after a cancel.
                        if (response.result != null) {
                            // Builds a fresh response from the result alone instead of reposting
                            // the server object.
                            mMyClassProductLiveData.postValue(MyClassProductResponse(response.result!!))
                        }
                    } else {
                        mMyClassProductLiveData.postValue(MyClassProductResponse(Throwable(response.message)).also {
                            it.code = response.code
                        })
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    // A null throwable posts nothing, leaving the current value in place.
                    throwable?.let {
                        mMyClassProductLiveData.postValue(MyClassProductResponse(it))
                    }
                }
            })
        }
        // Returned before the reply arrives; postValue later hands each value to the main thread,
        // and if several posts land before it runs, observers see only the last one.
        return mMyClassProductLiveData
    }

    fun requestStudyQnaList(token: String, cno: String, page: String): LiveData<StudyQnaResponse> {
        mStudyQnaListCall = mApiService.getQna(token,cno,page)
        mStudyQnaListCall?.let {
            it.enqueue(object : ResponseCallback<StudyQnaResponse>() {
                override fun onSuccess(response: StudyQnaResponse) {
                    if (response.code == "1") {
                        // Unlike requestMyClass, the server object itself is posted on success.
                        mStudyQnaListLiveData.postValue(response)
                    } else {
                        mStudyQnaListLiveData.postValue(StudyQnaResponse(Throwable(response.message)).also {
                            it.code = response.code
                        })
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    throwable?.let {
                        mStudyQnaListLiveData.postValue(StudyQnaResponse(it))
                    }
                }

            })
        }
        return mStudyQnaListLiveData
    }

    fun  requestRegsitStudyQna(token: String, cno: String, subject: String, content: String): MutableLiveData<BaseResponse> {
        mStudyQnaCall = mApiService.createQna(token,cno,subject,content)
        mStudyQnaCall?.let {
            it.enqueue(object : ResponseCallback<BaseResponse>() {
                override fun onSuccess(response: BaseResponse) {
                    // Every server code is passed on with only code and message, so deciding
                    // success or failure is left to the observer.
                    mStudyQnaLiveData.postValue(BaseResponse(response.code,response.message))
                }

                override fun onFailed(throwable: Throwable?) {
                    throwable?.let {
                        // Transport failure posts empty code and message with the throwable as the
                        // third argument.
                        mStudyQnaLiveData.postValue(BaseResponse("","",it))
                    }
                }

            })
        }
        return mStudyQnaLiveData
    }

    fun  requestUpdateStudyQna(token: String,sno: String, cno: String, subject: String, content: String): MutableLiveData<BaseResponse> {
        // Differs from requestRegsitStudyQna only in the extra sno argument and the updateQna
        // endpoint; replacing mStudyQnaCall leaves a pending create unreachable by cancel.
        mStudyQnaCall = mApiService.updateQna(token,sno,cno,subject,content)
        mStudyQnaCall?.let {
            it.enqueue(object : ResponseCallback<BaseResponse>() {
                override fun onSuccess(response: BaseResponse) {
                    mStudyQnaLiveData.postValue(BaseResponse(response.code,response.message))
                }

                override fun onFailed(throwable: Throwable?) {
                    throwable?.let {
                        mStudyQnaLiveData.postValue(BaseResponse("","",it))
                    }
                }

            })
        }
        return mStudyQnaLiveData
    }

    fun deleteStudyQna(token: String, cno: String, flag: String, qnaSno: String): LiveData<BaseResponse> {
        mDeleteQnaCall = mApiService.deleteQna(token,cno,flag,qnaSno)
        mDeleteQnaCall?.let {
            it.enqueue(object : ResponseCallback<BaseResponse>() {
                override fun onSuccess(response: BaseResponse) {
                    // Every server code reaches observers. A failure is posted with the throwable
                    // attached.
                    when(response.code){
                        "1", "3" ->{
                            // For "1" and "3" the original response object is forwarded; every
                            // other code gets a new BaseResponse built from code and message
                            // alone.
                            mDeleteQnaLiveData.postValue(response)
                        }
                        else -> {
                            mDeleteQnaLiveData.postValue(BaseResponse(response.code, response.message))
                        }
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    throwable?.let {
                        // Failure uses the same empty code and message shape as the create and
                        // update paths.
                        mDeleteQnaLiveData.postValue(BaseResponse("","",it))
                    }
                }

            })
        }
        return mDeleteQnaLiveData
    }

    fun requestReviewList(token: String, cno: String, page: String): LiveData<StudyQnaResponse> {
        // Uses StudyQnaResponse and the same code handling as requestStudyQnaList, but posts to
        // its own LiveData and call field.
        mReviewListCall = mApiService.getReviews(token,cno,page)
        mReviewListCall?.let {
            it.enqueue(object : ResponseCallback<StudyQnaResponse>() {
                override fun onSuccess(response: StudyQnaResponse) {
                    if (response.code == "1") {
                        mReviewListLiveData.postValue(response)
                    } else {
                        // For example, code "0" with message "x" posts a response holding
                        // Throwable("x") and code "0".
                        mReviewListLiveData.postValue(StudyQnaResponse(Throwable(response.message)).also {
                            it.code = response.code
                        })
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    throwable?.let {
                        mReviewListLiveData.postValue(StudyQnaResponse(it))
                    }
                }

            })
        }
        return mReviewListLiveData
    }

    fun requestRegsitReview(token: String, cno: String, subject: String, content: String, star: String): MutableLiveData<BaseResponse> {
        // The star value is sent as a string alongside subject and content, in that argument
        // order.
        mReviewCall = mApiService.createReview(token,cno,subject,content,star)
        mReviewCall?.let {
            it.enqueue(object : ResponseCallback<BaseResponse>() {
                override fun onSuccess(response: BaseResponse) {
                    if (response.code == "1") {
                        mReviewLiveData.postValue(BaseResponse(response.code,response.message))
                    } else {
                        mReviewLiveData.postValue(BaseResponse(response.code, response.message))
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    throwable?.let {
                        // Failure posts empty code and message with the throwable attached,
                        // matching the Q&A create path.
                        mReviewLiveData.postValue(BaseResponse("","",it))
                    }
                }

            })
        }
        return mReviewLiveData
    }

    fun requestUpdateReview(token: String, sno: String, cno: String, subject: String, content: String, star: String): MutableLiveData<BaseResponse> {
        // Overwrites mReviewCall, so cancelRegistReview then cancels this update rather than any
        // earlier create.
        mReviewCall = mApiService.updateReview(token,sno,cno,subject,content,star)
        mReviewCall?.let {
            it.enqueue(object : ResponseCallback<BaseResponse>() {
                override fun onSuccess(response: BaseResponse) {
                    if (response.code == "1") {
                        mReviewLiveData.postValue(BaseResponse(response.code,response.message))
                    } else {
                        mReviewLiveData.postValue(BaseResponse(response.code, response.message))
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    throwable?.let {
                        mReviewLiveData.postValue(BaseResponse("","",it))
                    }
                }

            })
        }
        return mReviewLiveData
    }

    fun deleteReview(token: String, cno: String, flag: String, reviewSno: String): LiveData<BaseResponse> {
        // Every server code is posted. A failure is posted with the throwable attached.
        mDeleteReviewCall = mApiService.deleteReview(token,cno,flag,reviewSno)
        mDeleteReviewCall?.let {
            it.enqueue(object : ResponseCallback<BaseResponse>() {
                override fun onSuccess(response: BaseResponse) {
                    when(response.code){
                        "1", "3" ->{
                            // Same split as deleteStudyQna: "1" and "3" forward the server object,
                            // while other codes are rebuilt from code and message.
                            mDeleteReviewLiveData.postValue(response)
                        }
                        else -> {
                            mDeleteReviewLiveData.postValue(BaseResponse(response.code, response.message))
                        }
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    throwable?.let {
                        mDeleteReviewLiveData.postValue(BaseResponse("","",it))
                    }
                }

            })
        }
        return mDeleteReviewLiveData
    }

    /**
     * 음원 리스트 요청
     */
    fun requestSoundTrackList(token: String, cno: String, lno: String): LiveData<SoundTrackListResponse> {
        // A non-"1" code becomes an error response with the server message and code. A failure
        // posts an error response carrying the throwable.
        mSoundTrackListCall = mApiService.getAudioList(token,cno,lno)
        mSoundTrackListCall?.let {
            it.enqueue(object : ResponseCallback<SoundTrackListResponse>() {
                override fun onSuccess(response: SoundTrackListResponse) {
                    if (response.code == "1") {
                        // Success posts the server object unchanged.
                        mSoundTrackListLiveData.postValue(response)
                    } else {
                        mSoundTrackListLiveData.postValue(SoundTrackListResponse(Throwable(response.message)).also {
                            it.code = response.code
                        })
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    throwable?.let {
                        // Like the other list requests, a transport failure becomes a response
                        // wrapping the throwable, with no code set.
                        mSoundTrackListLiveData.postValue(SoundTrackListResponse(it))
                    }
                }

            })
        }
        // Observers should check for an error response before reading list data, since success and
        // error responses both arrive through this one LiveData.
        return mSoundTrackListLiveData
    }

}
