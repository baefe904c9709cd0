/*
 * Declares the word lesson endpoints as Retrofit calls. Each call sends the login token as a
 * "token" header. The reads use query parameters, and the result post sends form fields. create()
 * connects the interface to a client built for a fixed host.
 */
package app.network

import com.obvelio.tortator.model.dto.BaseResponse
import com.obvelio.tortator.model.dto.CheckResponse
import com.obvelio.tortator.model.dto.ResultListResponse
import com.obvelio.tortator.model.dto.WordResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface WordApi {

    @GET("sampleapp/word/data")
    fun getWordData(
            @Header("token") token: String,
            @Query("lesson_idx") lesson_idx: String,
            @Query("repeat") repeat: String
    ): Call<WordResponse>

    @GET("sampleapp/word/checknew")
    fun checkNewWord(
            @Header("token") token: String,
            @Query("cno") cno: String
    ): Call<CheckResponse>

    @FormUrlEncoded
    @POST("sampleapp/word/result")
    fun postResult(
            @Header("token") token: String,
            @Field("lesson_idx") lesson_idx: String,
            @Field("setdate") setdate: String,
            @Field("state") state: String
    ): Call<BaseResponse>

    @GET("sampleapp/word/resultlist")
    fun getResultList(
            @Header("token") token: String,
            @Query("lesson_idx") lesson_idx: String
    ): Call<ResultListResponse>

    companion object {
        // Each call constructs a new RetrofitClient, and with it a new OkHttpClient and Retrofit,
        // so callers that invoke this per request get a separate client every time.
        fun create(): WordApi {
            return RetrofitClient("https://interface.sampleapp.example/")
                    .createService(WordApi::class.java)
        }
    }
}
