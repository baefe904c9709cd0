/*
 * Gives the UI the downloaded-lecture list, per-course download states, deletion and a
 * multi-select mode, all by delegating to the repository from DownloadListRepositoryProvider. The
 * application is kept as TelbeMexApp and handed to the list, state and delete calls. The selection
 * calls (mode, selected items, all-selected) take no app and rely on whatever the repository
 * holds. editEnabled and allChecked are bindable flags that this class only creates, both starting
 * false.
 */
package com.telbemex.siwonlectureroom.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.TelbeMexApp
import com.telbemex.siwonlectureroom.data.download.entity.DownloadLecture
import com.telbemex.siwonlectureroom.data.network.dto.DetailLecture
import com.telbemex.siwonlectureroom.data.repository.DownloadListRepository
import com.telbemex.siwonlectureroom.data.repository.DownloadListRepositoryProvider

/**
 * The application passed in must be TelbeMexApp, or construction throws ClassCastException.
 */
class DownloadListViewModel(application: Application) : ViewModel() {
    private val app: TelbeMexApp
    private val repository: DownloadListRepository
    val editEnabled = ObservableBoolean(false)
    val allChecked = ObservableBoolean(false)
    /**
     * Computed on each read, so every access asks the repository again and may return a different
     * LiveData.
     */
    val downloadClasses: LiveData<List<DownloadLecture>>
        get() = repository.getDownloadClassList(app)

    fun getDownloadStates(cno: String): LiveData<List<DownloadLecture>> {
        return repository.getDownloadStateAllList(app, cno)
    }

    fun deleteDownloads(cno: String) {
        repository.deleteDownloadList(app, cno)
    }

    fun deleteClassDownloads(cno: String) {
        repository.deleteDownloadClassList(app, cno)
    }

    fun getDetailLectures(): ArrayList<DetailLecture> {
        return repository.convertToDetailLectureList()
    }

    fun isSelectMode(): LiveData<Boolean> {
        return repository.isSelectMode()
    }

    /**
     * Alias of isSelectMode(), re-evaluated on each read.
     */
    val selectMode get() = isSelectMode()

    fun setSelectMode(flag: Boolean) {
        repository.setSelectMode(flag)
    }

    fun selectLecture(pos: Int, lecture: DownloadLecture) {
        repository.selectData(pos, lecture)
    }

    fun unselectLecture(pos: Int) {
        repository.unselectData(pos)
    }

    val selectedItems: HashMap<Int, DownloadLecture>
        get() = repository.getSelectItemMap()

    val isAllSelected: Boolean
        get() = repository.isAllSelected()

    /**
     * Holds the application so each created view model receives it; modelClass is ignored.
     */
    class DownloadListViewModelFactory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DownloadListViewModel(application) as T
        }
    }

    init {
        app = application as TelbeMexApp
        repository = DownloadListRepositoryProvider.provideDownloadListRepository()
    }
}
