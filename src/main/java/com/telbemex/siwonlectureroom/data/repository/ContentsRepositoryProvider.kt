/*
 * Builds a ContentsRepository that wraps the single ContentsNetworkDataSource object, not a new
 * instance.
 */
package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.source.ContentsNetworkDataSource

object ContentsRepositoryProvider {
    fun provideContentsRepository() = ContentsRepository(ContentsNetworkDataSource)
}
