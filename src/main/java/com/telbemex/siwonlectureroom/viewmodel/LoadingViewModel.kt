/*
 * Base view model holding an observable loading flag; construction sets it true, and stopLoading
 * and startLoading flip it.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

open class LoadingViewModel : ViewModel() {
    val loading = ObservableField<Boolean>()
    fun stopLoading() {
        loading.set(false)
    }

    fun startLoading() {
        loading.set(true)
    }

    init {
        startLoading()
    }
}
