/*
 * Retrofit endpoints for login. There are three form-encoded POSTs against the base URL, told
 * apart by the s query value and sending whatever field map the caller builds. A GET sends
 * caller-supplied headers to fetch Naver user info. Only logout reads its body as a raw String.
 */
package app.login.network

import com.obvelio.loginmodule.dto.NaverUserInfoDto
import com.obvelio.loginmodule.dto.ObvelioLoginResponseDto
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface LoginApi {
    @POST("?s=app_login")
    @FormUrlEncoded
    fun login(@FieldMap params: Map<String, String>): Call<ObvelioLoginResponseDto>

    @POST("?s=app_is_login")
    @FormUrlEncoded
    fun checkLogin(@FieldMap params: Map<String, String>): Call<ObvelioLoginResponseDto>

    @POST("?s=app_logout")
    @FormUrlEncoded
    fun logout(@FieldMap params: Map<String, String>): Call<String>

    /**
     * A relative path, so it resolves against the Retrofit instance's base URL.
     */
    @GET("v1/nid/me")
    fun getNaverUserInfo(@HeaderMap params: Map<String, String>) : Call<NaverUserInfoDto>
}
