/*
 * Each call builds a new DownloadListDataSource, so repositories from separate calls do not share
 * one data source instance.
 */
package com.telbemex.siwonlectureroom.data.repository

import com.telbemex.siwonlectureroom.data.source.DownloadListDataSource

object DownloadListRepositoryProvider {

    fun provideDownloadListRepository() = DownloadListRepository(DownloadListDataSource())
}
