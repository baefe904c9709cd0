/*
 * Wraps the single FaqNetworkDataSource object in a new FaqRepository.
 */
package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.source.FaqNetworkDataSource

object FaqRepositoryProvider {
    fun provideFaqRepository() = FaqRepository(FaqNetworkDataSource)
}
