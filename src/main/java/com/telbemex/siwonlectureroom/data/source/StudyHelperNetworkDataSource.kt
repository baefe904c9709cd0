/*
 * Runs four study-helper requests: listing entries, loading the form, registering a new entry and
 * editing one, each with its own stored Call and its own LiveData. Each request method starts the
 * call, saves it in its field so the matching cancel method can stop it, and returns the LiveData
 * the result will be posted to. Server code "1" is taken as success; other codes and transport
 * failures become responses carrying the server message or the Throwable. The edit request also
 * returns a LiveData created for that call alone, while still posting to the shared field.
 */
package com.telbemex.siwonlectureroom.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.local.StudyHelperInfo
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.StudyHelperFormResponse
import com.telbemex.siwonlectureroom.data.network.StudyHelperResponse
import com.telbemex.siwonlectureroom.data.network.dto.StudyHelper
import retrofit2.Call

class StudyHelperNetworkDataSource {
    private var mApiService: ApiService = ApiService.create()
    private var mStudyHelperListCall: Call<StudyHelperResponse>? = null
    private var mStudyHelperFormCall: Call<StudyHelperFormResponse>? = null
    private var mStudyHelperRegistCall: Call<BaseResponse>? = null
    private var mStudyHelperEditCall: Call<BaseResponse>? = null

    /**
     * Shared by every caller of the matching request, so a new result overwrites the previous one
     * for all observers; the cancel methods reset them to null.
     */
    internal val mStudyHelperListResponseLiveData = MutableLiveData<StudyHelperResponse>()
    internal val mStudyHelperFormResponseLiveData = MutableLiveData<StudyHelperFormResponse>()
    internal val mStudyHelperRegistResponseLiveData = MutableLiveData<BaseResponse>()
    internal val mStudyHelperEditResponseLiveData = MutableLiveData<BaseResponse>()

    /**
     * The cancel methods set value directly and must run on the main thread. A call is cancelled
     * only while isCanceled is false.
     */
    fun cancelStudyHelperListRequest() {
        mStudyHelperListResponseLiveData.value = null

        mStudyHelperListCall?.run {
            if (!this.isCanceled) {
                this.cancel()
            }
        }
    }

    fun cancelStudyHelperFormRequest() {
        mStudyHelperFormResponseLiveData.value = null

        mStudyHelperFormCall?.run {
            if (!this.isCanceled) {
                this.cancel()
            }
        }
    }


    fun cancelStudyHelperRegistRequest() {
        mStudyHelperRegistResponseLiveData.value = null

        mStudyHelperRegistCall?.run {
            if (!this.isCanceled) {
                this.cancel()
            }
        }
    }

    fun cancelStudyHelperEditRequest() {
        mStudyHelperEditResponseLiveData.value = null

        mStudyHelperEditCall?.run {
            if (!this.isCanceled) {
                this.cancel()
            }
        }
    }


    //비동기처리
    fun requestStudyHelperList(token: String): LiveData<StudyHelperResponse> {
        // Overwrites any earlier list call without cancelling it, so cancelStudyHelperListRequest
        // then stops only this newest one; the !! below relies on this assignment.
        mStudyHelperListCall = mApiService.getStudyHelper(token)

        mStudyHelperListCall!!.enqueue(object : ResponseCallback<StudyHelperResponse>() {
            override fun onSuccess(response: StudyHelperResponse) {
                if (response.code.equals("1")) {
                    // A success with a null result posts nothing, leaving observers on their prior
                    // value; otherwise the result is rewrapped in a fresh response.
                    response.result?.let {
                        mStudyHelperListResponseLiveData.postValue(StudyHelperResponse(it))
                    }
                } else {
                    val throwable = Throwable(response.message)
                    // The server code is copied onto the error response so observers can tell
                    // which code came back, not just that the request failed.
                    mStudyHelperListResponseLiveData.postValue(StudyHelperResponse(throwable).apply { code = response.code })
                }
            }

            override fun onFailed(throwable: Throwable?) {
                // With a null throwable nothing is posted and observers keep their previous value.
                throwable?.run {
                    mStudyHelperListResponseLiveData.postValue(StudyHelperResponse(throwable))
                }
            }
        })

        return mStudyHelperListResponseLiveData
    }
    //비동기처리
    fun requestStudyHelperForm(token: String): LiveData<StudyHelperFormResponse> {
        mStudyHelperFormCall = mApiService.getStudyHelperForm(token)

        mStudyHelperFormCall!!.enqueue(object : ResponseCallback<StudyHelperFormResponse>() {
            override fun onSuccess(response: StudyHelperFormResponse) {
                if (response.code.equals("1")) {
                    // Follows the same success, null-result and error rules as the list request.
                    response.result?.let {
                        mStudyHelperFormResponseLiveData.postValue(StudyHelperFormResponse(it))
                    }
                } else {
                    val throwable = Throwable(response.message)
                    mStudyHelperFormResponseLiveData.postValue(StudyHelperFormResponse(throwable).apply { code = response.code })
                }
            }

            override fun onFailed(throwable: Throwable?) {
                throwable?.run {
                    mStudyHelperFormResponseLiveData.postValue(StudyHelperFormResponse(throwable))
                }
            }
        })

        return mStudyHelperFormResponseLiveData
    }
    //비동기처리
    fun requestStudyHelperRegist(token: String, studyHelperInfo: StudyHelperInfo): LiveData<BaseResponse> {
        // Arguments are positional, so their order must match createStudyHelper's parameters: tno,
        // pno, cno, week, time, isOn, hide.
        mStudyHelperRegistCall = mApiService.createStudyHelper(
            token,
            studyHelperInfo.tno,
            studyHelperInfo.pno,
            studyHelperInfo.cno,
            studyHelperInfo.week,
            studyHelperInfo.time,
            studyHelperInfo.isOn,
            studyHelperInfo.hide
        )

        mStudyHelperRegistCall!!.enqueue(object : ResponseCallback<BaseResponse>() {
            override fun onSuccess(response: BaseResponse) {
                if (response.code.equals("1")) {
                    // Both branches deliver a response with only the server code and message, so
                    // observers must read the code to tell success from failure.
                    mStudyHelperRegistResponseLiveData.value = BaseResponse(response.code,response.message)

                } else {
                    val throwable = Throwable(response.message)
                    mStudyHelperRegistResponseLiveData.postValue(BaseResponse(response.code,response.message))
                }
            }

            override fun onFailed(throwable: Throwable?) {
                throwable?.run {
                    // Transport failures carry an empty code and message, so the Throwable is the
                    // only detail delivered.
                    mStudyHelperRegistResponseLiveData.postValue(BaseResponse("","",throwable))
                }
            }
        })

        return mStudyHelperRegistResponseLiveData
    }

    fun requestStudyHelperEdit(token: String, studyHelper: StudyHelper, hide: Boolean): LiveData<BaseResponse> {
        // The flag is sent as an upper-case letter: hide true gives "Y" and false gives "N".
        val setCopy = if (hide) "y" else "n"
        val hideStr = setCopy.toUpperCase()
        mStudyHelperEditCall = mApiService.updateStudyHelper(
            token,
            studyHelper.sno,
            studyHelper.sno,
            studyHelper.tno,
            studyHelper.pno,
            studyHelper.cno,
            studyHelper.week,
            studyHelper.time,
            studyHelper.isOn,
            hideStr
        )

        // Each call also answers on its own LiveData, so its observer sees only its own result.
        val result = MutableLiveData<BaseResponse>()
        mStudyHelperEditCall!!.enqueue(object : ResponseCallback<BaseResponse>() {
            override fun onSuccess(response: BaseResponse) {
                // Codes "1" and "3" take the first branch, but every branch posts the same code
                // and message, so observers must inspect the code themselves.
                if (response.code.equals("1") || response.code.equals("3")) {
                    mStudyHelperEditResponseLiveData.postValue(BaseResponse(response.code,response.message))
                    result.postValue(BaseResponse(response.code,response.message))
                } else {
                    val throwable = Throwable(response.message)
                    mStudyHelperEditResponseLiveData.postValue(BaseResponse(response.code,response.message))
                    result.postValue(BaseResponse(response.code,response.message))
                }
            }

            override fun onFailed(throwable: Throwable?) {
                throwable?.run {
                    mStudyHelperEditResponseLiveData.postValue(BaseResponse("","",throwable))
                    result.postValue(BaseResponse("","",throwable))
                }
            }
        })

        // Returns the per-call LiveData rather than mStudyHelperEditResponseLiveData, which
        // receives the same value.
        return result
    }
}
