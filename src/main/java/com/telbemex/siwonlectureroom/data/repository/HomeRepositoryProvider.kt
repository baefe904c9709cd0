/*
 * Each call builds a new HomeNetworkDataSource, so separate calls do not share a data source
 * instance.
 */
package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.source.HomeNetworkDataSource

object HomeRepositoryProvider {

    fun provideHomeRepository() = HomeRepository(HomeNetworkDataSource())
}
