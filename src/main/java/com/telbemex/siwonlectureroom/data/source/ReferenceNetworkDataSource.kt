/*
 * Fetches one page of study Q&A references and hands the outcome to observers through one LiveData
 * held by an app-wide object, so every screen shares the same result and the same pending call.
 * requestReference stores the call it starts, and cancelReferenceRequest clears the LiveData and
 * cancels that call; only the most recent call can be cancelled.
 */
package com.telbemex.siwonlectureroom.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.ReferenceResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call

object ReferenceNetworkDataSource {
    private var mApiService: ApiService = ApiService.create()
    private var mReferenceCall: Call<ReferenceResponse>? = null

    val mReferenceResponseLiveData = MutableLiveData<ReferenceResponse>()

    fun cancelReferenceRequest() {
        mReferenceResponseLiveData.value = null
        mReferenceCall?.run {
            if (!this.isCanceled) {
                this.cancel()
            }
        }
    }

    fun requestReference(uuid: String, token: String, site: String, sch: String, page: String): LiveData<ReferenceResponse> {
        mReferenceCall = mApiService.getStudyQna(uuid, token, site, sch, page)

        mReferenceCall!!.enqueue(object : ResponseCallback<ReferenceResponse>() {
            override fun onSuccess(response: ReferenceResponse) {
                // A success code with a null result posts nothing, so observers keep their
                // previous value; any other code posts a ReferenceResponse built from the server
                // message as a Throwable.
                if (response.code.equals("1")) {
                    if (response.result != null) {
                        GlobalScope.launch {
                            mReferenceResponseLiveData.postValue(response)
                        }
                    }
                } else {
                    val throwable = Throwable(response.message)
                    mReferenceResponseLiveData.postValue(ReferenceResponse(throwable))
                }
            }

            override fun onFailed(throwable: Throwable?) {
                throwable?.run {
                    mReferenceResponseLiveData.postValue(ReferenceResponse(throwable))
                }
            }
        })

        return mReferenceResponseLiveData
    }
}
