package app.obvelio.login

import android.content.Context
import com.google.gson.Gson
import com.obvelio.loginmodule.dto.LoginDataDto

/**
 * Everything lives in the private "obvelio_login" preferences file. Login data is stored as one JSON
 * string under "login_token".
 */
class LoginStorage {
    companion object accessor{
        // 로그인 데이터 반환
        fun getLoginData(context: Context):LoginDataDto? {
            val pref = context.getSharedPreferences("obvelio_login", Context.MODE_PRIVATE)
            val data = pref.getString("login_token", "")
            val gson = Gson()

            // Reads the JSON written by saveLoginData, so its fields must keep matching
            // LoginDataDto. Nothing stored gives null.
            return gson.fromJson(data, LoginDataDto::class.java)
        }

        fun get(context: Context) = getLoginData(context)

        // 로그인 토큰 데이터 비우기
        fun clearLoginToken(context: Context){
            val pref = context.getSharedPreferences("obvelio_login", Context.MODE_PRIVATE)
            pref.edit().remove("login_token").apply()
        }

        // 로그인 정보 저장
        fun saveLoginData(context: Context, loginToken: String, loginId:String, loginType:Int, autoLogin:Boolean){
            val pref = context.getSharedPreferences("obvelio_login", Context.MODE_PRIVATE)
            val gson = Gson()

            val loginData = LoginDataDto()
            loginData.loginToken = loginToken
            loginData.loginId = loginId
            loginData.loginType = loginType
            loginData.isAutoLogin = autoLogin

            val loginDataJson = gson.toJson(loginData)

            // apply() writes to disk asynchronously, but the new value is readable at once.
            pref.edit().run {putString("login_token", loginDataJson)}.apply()
        }

        // uuid 반환
        fun getLoginUuid(context: Context):String {
            // An empty string means no UUID is stored, and DeviceIdProvider then generates one.
            return context.getSharedPreferences("obvelio_login", Context.MODE_PRIVATE).getString("login_uuid", "") ?: ""
        }

        fun saveLoginUuid(context: Context, uuid:String) {
            val pref = context.getSharedPreferences("obvelio_login", Context.MODE_PRIVATE)
            pref.edit().putString("login_uuid", uuid).apply()
        }
    }


}
