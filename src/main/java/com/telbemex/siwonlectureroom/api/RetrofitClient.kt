/*
 * Builds one Retrofit instance per RetrofitClient, with an OkHttp client that times out connects
 * and reads after 30 seconds and adds fixed device and app headers to every request, then creates
 * service implementations from it.
 */
package com.telbemex.siwonlectureroom.api

import android.os.Build
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitClient constructor(baseUrl: String) {
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("siwon.server") ?: baseUrl)
        .client(createHttpClient())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private fun createHttpClient() = OkHttpClient.Builder()
        .apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            addInterceptor(createHeaderInterceptor())
            addInterceptor(createLoggingInterceptor())
        }
        .build()

    private fun createLoggingInterceptor() = HttpLoggingInterceptor()
        .apply { setLevel(HttpLoggingInterceptor.Level.NONE) }

    private fun createHeaderInterceptor() = HeaderInterceptor

    fun <T> createService(apiServiceClass: Class<T>) = retrofit.create(apiServiceClass)

    private object HeaderInterceptor: Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val headerRequest = chain.request()
                .newBuilder()
                .apply {
                    // addHeader appends rather than replaces, so a request that already has one of
                    // these names ends up with both values.
                    addHeader("device", "ANDROID")
                    addHeader("appname", "siwonapp")
                    addHeader("appver", "1.4.7")
                    addHeader("devicename", Build.MODEL)
                }
                .build()
            return chain.proceed(headerRequest)
        }
    }
}
