/*
 * Loads, filters and deletes a member's downloaded lectures from the app's download database and
 * publishes the results through LiveData. Each loader and delete method captures a Handler on the
 * calling thread, does DAO and file work in a GlobalScope coroutine, then posts through that
 * Handler into mDownloadListData for lecture lists or mDownloadClassListData for class lists. Four
 * methods write the same lecture-list LiveData, so whichever finishes last decides what observers
 * see. A selection map keyed by list position drives select mode, the all-selected flag, batch
 * deletion and conversion to DetailLecture objects.
 */
package com.telbemex.siwonlectureroom.data.source

import android.app.Application
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture
import com.telbemex.siwonlectureroom.util.AppLogger
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadListDataSource {
    /**
     * Its current value is also the list whose size selectData and unselectData compare the
     * selection against.
     */
    private val mDownloadListData = MutableLiveData<List<DownloadLecture>>()
    /**
     * Keys are list positions; updateDownloadList and deleteDownloadList clear it after reloading.
     */
    private val mSelectdItemMap = HashMap<Int, DownloadLecture>()
    private val mIsSelectMode = MutableLiveData<Boolean>()
    private val mDownloadClassListData = MutableLiveData<List<DownloadLecture>>()
    private var mAllSelected = false

    /**
     * Leaving select mode drops the selection; entering it keeps whatever was selected. This sets
     * the value directly, so it must run on the main thread.
     */
    fun setSelectMode(isSelectMode: Boolean) {
        mIsSelectMode.value = isSelectMode
        if (!isSelectMode) {
            mSelectdItemMap.clear()
        }
    }

    fun isSelectMode(): LiveData<Boolean> {
        return mIsSelectMode
    }

    fun isAllSelected(): Boolean {
        return mAllSelected
    }

    fun updateDownloadList(application: Application) {
        // The no-argument Handler binds to the calling thread's Looper, so the caller needs a
        // thread with one, normally the main thread.
        val callHandler = Handler()
        GlobalScope.launch {
            val app = (application as TelbeMexApp)
            val db = app.downloadDatabase
            val downloadLectureDao = db.downloadLectureDao()
            val memberId = app.member?.id ?: ""
            val resultList = downloadLectureDao.getAllList(memberId)
            callHandler.post {
                mDownloadListData.postValue(resultList)
                mSelectdItemMap.clear()
            }
        }
    }

    fun deleteDownloadList(application: Application, cno: String) {
        val callHandler = Handler()
        // Copied before the coroutine starts so selection changes during the deletes do not alter
        // which rows are removed.
        val selectedItems = HashMap(mSelectdItemMap)
        GlobalScope.launch {
            val app = (application as TelbeMexApp)
            val db = app.downloadDatabase
            val downloadLectureDao = db.downloadLectureDao()
            val memberId = app.member?.id ?: ""
            for (dl in selectedItems.entries) {
                AppLogger.helper.debug("sigu","fileName = ${dl.value.fileName}")
                // Each selected entry loses its file first, then its database row matched by file
                // name and member.
                app.fileDownloadManager.deleteFile(dl.value.fileName.toString())
                downloadLectureDao.deleteListByFileName(dl.value.fileName, memberId)
            }
            // Reloads just this class; e.g. deleting 2 of 5 lectures in class cno posts the
            // remaining 3, then clears the selection and leaves select mode.
            val resultList = downloadLectureDao.getDownloadListByCno(cno, memberId)
            callHandler.post {
                mSelectdItemMap.clear()
                mDownloadListData.postValue(resultList)
                mIsSelectMode.postValue(false)
            }
        }
    }

    fun deleteDownloadClassList(application: Application, cno: String) {
        val callHandler = Handler()
        GlobalScope.launch {
            val app = (application as TelbeMexApp)
            val memberId = app.member?.id ?: ""
            val db = app.downloadDatabase
            val downloadLectureDao = db.downloadLectureDao()
            // Read before the rows are deleted because their file names are needed to remove the
            // files.
            val downloadLectureList = downloadLectureDao.getDownloadListByCno(cno, memberId)
            for (dl in downloadLectureList) {
                app.fileDownloadManager.deleteFile(dl.fileName.toString())
            }
            downloadLectureDao.deleteDownloadClassList(cno, memberId)
            val resultList = downloadLectureDao.getAllDownloadClassList(memberId)
            callHandler.post {
                mDownloadClassListData.postValue(resultList)
            }
        }
    }

    /**
     * Returns the shared LiveData at once; its value is replaced asynchronously after the filter
     * below finishes.
     */
    fun getAllDownloadList(application: Application, cno: String): LiveData<List<DownloadLecture>> {
        val callHandler = Handler()
        GlobalScope.launch {
            val app = application as TelbeMexApp
            val memberId = app.member?.id ?: ""
            val downloadLectureDao = app.downloadDatabase.downloadLectureDao()
            val resultList = downloadLectureDao.getDownloadListByCno(cno, memberId)
            // Rows whose file no longer exists are deleted from the database and left out of the
            // posted list.
            val existingList = resultList.filter {
                val file = File(app.fileDownloadManager.toFullPath(it.fileName, memberId))
                val isExists = file.exists()
                if (!isExists) {
                    downloadLectureDao.deleteListByFileName(it.fileName, memberId)
                }
                isExists
            }
            callHandler.post {
                mDownloadListData.postValue(existingList)
            }
        }
        return mDownloadListData
    }

    /**
     * Unlike getAllDownloadList, missing files stay in the list and the database, only marked as
     * failed.
     */
    fun getDownloadStateAllList(application: Application, cno: String): LiveData<List<DownloadLecture>> {
        val callHandler = Handler()
        GlobalScope.launch {
            val app = application as TelbeMexApp
            val memberId = app.member?.id ?: ""
            val downloadLectureDao = app.downloadDatabase.downloadLectureDao()
            val resultList = downloadLectureDao.getDownloadStateAllListByCno(cno, memberId)
            callHandler.post {
                // 파일이 존재하지 않으면 다운로드 실패 상태로 표시한다.
                resultList.forEach {
                    AppLogger.helper.info("sigu", "path_before = ${it.fileName}")
                    // These path checks run inside the Handler callback, on the Handler's thread,
                    // not in the coroutine.
                    val path = app.fileDownloadManager.getUserDirectory(memberId)
                    // Names not already under storage are prefixed with the user directory, so
                    // "a.mp4" becomes "<dir>/a.mp4" while "/storage/x/a.mp4" is left alone; the
                    // rewrite is made on the returned objects and not written back here.
                    if(!it.fileName.startsWith("/storage/") && !it.fileName.startsWith("storage/")){
                        it.fileName = "$path/${it.fileName}"
                        AppLogger.helper.info("sigu", "path_after = ${it.fileName}")
                    }
                    val isExists = File(it.fileName).exists()
                    if (!isExists) {
                        it.downloadState = "download_result_fail"
                    }
                }
                mDownloadListData.postValue(resultList)
            }
        }
        return mDownloadListData
    }

    fun getDownloadClassList(application: Application): LiveData<List<DownloadLecture>> {
        val callHandler = Handler()
        GlobalScope.launch {
            val app = (application as TelbeMexApp)
            val db = app.downloadDatabase
            val downloadLectureDao = db.downloadLectureDao()

            val memberId = app.member?.id ?: ""
            val resultList = downloadLectureDao.getAllDownloadClassList(memberId)
            callHandler.post {
                mDownloadClassListData.postValue(resultList)
            }
        }
        return mDownloadClassListData
    }

    /**
     * Returns the map itself, so caller changes alter the selection directly.
     */
    fun getSelectItemMap(): HashMap<Int, DownloadLecture> {
        return mSelectdItemMap
    }

    /**
     * One DetailLecture per selected item, in HashMap iteration order, which need not match list
     * position order.
     */
    fun convertToDetailLectureList(): ArrayList<DetailLecture> {
        val list = ArrayList<DetailLecture>()
        for (dl in mSelectdItemMap.entries) {
            list.add(
                DetailLecture(
                    dl.value.lectureSno,
                    dl.value.cno,
                    dl.value.seqno,
                    dl.value.curriculum,
                    dl.value.cname,
                    dl.value.lname,
                    dl.value.rmin,
                    dl.value.rsec,
                    dl.value.sample,
                    dl.value.cate,
                    dl.value.thumbnail,
                    dl.value.fileName.toString(),
                    dl.value.rate.toString(),
                    dl.value.lessonIdx,
                    false,
                    false,
                    dl.value.vodlinkWay,
                    dl.value.downloadState,
                    dl.value.pdflink
                )
            )
        }
        return list
    }

    fun selectData(position: Int, lecture: DownloadLecture) {
        mSelectdItemMap[position] = lecture
        mDownloadListData.value?.let {
            // True only when the selection count equals the current list size; e.g. a 3-item list
            // with positions 0, 1 and 2 selected gives true. With no list value yet, the flag
            // keeps its old value.
            mAllSelected = it.size == mSelectdItemMap.size
        }
    }

    fun unselectData(position: Int) {
        // Unselecting one of 3 selected items in a 3-item list sets the flag to false; removing an
        // unselected position leaves the map as it was.
        mSelectdItemMap.remove(position)
        mDownloadListData.value?.let {
            mAllSelected = it.size == mSelectdItemMap.size
        }
    }
}
