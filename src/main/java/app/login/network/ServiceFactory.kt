/*
 * Builds Retrofit instances for the login API. Every client gets an interceptor that adds device,
 * app name, version and model headers to each request, plus a logging interceptor. A positive
 * timeout in seconds applies to connect, read and write alike. A base URL in the siwon.server
 * system property takes precedence over the one passed in.
 */
package app.login.network

import android.os.Build
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ServiceFactory {
    companion object {

        // Adds the device and app identification headers to every request
        private fun getDeviceInterceptor(): Interceptor {
            return object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request().newBuilder()
                            .addHeader("device", "ANDROID")
                            .addHeader("appname", "sampleapp")
                            .addHeader("appver", "1.4.4")
                            .addHeader("devicename", Build.MODEL)
                            .build()
                    return chain.proceed(request)
                }
            }
        }

        fun createService(isDebug: Boolean, baseUrl: String) : Retrofit {
            // Passing 0 keeps OkHttp's default timeouts.
            return createServiceWithTimeout(isDebug, baseUrl, height = 0)
        }

        // height is the connect/read/write timeout in seconds; 0 or less keeps the client defaults
        fun createServiceWithTimeout(isDebug: Boolean, baseUrl: String, height: Long) : Retrofit {

            val bodyInterceptor = HttpLoggingInterceptor().apply {
                // Level NONE leaves the interceptor in the chain but logs nothing.
                level = HttpLoggingInterceptor.Level.NONE
            }

            val client : OkHttpClient
            // For example, height 30 gives 30 seconds each for connect, read and write; 0 or a
            // negative value takes the else branch with default timeouts.
            if (height > 0) {
                client = OkHttpClient.Builder()
                    .addInterceptor(getDeviceInterceptor())
                    .addInterceptor(bodyInterceptor)
                    .connectTimeout(height, TimeUnit.SECONDS)
                    .readTimeout(height, TimeUnit.SECONDS)
                    .writeTimeout(height, TimeUnit.SECONDS)
                    .build()
            } else {
                client = OkHttpClient.Builder()
                    .addInterceptor(getDeviceInterceptor())
                    .addInterceptor(bodyInterceptor)
                    .build()
            }

            // Converters are tried in the order added: the scalars converter handles String bodies
            // such as logout's as raw text, and DTO types fall through to Gson.
            return Retrofit.Builder()
                .baseUrl(System.getProperty("siwon.server") ?: baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }
}
