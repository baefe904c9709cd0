/*
 * Passes FAQ calls to the FAQ network data source. requestFaqList fetches by token and category,
 * getFaqList reads the stored response LiveData without a new request, and cancelFaqRequest
 * forwards cancellation. The full list and the three category maps come straight from the data
 * source as plain collections, not LiveData, so they give whatever the data source holds at the
 * time of the call.
 */
package com.telbemex.siwonlectureroom.data.repository

import androidx.lifecycle.LiveData
import com.telbemex.siwonlectureroom.data.network.FaqResponse
import com.telbemex.siwonlectureroom.data.network.dto.Faq
import com.telbemex.siwonlectureroom.data.network.dto.FaqCategory
import com.telbemex.siwonlectureroom.data.source.FaqNetworkDataSource

class FaqRepository(private val faqNetworkDataSource: FaqNetworkDataSource) {

    fun requestFaqList(token: String, category: String): LiveData<FaqResponse> = faqNetworkDataSource.requestFaq(token, category)

    fun getFaqList(): LiveData<FaqResponse> = faqNetworkDataSource.mFaqResponseLiveData

    fun cancelFaqRequest() = faqNetworkDataSource.cancelFaqRequest()

    fun getFaqAllList(): ArrayList<Faq> = faqNetworkDataSource.getFaqAllList()

    fun getCategoryMap(): HashMap<String, FaqCategory> = faqNetworkDataSource.getCategoryMap()

    fun getCategoryNameMap(): HashMap<String, String> = faqNetworkDataSource.getCategoryNameMap()

    fun getCategoryCodeMap(): HashMap<String, String> = faqNetworkDataSource.getCategoryCodeMap()
}
