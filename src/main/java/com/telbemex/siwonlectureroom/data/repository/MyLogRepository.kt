/*
 * Forwards MyLog paging requests, result reads and cancellation to the injected
 * MyLogNetworkDataSource, keeping no state of its own.
 */
package com.telbemex.siwonlectureroom.data.repository

import androidx.lifecycle.LiveData
import com.telbemex.siwonlectureroom.data.network.MyLogResponse
import com.telbemex.siwonlectureroom.data.source.MyLogNetworkDataSource

// MyLog 데이터에 접근하기 위한 Repository
class MyLogRepository(private val myLogNetworkDataSource: MyLogNetworkDataSource) {

    fun requestMyLog(token: String, page: String): LiveData<MyLogResponse> {
        return myLogNetworkDataSource.requestMyLog(token, page)
    }

    /**
     * Reads the LiveData field held by the data source without starting a request; the list map
     * and header list below are read the same way.
     */
    fun getMyLog(): LiveData<MyLogResponse> = myLogNetworkDataSource.mMyLogResponseLiveData

    fun getMyLogListMap() = myLogNetworkDataSource.myLogListMap
    fun getMyLogHeaderList() = myLogNetworkDataSource.myLogHeaderList

    fun cancelMyLogRequest() = myLogNetworkDataSource.cancelMyLogRequest()

}
