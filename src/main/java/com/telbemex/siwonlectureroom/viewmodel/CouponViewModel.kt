/*
 * Forwards coupon list requests, reads and cancellation to the repository from
 * CouponRepositoryProvider, and holds two bindable flags for the screen. Progress starts visible
 * and the empty state hidden. Only the two setters change them, so callers must update both as
 * results arrive.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.CouponResponse
import com.telbemex.siwonlectureroom.data.repository.CouponRepository
import com.telbemex.siwonlectureroom.data.repository.CouponRepositoryProvider

class CouponViewModel : ViewModel() {
    private val repository: CouponRepository = CouponRepositoryProvider.provideCouponRepository()
    val showProgress = ObservableBoolean(true)
    val showEmpty = ObservableBoolean(false)

    fun getCouponList(): LiveData<CouponResponse> {
        return repository.getCouponList()
    }

    fun requestCouponList(token: String): LiveData<CouponResponse> {
        return repository.requestCouponList(token)
    }

    fun cancelCouponRequest() {
        repository.cancelCouponRequest()
    }

    fun setShowProgress(show: Boolean) {
        showProgress.set(show)
    }

    fun setShowEmpty(show: Boolean) {
        showEmpty.set(show)
    }

    /**
     * Ignores modelClass and always builds a CouponViewModel, so it must only be asked for that
     * type.
     */
    class CouponViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CouponViewModel() as T
        }
    }
}
