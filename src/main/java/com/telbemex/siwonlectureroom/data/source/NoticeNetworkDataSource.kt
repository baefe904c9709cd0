/*
 * Fetches notices for a token and posts the outcome to one LiveData, which every call to
 * requestNotice returns. A success with a result is posted as the server sent it. A failure or a
 * code other than "1" becomes a response holding a Throwable.
 */
package com.telbemex.siwonlectureroom.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.NoticeResponse
import retrofit2.Call

object NoticeNetworkDataSource
{
    private val mApiService = ApiService.create()

    private var mNoticeCall: Call<NoticeResponse>? = null

    val mNoticeResponseLiveData = MutableLiveData<NoticeResponse>()

    fun cancelNoticeRequest() {
        // Clears any shown result on the main thread before cancelling the last call.
        mNoticeResponseLiveData.value = null
        mNoticeCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
    }

    fun requestNotice(token : String): LiveData<NoticeResponse> {
        mNoticeCall = mApiService.getNotice(token)
        mNoticeCall!!.enqueue(object : ResponseCallback<NoticeResponse>() {
            override fun onFailed(t: Throwable?) {
                t?.let { mNoticeResponseLiveData.postValue(NoticeResponse(it)) }
            }

            override fun onSuccess(response: NoticeResponse) {
                if (response.code == "1") {
                    val result = response.result
                    if (result != null) {
                        // A success with a null result posts nothing, so observers keep the
                        // earlier value.
                        mNoticeResponseLiveData.postValue(response)
                    }
                }
                else {
                    // Only the message is kept; the server's code is not copied onto this
                    // response.
                    mNoticeResponseLiveData.postValue(NoticeResponse(Throwable(response.message)))
                }
            }
        })
        return mNoticeResponseLiveData
    }
}
