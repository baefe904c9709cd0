/*
 * Splits a Retrofit callback into onSuccess for statuses 200 to 203 and onFailed for everything
 * else, passing null to onFailed when the call was cancelled.
 */
package com.telbemex.siwonlectureroom.api

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ResponseCallback<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (response.code()) {
            // A listed status with a null body calls neither hook.
            200, 201, 202, 203 -> response.body()?.let(::onSuccess)
            else -> onFailed(Throwable("Code ${response.code()} : ${response.message()}"))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        if (call.isCanceled) {
            onFailed(null)
        } else {
            onFailed(t)
        }
    }

    abstract fun onSuccess(data: T)

    abstract fun onFailed(throwable: Throwable?)
}
