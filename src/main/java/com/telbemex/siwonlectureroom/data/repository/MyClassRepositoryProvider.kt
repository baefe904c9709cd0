/*
 * Each call builds a new MyClassNetworkDataSource, so separate calls do not share one data source
 * instance.
 */
package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.source.MyClassNetworkDataSource

object MyClassRepositoryProvider {

    fun provideMyClassRepository() = MyClassRepository(MyClassNetworkDataSource())
}
