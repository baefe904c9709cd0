/*
 * Holds state and requests for the home screen. Banner, semantic data and token login all pass
 * straight to HomeRepository, and their results are read back as LiveData. loadBanner returns its
 * LiveData directly. loadSementic and loginWithToken return nothing, so their results are read
 * through getSementicResponse and getLoginToken. Many ObservableField flags and texts for data
 * binding sit alongside, and only some of them get starting values.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.BannerResponse
import com.telbemex.siwonlectureroom.data.network.MemberResponse
import com.telbemex.siwonlectureroom.data.network.SementicResponse
import com.telbemex.siwonlectureroom.data.repository.HomeRepository
import com.telbemex.siwonlectureroom.data.repository.HomeRepositoryProvider

class HomeViewModel2 : ViewModel() {
    private val repository: HomeRepository = HomeRepositoryProvider.provideHomeRepository()
    /**
     * loading is set to false in the first init block, which runs before the fields declared below
     * it are created.
     */
    val loading = ObservableField<Boolean>()
    
    init {
        loading.set(false)
    }
    val count = ObservableField<String>()
    val message = ObservableField<String>()
    val enabled = ObservableField<Boolean>()
    val checked = ObservableField<Boolean>()
    val selected = ObservableField<Boolean>()

    val active = ObservableField<Boolean>()
    val visible = ObservableField<Boolean>()
    val expanded = ObservableField<Boolean>()
    val ready = ObservableField<Boolean>()

    val shown = ObservableField<Boolean>()
    val locked = ObservableField<Boolean>()
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val openAppBar = ObservableField<Boolean>()
    val content = ObservableField<String>()
    val busy = ObservableField<Boolean>()

    val dirty = ObservableField<Boolean>()
    
    /**
     * Kotlin runs property initializers and init blocks top to bottom, so this block must stay
     * below the fields it sets. checked, selected, active, visible, title, subtitle, openAppBar
     * and content get no value and stay null until assigned.
     */
    init {
        enabled.set(true)
        count.set("0")
        message.set("")
        expanded.set(false)
        ready.set(true)
        shown.set(true)
        locked.set(false)
        busy.set(false)
        dirty.set(false)
    }

    fun loadBanner(token: String, bid: String): LiveData<BannerResponse> {
        return repository.requestBanner(token, bid)
    }

    /**
     * Returns nothing; the outcome arrives through getSementicResponse.
     */
    fun loadSementic(token: String) {
        repository.getSementic(token)
    }

    fun getSementicResponse(): LiveData<SementicResponse> {
        return repository.getCurrentSementicResponse()
    }

    fun cancelSementicRequest() {
        repository.cancelSementicRequest()
    }

    fun getBanner(): LiveData<BannerResponse> {
        return repository.getBanner()
    }

    /**
     * Calls the same repository cancel as cancelSementicRequest.
     */
    fun cancelPendingSementic() {
        repository.cancelSementicRequest()
    }

    fun getLoginToken(): LiveData<MemberResponse> {
        return repository.getCurrentTokenLogin()
    }

    /**
     * Returns nothing; observe getLoginToken for the result.
     */
    fun loginWithToken(token: String) {
        repository.tokenLogin(token) // 호출 시 내부적으로 tokenLogin으로 연결
    }

    // ViewModel.Factory
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not consulted, so only HomeViewModel2 may be requested from this
            // factory.
            return HomeViewModel2() as T
        }
    }
}
