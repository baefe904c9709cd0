/*
 * Builds the spinner lists for the one-on-one question form and sends the written question to the
 * server, each result going to its own MutableLiveData. The two spinner builders fill siteMap and
 * categoryMap on a background coroutine, so a display name picked from a list can be mapped back
 * to its code. Every request returns the same shared LiveData, so a newer result replaces an older
 * one for all observers. cancelFaqRequest resets all of this and sets values directly, so it must
 * run on the main thread.
 */
package com.telbemex.siwonlectureroom.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.BaseResponse
import com.telbemex.siwonlectureroom.data.network.dto.Category
import com.telbemex.siwonlectureroom.data.network.dto.OneOnOneCategory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call

class QnaWritingDataSource {
    private var mApiService: ApiService = ApiService.create()
    /**
     * Holds only the latest question call; each requestQnaWriting overwrites it, so
     * cancelFaqRequest reaches just that one.
     */
    private var mQnaWritingCall: Call<BaseResponse>? = null

    val mSiteSpinnerListLiveData = MutableLiveData<ArrayList<String>>()
    val mCategorySpinnerListLiveData = MutableLiveData<ArrayList<String>>()
    val mRequestQnaWrintingLiveData = MutableLiveData<BaseResponse>()

    val siteMap = hashMapOf<String, String>()
    val categoryMap = hashMapOf<String, String>()

    fun cancelFaqRequest() {
        // Current observers receive these nulls, so they must treat null as a cleared state.
        mSiteSpinnerListLiveData.value = null
        mCategorySpinnerListLiveData.value = null
        mRequestQnaWrintingLiveData.value = null

        siteMap.clear()
        categoryMap.clear()

        // Cancels the stored call, including one that is already in flight.
        mQnaWritingCall?.run {
            this.cancel()
        }
    }

    fun requestCategorySpinnerList(categoryList: List<OneOnOneCategory>, firstStr: String): MutableLiveData<ArrayList<String>> {
        // The list and map are built asynchronously, so the returned LiveData emits later and
        // categoryMap is complete only once that emission arrives. Example: firstStr "Select" and
        // one category named A with code 7 give the list [Select, A] and the map {A=7}.
        GlobalScope.launch {
            val stringList = arrayListOf<String>()
            stringList.add(firstStr)
            categoryList.forEach {
                stringList.add(it.name)
                categoryMap[it.name] = it.code
            }
            mCategorySpinnerListLiveData.postValue(stringList)
        }
        return mCategorySpinnerListLiveData
    }

    fun requestQnaWriting(token: String, site: String, type: String, subject: String, content: String): LiveData<BaseResponse> {
        val call = mApiService.createOneOnOne(token, site, type, subject, content)
        mQnaWritingCall = call

        call.enqueue(object : ResponseCallback<BaseResponse>() {
            override fun onSuccess(response: BaseResponse) {
                // Only code "1" counts as success; any other code is reposted with a Throwable
                // built from the server message.
                if (response.code.equals("1")) {
                    mRequestQnaWrintingLiveData.postValue(response)
                } else {
                    val throwable = Throwable(response.message)
                    mRequestQnaWrintingLiveData.postValue(BaseResponse(response.code, response.message, throwable))
                }
            }

            override fun onFailed(throwable: Throwable?) {
                // A cancelled call posts nothing, so the null set by cancelFaqRequest stays in
                // place.
                if (call.isCanceled) return
                throwable?.run {
                    mRequestQnaWrintingLiveData.postValue(BaseResponse("", "", throwable))
                }
            }
        })

        return mRequestQnaWrintingLiveData
    }

    fun requestSiteSpinnerList(siteList: List<Category>, firstStr: String): MutableLiveData<ArrayList<String>> {
        GlobalScope.launch {
            val stringList = arrayListOf<String>()
            stringList.add(firstStr)
            siteList.forEach {
                stringList.add(it.siteName)
                siteMap[it.siteName] = it.siteCate
            }
            mSiteSpinnerListLiveData.postValue(stringList)
        }
        return mSiteSpinnerListLiveData
    }
}
