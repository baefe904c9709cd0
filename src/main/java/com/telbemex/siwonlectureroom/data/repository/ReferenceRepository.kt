package com.telbemex.siwonlectureroom.data.repository

import androidx.lifecycle.LiveData
import com.telbemex.siwonlectureroom.data.network.ReferenceResponse
import com.telbemex.siwonlectureroom.data.source.ReferenceNetworkDataSource

// Reference 데이터에 접근하기 위한 Repository
class ReferenceRepository(private val referenceNetworkDataSource: ReferenceNetworkDataSource) {

    // 아래는 해당 함수를 통해 Reference를 불러올 수 있도록 DataSource로 넘겨주기만 합니다.
    // 외부에서는 해당 함수를 호출할 수 있고, 요청한 site의 게시판에 따라 원하는 Reference를 불러올 수 있습니다.
    fun requestReferenceList(uuid: String,
                             token: String,
                             site: String,
                             sch: String,
                             page: String): LiveData<ReferenceResponse> {
        // All five arguments go through in the same order with no checks. Swapping the String
        // parameters would not be caught by the compiler.
        return referenceNetworkDataSource.requestReference(uuid, token, site, sch, page)
    }

    // 아래는 해당 함수를 통해 DataSource에 저장되어 있는 ReferenceResponse의 LiveData를
    // 넘겨주기만 합니다.
    fun getReferenceList() = referenceNetworkDataSource.mReferenceResponseLiveData

    /**
     * Cancels through the shared object data source.
     */
    fun cancelReferenceRequest() = referenceNetworkDataSource.cancelReferenceRequest()

}
