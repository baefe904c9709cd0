/*
 * Forwards every call to a DownloadListDataSource for stored downloaded lectures and for the
 * selection state of the download list. The query and delete calls need the Application, and all
 * but one take a cno to pick a class. The selection calls work on state held in the data source: a
 * select mode flag exposed as LiveData, and a map of picked lectures keyed by Int.
 */
package com.telbemex.siwonlectureroom.data.repository

import android.app.Application
import androidx.lifecycle.LiveData
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture
import com.telbemex.siwonlectureroom.data.source.DownloadListDataSource

class DownloadListRepository(private val downloadListDataSource: DownloadListDataSource) {

    /**
     * Takes no cno, unlike the per-class queries and deletes below.
     */
    fun getDownloadClassList(application: Application): LiveData<List<DownloadLecture>> = downloadListDataSource.getDownloadClassList(application)

    fun getAllDownloadList(application: Application, cno: String): LiveData<List<DownloadLecture>> = downloadListDataSource.getAllDownloadList(application, cno)

    fun getDownloadStateAllList(application: Application, cno: String): LiveData<List<DownloadLecture>> = downloadListDataSource.getDownloadStateAllList(application, cno)

    fun deleteDownloadList(application: Application, cno: String) = downloadListDataSource.deleteDownloadList(application, cno)

    fun deleteDownloadClassList(application: Application, cno: String) = downloadListDataSource.deleteDownloadClassList(application, cno)

    fun updateDownloadList(application: Application) = downloadListDataSource.updateDownloadList(application)

    fun isSelectMode(): LiveData<Boolean> = downloadListDataSource.isSelectMode()

    fun setSelectMode(selectMode: Boolean) = downloadListDataSource.setSelectMode(selectMode)

    fun getSelectItemMap(): HashMap<Int, DownloadLecture> = downloadListDataSource.getSelectItemMap()

    fun selectData(position: Int, lecture: DownloadLecture) = downloadListDataSource.selectData(position, lecture)

    fun unselectData(position: Int) = downloadListDataSource.unselectData(position)

    fun convertToDetailLectureList(): ArrayList<DetailLecture> = downloadListDataSource.convertToDetailLectureList()

    /**
     * The answer comes from the data source, because this class keeps no selection state of its
     * own.
     */
    fun isAllSelected(): Boolean = downloadListDataSource.isAllSelected()

}
