/*
 * Fetches the FAQ list for a category through ApiService and publishes the outcome through one
 * shared MutableLiveData, while indexing the categories into lookup maps and a flat FAQ list that
 * this singleton holds. requestFaq enqueues the call. A successful response is indexed on a
 * background coroutine under a lock on the object before it is posted. cancelFaqRequest takes the
 * same lock to clear the maps and cancel the in-flight call, so clearing and indexing never
 * interleave.
 */
package com.telbemex.siwonlectureroom.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.FaqResponse
import com.telbemex.siwonlectureroom.data.network.dto.Faq
import com.telbemex.siwonlectureroom.data.network.dto.FaqCategory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import java.util.ArrayList
import java.util.HashMap

object FaqNetworkDataSource {

    /**
     * Only the latest request is kept; each requestFaq overwrites it, so cancelFaqRequest can
     * cancel only that one.
     */
    private var mFaqCall:Call<FaqResponse> ?= null

    /**
     * Keyed by category code; mFaqCategoryNameMap maps code to name and mFaqCategoryCodeMap maps
     * name back to code, so if two categories share a name, that name keeps only the code of the
     * one indexed last.
     */
    val mFaqCategoryMap:HashMap<String, FaqCategory> = hashMapOf()
    val mFaqCategoryNameMap:HashMap<String, String> = hashMapOf()
    val mFaqCategoryCodeMap:HashMap<String, String> = hashMapOf()
    val mFaqAllList:ArrayList<Faq> = arrayListOf()
    val mFaqResponseLiveData: MutableLiveData<FaqResponse> = MutableLiveData()


    private var mApiService:ApiService = ApiService.create()

    /**
     * Uses setValue, so it must run on the main thread; observers see null instead of a stale
     * response.
     */
    fun cancelFaqRequest(){
        mFaqResponseLiveData.value = null
        synchronized(this) {
            mFaqCategoryMap.clear()
            mFaqCategoryNameMap.clear()
            mFaqCategoryCodeMap.clear()
            if(mFaqCall != null) {
                if (!mFaqCall!!.isCanceled)
                    mFaqCall!!.cancel()
            }
        }
    }

    fun getCategoryCodeMap():HashMap<String,String>{
        return mFaqCategoryCodeMap
    }

    fun getCategoryMap():HashMap<String,FaqCategory>{
        return mFaqCategoryMap
    }

    fun getCategoryNameMap():HashMap<String,String>{
        return mFaqCategoryNameMap
    }

    fun getFaqAllList():ArrayList<Faq>{
        return mFaqAllList
    }

    fun requestFaq(token: String, category:String):LiveData<FaqResponse>{
        mFaqCall = mApiService.getFaq(token,category)
        mFaqCall!!.enqueue(object : ResponseCallback<FaqResponse>(){
            override fun onFailed(e: Throwable?) {
                if (e != null){
                    mFaqResponseLiveData.postValue(FaqResponse(e))
                }
            }

            override fun onSuccess(response: FaqResponse) {
                if(response.code == "1"){
                    // When code is "1" but result is null, nothing is posted and observers keep
                    // the previous value.
                    if(response.result != null) {
                        // index the categories off the main thread, then publish the response
                        GlobalScope.launch {
                            synchronized(this@FaqNetworkDataSource) {
                                // If the call was cancelled before this block got the lock, the
                                // response is dropped, so the maps cleared by cancelFaqRequest
                                // stay empty.
                                if (mFaqCall?.isCanceled == true) return@launch
                                // Only the list is cleared here; map entries are overwritten by
                                // code, so a category missing from this response keeps its earlier
                                // entries.
                                mFaqAllList.clear()
                                response.result!!.category?.forEach{
                                    mFaqCategoryMap[it.code] = it
                                    mFaqCategoryNameMap[it.code] = it.name
                                    mFaqCategoryCodeMap[it.name] = it.code
                                    mFaqAllList.addAll(it.faq)
                                }
                                mFaqResponseLiveData.postValue(response)
                            }
                        }
                    }
                }
                else{
                    // Any code other than "1" becomes an error response carrying the server
                    // message.
                    mFaqResponseLiveData.postValue(FaqResponse(Throwable(response.message)))
                }
            }
        })

        // The same LiveData instance is returned on every call, so observers from an earlier
        // request also receive this result.
        return mFaqResponseLiveData
    }




}
