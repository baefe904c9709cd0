/*
 * Forwards one-on-one list requests, which take a token and a page string, to the injected
 * OneOnOneNetworkDataSource, along with the stored result, the category list and cancellation,
 * without adding state.
 */
package com.telbemex.siwonlectureroom.data.repository

import androidx.lifecycle.LiveData
import com.telbemex.siwonlectureroom.data.network.OneOnOneResponse
import com.telbemex.siwonlectureroom.data.source.OneOnOneNetworkDataSource

// OneOnOne 데이터에 접근하기 위한 Repository
class OneOnOneRepository(private val oneOnOneNetworkDataSource: OneOnOneNetworkDataSource) {

    fun requestOneOnOneList(token: String, page: String): LiveData<OneOnOneResponse> {
        return oneOnOneNetworkDataSource.requestOneOnOneList(token, page)
    }

    fun getOneOnOneList() = oneOnOneNetworkDataSource.mOneOnOneResponseLiveData

    /**
     * Exposes the data source's category list field as it is; no request is made here.
     */
    fun getOneOnOneCategoryList() = oneOnOneNetworkDataSource.oneOnOneCategoryList

    fun cancelOneOnOneListRequest() = oneOnOneNetworkDataSource.cancelOneOnOneListRequest()

}
