/*
 * Builds a Retrofit instance on top of one OkHttpClient and hands out service proxies from it.
 * Every request goes through the device header interceptor first and the logging interceptor
 * second, so anything logged already carries those headers. The base URL comes from a JVM system
 * property when that property is set, and from the constructor argument otherwise.
 */
package app.network

import android.os.Build
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class RetrofitClient constructor(baseUrl: String) {

    /**
     * This interceptor is a stateless singleton, so every client can share it. It copies each
     * request and adds four fixed headers, the last of which is the device model.
     */
    private object DeviceHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
                    .newBuilder()
                    .apply {
                        addHeader("device", "ANDROID")
                        addHeader("appname", "sampleapp")
                        addHeader("appver", "1.0")
                        addHeader("devicename", Build.MODEL)
                    }
                    .build()
            return chain.proceed(request)
        }

    }

    private fun getDeviceClient(): Interceptor {
        return DeviceHeaderInterceptor
    }

    /**
     * Retrofit asks converter factories in the order they were added. Scalars is registered first,
     * so String and primitive bodies stop there and every other type falls through to Gson.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("siwon.server") ?: baseUrl)
            .client(createHttpClient())
            .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()

    private fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        builder.apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            addInterceptor(getDeviceClient())
            addInterceptor(createLoggingInterceptor())
        }

        return builder.build()
    }

    // okhttp3 로그 인터셉터
    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // At level NONE, requests pass through this interceptor without being logged.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)
        return logging
    }

    fun <T> createService(apiServiceClass: Class<T>): T {
        return retrofit.create(apiServiceClass)
    }
}
