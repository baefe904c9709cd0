/*
 * Loads payment history. loadPayments sends the token to PaymentRepository and returns LiveData,
 * getPayments exposes the current response, and cancelPayment stops a pending request. visible is
 * a data-binding flag that starts true and is changed through setVisible.
 */
package com.telbemex.siwonlectureroom.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telbemex.siwonlectureroom.data.network.PaymentResponse
import com.telbemex.siwonlectureroom.data.repository.PaymentRepository
import com.telbemex.siwonlectureroom.data.repository.PaymentRepositoryProvider

class PaymentViewModel : ViewModel() {
    private val repository: PaymentRepository = PaymentRepositoryProvider.providePaymentRepository()
    val visible = ObservableBoolean(true)

    fun cancelPayment(){
        repository.cancelPaymentRequest()
    }

    fun setVisible(boolean: Boolean) {
        visible.set(boolean)
    }

    fun loadPayments(token: String): LiveData<PaymentResponse> {
        return repository.requestPayment(token)
    }
    fun getPayments(): LiveData<PaymentResponse> {
        return repository.getPaymentList()
    }

    // ViewModel.Factory
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so only PaymentViewModel may be requested here; any other
            // type fails with a ClassCastException where used.
            return PaymentViewModel() as T
        }
    }
}
