/*
 * Wraps five ApiService endpoints (banner, site categories, home content, semantic info and token
 * login) so that each result is delivered through its own LiveData. Each endpoint has a stored
 * Call, a shared MutableLiveData, a request method and a cancel method. A request method stores
 * the new Call, enqueues it and returns the LiveData at once. The callback later posts either the
 * server result or a response built around a Throwable. A code of "1" means success. Other codes
 * turn into error responses carrying the server message, and the semantic and token-login paths
 * also keep the failing code.
 */
package com.telbemex.siwonlectureroom.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telbemex.siwonlectureroom.api.ApiService
import com.telbemex.siwonlectureroom.api.ResponseCallback
import com.telbemex.siwonlectureroom.data.network.BannerResponse
import com.telbemex.siwonlectureroom.data.network.CategoryListResponse
import com.telbemex.siwonlectureroom.data.network.HomeNewResponse
import com.telbemex.siwonlectureroom.data.network.MemberResponse
import com.telbemex.siwonlectureroom.data.network.SementicResponse
import retrofit2.Call

class HomeNetworkDataSource() {

    /**
     * One Call per endpoint; each request method replaces its field, and the matching cancel
     * method cancels only the call stored there.
     */
    private var mHomeNewCall:Call<HomeNewResponse> ?= null
    private var mCategoryListCall:Call<CategoryListResponse> ?= null
    private var mSementicCall:Call<SementicResponse> ?= null
    private var mTokenLoginCall:Call<MemberResponse> ?= null
    private var mBannerCall:Call<BannerResponse> ?= null


    /**
     * Each LiveData is shared by every request of its kind and returned by the request method, so
     * repeated calls deliver into the same observers.
     */
    internal val mCategoryListLiveData : MutableLiveData<CategoryListResponse>
            = MutableLiveData<CategoryListResponse>()
    internal val mHomeNewLiveData :MutableLiveData<HomeNewResponse>
            = MutableLiveData<HomeNewResponse>()

    internal val mSementicLiveData :MutableLiveData<SementicResponse>
            = MutableLiveData<SementicResponse>()

    internal val mTokenLoginLiveData : MutableLiveData<MemberResponse>
            = MutableLiveData<MemberResponse>()

    internal val mBannerLiveData : MutableLiveData<BannerResponse>
            = MutableLiveData<BannerResponse>()

    private var mApiService : ApiService = ApiService.create()

    /**
     * Each cancel method clears its LiveData with setValue, which must run on the main thread,
     * then cancels the stored call unless it is already cancelled.
     */
    fun cancelBannerRequest(){
        mBannerLiveData.value = null
        if (mBannerCall != null){
            if(!mBannerCall!!.isCanceled)
                mBannerCall!!.cancel()
        }
    }

    fun cancelCategoryListRequest(){
        mCategoryListLiveData.value = null
        if(mCategoryListCall != null){
            if(!mCategoryListCall!!.isCanceled)
                mCategoryListCall!!.cancel()
        }
    }

    fun cancelHomeRequest(){
        mHomeNewLiveData.value = null
        if(mHomeNewCall != null) {
            if (!mHomeNewCall!!.isCanceled)
                mHomeNewCall!!.cancel()
        }

    }

    fun cancelSementicRequest(){
        mSementicLiveData.value = null
        if(mSementicCall != null){
            if(!mSementicCall!!.isCanceled)
                mSementicCall!!.cancel()
        }
    }

    fun cancelTokenLoginRequest(){
        mTokenLoginLiveData.value = null
        if(mTokenLoginCall != null){
            if(!mTokenLoginCall!!.isCanceled)
                mTokenLoginCall!!.cancel()
        }
    }


    fun requestBanner(token:String, bid:String):LiveData<BannerResponse>{
        mBannerCall = mApiService.getBanner(token,bid)
        // postValue lets the callback publish from whichever thread runs it.
        mBannerCall!!.enqueue(object : ResponseCallback<BannerResponse>(){
            override fun onFailed(e: Throwable?) {
                // A null Throwable posts nothing and leaves the previous value in place.
                if(e != null)
                    mBannerLiveData.postValue(BannerResponse(e))
            }

            override fun onSuccess(response: BannerResponse) {
                if(response.code == "1"){
                    // Banner responses with code "1" are posted as received, without the null
                    // check on result used by the other requests here.
                    mBannerLiveData.postValue(response)
                }
                else{
                    mBannerLiveData.postValue(BannerResponse(Throwable(response.message)))
                }
            }
        })
        return mBannerLiveData
    }

    fun requestCategoryList(): LiveData<CategoryListResponse> {

        mCategoryListCall = mApiService.getSiteCategories()
        mCategoryListCall!!.enqueue(object : ResponseCallback<CategoryListResponse>(){

            override fun onFailed(e: Throwable?) {
                if(e!= null)
                    mCategoryListLiveData.postValue(CategoryListResponse(e))
            }
            override fun onSuccess(response: CategoryListResponse) {
                if (response.code == "1") {
                    if (response.result != null) {
                        // Only result is copied into a new CategoryListResponse, so other fields
                        // of the server response are not carried over; a null result with code "1"
                        // posts nothing.
                        mCategoryListLiveData.postValue(CategoryListResponse(response.result!!))
                    }
                } else {
                    mCategoryListLiveData.postValue(CategoryListResponse(Throwable(response.message)))
                }
            }

        })
        return mCategoryListLiveData
    }

    fun requestHomeNew(token:String, act:String, site:String)
            : LiveData<HomeNewResponse>{

        mHomeNewCall = mApiService.getMainNew(token,act,site)
        mHomeNewCall!!.enqueue(object : ResponseCallback<HomeNewResponse>() {
            override fun onFailed(e: Throwable?) {
                if(e!= null)
                    mHomeNewLiveData.postValue(HomeNewResponse(e))
            }

            override fun onSuccess(response: HomeNewResponse) {
                if (response.code == "1") {
                    if (response.result != null) {
                        // As with categories, only result is rewrapped, and a null result with
                        // code "1" leaves observers untouched.
                        mHomeNewLiveData.postValue(HomeNewResponse(response.result!!))
                    }
                } else {
                    mHomeNewLiveData.postValue(HomeNewResponse(Throwable(response.message)))
                }
            }

        })
        return mHomeNewLiveData
    }

    fun requestSementic(token: String)
            :LiveData<SementicResponse> {
        mSementicCall = mApiService.getSemantic(token)
        mSementicCall!!.enqueue(object : ResponseCallback<SementicResponse>(){
            override fun onFailed(e: Throwable?) {
                if(e!= null)
                    mSementicLiveData.postValue(SementicResponse(e))
            }

            override fun onSuccess(response: SementicResponse) {
                // Code "3" is copied onto the error response so observers can tell it apart from
                // other failures, which carry only the message.
                when(response.code ){
                    "3" -> {
                        val response1 = SementicResponse(Throwable(response.message))
                        response1.code = response.code
                        mSementicLiveData.postValue(response1)
                    }
                    "1" -> {
                        // A result without userInfo is reported as a generic error, while a null
                        // result posts nothing at all.
                        if (response.result != null){
                            if(response.result!!.userInfo != null)
                                mSementicLiveData.postValue(response)
                            else{
                                mSementicLiveData.postValue(SementicResponse(Throwable("error")))
                            }
                        }
                    }
                    else -> {
                        mSementicLiveData.postValue(SementicResponse(Throwable(response.message)))
                    }
                }

            }
        })
        return mSementicLiveData

    }

    fun requestTokenLogin(token: String):LiveData<MemberResponse>{
        mTokenLoginCall = mApiService.loginWithToken(token)
        mTokenLoginCall!!.enqueue(object : ResponseCallback<MemberResponse>(){
            override fun onFailed(e: Throwable?) {
                if(e != null)
                    mTokenLoginLiveData.postValue(MemberResponse(e))
            }

            override fun onSuccess(response: MemberResponse) {
                if(response.code == "1"){
                    if(response.result != null)
                        mTokenLoginLiveData.postValue(MemberResponse(response.result!!))
                }
                else{
                    // The failure code is copied onto the error response so observers can act on
                    // it, as with semantic code "3".
                    mTokenLoginLiveData.postValue(MemberResponse(Throwable(response.message)).also { it.code = response.code })
                }
            }

        })

        return mTokenLoginLiveData
    }

}
