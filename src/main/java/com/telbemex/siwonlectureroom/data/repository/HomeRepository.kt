/*
 * Fronts the home screen's network data source for the semantic feed, the home new list, banners,
 * the category list and token login. Each feature has three calls: one starts a request and
 * returns the data source's LiveData, one reads the stored LiveData field without a new request,
 * and one cancels. No state is kept here; all of it sits in the HomeNetworkDataSource passed in.
 */
package com.telbemex.siwonlectureroom.data.repository

import androidx.lifecycle.LiveData
import com.telbemex.siwonlectureroom.data.network.BannerResponse
import com.telbemex.siwonlectureroom.data.network.CategoryListResponse
import com.telbemex.siwonlectureroom.data.network.HomeNewResponse
import com.telbemex.siwonlectureroom.data.network.MemberResponse
import com.telbemex.siwonlectureroom.data.network.SementicResponse
import com.telbemex.siwonlectureroom.data.source.HomeNetworkDataSource

class HomeRepository(private val homeNetworkDataSource: HomeNetworkDataSource) {
    /**
     * 시맨틱
     */
    fun getSementic(token: String): LiveData<SementicResponse> = homeNetworkDataSource.requestSementic(token)

    fun getCurrentSementicResponse(): LiveData<SementicResponse> = homeNetworkDataSource.mSementicLiveData

    fun cancelSementicRequest() {
        homeNetworkDataSource.cancelSementicRequest()
    }

    /**
     * 홈 new 타입
     */
    fun getHomeNew(token: String, act: String, site: String): LiveData<HomeNewResponse> = homeNetworkDataSource.requestHomeNew(token, act, site)

    fun getCurrentHomeNewResponse(): LiveData<HomeNewResponse> = homeNetworkDataSource.mHomeNewLiveData

    fun cancelHomeRequest() {
        homeNetworkDataSource.cancelHomeRequest()
    }

    /**
     * 배너
     */
    fun getBanner(): LiveData<BannerResponse> = homeNetworkDataSource.mBannerLiveData

    fun requestBanner(token:String, bid: String): LiveData<BannerResponse> = homeNetworkDataSource.requestBanner(token, bid)


    fun cancelBannerRequest() {
        homeNetworkDataSource.cancelBannerRequest()
    }


    /**
     * 카테고리 리스트
     */
    fun getCategoryList(): LiveData<CategoryListResponse> = homeNetworkDataSource.requestCategoryList()

    fun getCurrentCategoryListResponse(): LiveData<CategoryListResponse> = homeNetworkDataSource.mCategoryListLiveData

    fun cancelCategoryListRequest() {
        homeNetworkDataSource.cancelCategoryListRequest()
    }

    /**
     * 토큰 로그인
     */
    fun tokenLogin(token: String): LiveData<MemberResponse> = homeNetworkDataSource.requestTokenLogin(token)

    fun getCurrentTokenLogin(): LiveData<MemberResponse> = homeNetworkDataSource.mTokenLoginLiveData

    fun cancelTokenLoginRequest() {
        homeNetworkDataSource.cancelTokenLoginRequest()
    }
}
