/*
 * Fetches one page of a user's one-on-one entries and keeps the category list from the latest
 * non-empty reply. requestOneOnOneList enqueues a call. On success, the callback replaces the
 * cached categories and then posts the response, so an observer reading oneOnOneCategoryList on
 * that post sees the new list. Failures and codes other than "1" are posted as responses holding a
 * Throwable. The cancel method nulls the LiveData and cancels the last call.
 */
package com.telbemex.siwonlectureroom.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.OneOnOneResponse
import com.telbemex.siwonlectureroom.data.network.dto.OneOnOneCategory
import retrofit2.Call

object OneOnOneNetworkDataSource
{
    private val mApiService = ApiService.create()

    private var mOneOnOneCall: Call<OneOnOneResponse>? = null

    val mOneOnOneResponseLiveData = MutableLiveData<OneOnOneResponse>()

    // Replaced, not appended to, on each success with categories, so it holds only the latest
    // reply's categories whatever page was asked for.
    val mOneOnOneCategoryList = arrayListOf<OneOnOneCategory>()
    val oneOnOneCategoryList: ArrayList<OneOnOneCategory>
        get() = mOneOnOneCategoryList


    fun cancelOneOnOneListRequest()
    {
        // Must run on the main thread, since it sets the value directly.
        mOneOnOneResponseLiveData.value = null
        mOneOnOneCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
    }

    fun requestOneOnOneList(token : String, page : String): LiveData<OneOnOneResponse> {
        mOneOnOneCall = mApiService.getOneOnOne(token, page)
        mOneOnOneCall!!.enqueue(object : ResponseCallback<OneOnOneResponse>() {
            override fun onFailed(t: Throwable?) {
                t?.let { mOneOnOneResponseLiveData.postValue(OneOnOneResponse(it)) }
            }

            override fun onSuccess(response: OneOnOneResponse) {
                if (response.code == "1") {
                    val result = response.result
                    if (result != null) {
                        result.category?.let {
                            // A null or empty category list posts nothing and leaves the previous
                            // categories in place, so an observer gets no update for that page.
                            if (it.isNotEmpty()) {
                                mOneOnOneCategoryList.clear()
                                mOneOnOneCategoryList.addAll(it)
                                mOneOnOneResponseLiveData.postValue(response)
                            }
                        }
                    }
                }
                else {
                    val response1 = OneOnOneResponse(Throwable(response.message))
                    // Keeps the server's code with the message on the error response.
                    response1.code = response.code
                    mOneOnOneResponseLiveData.postValue(response1)
                }
            }
        })
        return mOneOnOneResponseLiveData
    }
}
