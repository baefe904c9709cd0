/*
 * Lets the home screen start a home-content request with token, act and site, observe the
 * repository's current response, and cancel the banner or home requests separately. Results never
 * come back from loadHomeNew; they arrive through the LiveData from getHomeNewResponse.
 */
package com.telbemex.siwonlectureroom.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.HomeNewResponse
import com.telbemex.siwonlectureroom.data.repository.HomeRepository
import com.telbemex.siwonlectureroom.data.repository.HomeRepositoryProvider

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: HomeRepository = HomeRepositoryProvider.provideHomeRepository()

    fun getHomeNewResponse(): LiveData<HomeNewResponse> {
        return repository.getCurrentHomeNewResponse()
    }

    fun loadHomeNew(token: String, act: String, site: String) {
        repository.getHomeNew(token, act, site)
    }

    fun cancelBannerRequest() {
        repository.cancelBannerRequest()
    }

    fun cancelHomeRequest() {
        repository.cancelHomeRequest()
    }

    /**
     * Passes the stored application to every HomeViewModel it creates, ignoring modelClass.
     */
    class HomeViewModelFactory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return HomeViewModel(application) as T
        }
    }
}
