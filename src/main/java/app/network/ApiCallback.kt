package app.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiCallback<T> : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        // A cancelled call reports a null error, so onError(null) means cancellation rather than a
        // network failure.
        if (call.isCanceled) {
            onError(null)
        } else {
            onError(t)
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (response.code()) {
            /**
             * HTTP 200 OK
             * 성공
             * HTTP 201 Created
             * 리소스가 만들어짐
             * HTTP 202 Accepted
             * 요청이 받아들여졌지만 아직 처리되지 않음
             * HTTP 203 Non Authoritative Information (HTTP 1.1 only)
             * 변조되었지만 프락시가 받은 원래대로 돌아옴
             */
            in 200..203 -> {
                val body: T? = response.body()
                // A 200–203 reply with no body calls neither onSuccess nor onError.
                body?.let { onSuccess(it) }
            }
            else -> onError(Throwable("Code ${response.code()} : ${response.message()}"))
        }
    }

    abstract fun onSuccess(body: T)
    abstract fun onError(t: Throwable?)
}
