/*
 * Calls MyLogRepositoryProvider during construction and exposes an enabled flag for data binding
 * that starts true.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.telbemex.siwonlectureroom.data.repository.MyLogRepositoryProvider

class MyLogViewModel : ViewModel() {
    init {
        MyLogRepositoryProvider.provideMyLogRepository()
    }

    val enabled = ObservableBoolean(true)
}
